package app.callerid;

/**
 * Stored in place of the key after the config server answers fail.
 */
public enum ErrorKey {
    DS
}
