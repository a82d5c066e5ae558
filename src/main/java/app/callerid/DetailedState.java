/*
 * Declares no members, so instances hold no data.
 */
package app.callerid;

public final class DetailedState {
}
