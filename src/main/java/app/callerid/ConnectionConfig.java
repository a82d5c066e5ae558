/*
 * Has no fields or methods, so its instances carry no state.
 */
package app.callerid;

public final class ConnectionConfig {
}
