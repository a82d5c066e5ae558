/*
 * Writes the message to Android's log at debug level under the tag.
 */
package app.callerid;

import android.util.Log;

public final class ReportingLogger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
