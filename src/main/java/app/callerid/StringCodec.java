package app.callerid;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class StringCodec {
    /**
     * Base64 of the UTF-8 bytes, with android.util.Base64's flags.
     */
    public static String encode(String text, int flags) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), flags);
    }
}
