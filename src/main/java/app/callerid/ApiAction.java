/*
 * GET_GUI's name is the METHOD value that ConfigSyncTest finds in the sent request.
 */
package app.callerid;

public enum ApiAction {
    GET_GUI
}
