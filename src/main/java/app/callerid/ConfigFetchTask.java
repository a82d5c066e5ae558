/*
 * Runnable that fetches remote configuration for one key and writes each returned entry to
 * preferences, but only when a map comes back.
 */
package app.callerid;

import java.util.HashMap;

public final class ConfigFetchTask implements Runnable {
    final String key;

    public ConfigFetchTask(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        HashMap config = ConfigSync.fetchConfig(this.key);
        if (config != null) {
            ConfigSync.storeConfig(config);
        }
    }
}
