package app.callerid;

/**
 * Markers of the config request: INF names the endpoint, FLR wraps the encoded body.
 */
public enum Marker {
    FLR,
    INF
}
