package app.callerid;

import java.util.HashMap;

/**
 * Background task that fetches config for one key and stores it only when the fetch returns a map.
 */
public final class ConfigSync$1 implements Runnable {
    final String val$key;

    public ConfigSync$1(String str) {
        this.val$key = str;
    }

    @Override
    public void run() {
        HashMap config = ConfigSync.fetchConfig(this.val$key);
        // A null result means the fetch failed or was skipped, so existing preferences are left
        // untouched apart from what fetchConfig itself wrote.
        if (config != null) {
            ConfigSync.storeConfig(config);
        }
    }
}
