package app.callerid;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Writes to the app's default preferences under key.toString(); with no context it does nothing.
 */
public final class PrefsWriter {
    private final SharedPreferences prefs;

    public PrefsWriter(Context context) {
        this.prefs = context == null ? null : PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void put(Object key, String value) {
        if (prefs != null) prefs.edit().putString(key.toString(), value).apply();
    }

    public void remove(Object key) {
        if (prefs != null) prefs.edit().remove(key.toString()).apply();
    }
}
