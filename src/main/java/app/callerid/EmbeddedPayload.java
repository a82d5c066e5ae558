package app.callerid;

public final class EmbeddedPayload {
    // Placeholder for the embedded key and configuration data.
    private static final byte[] payload = {};

    public static byte[] getPayload() {
        // Returns the shared array itself, so a caller's writes affect every later call.
        return payload;
    }
}
