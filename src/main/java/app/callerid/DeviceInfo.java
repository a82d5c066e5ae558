/*
 * Reads the host app's version name through the package manager of the context it was given;
 * AboutActivity shows it after the app label.
 */
package app.callerid;

import android.content.Context;
import android.content.pm.PackageManager;

public final class DeviceInfo {
    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    /**
     * The host app's versionName.
     */
    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app looks up its own package, so this is reached only if that lookup fails;
            // callers get null, which string concatenation prints as "null".
            return null;
        }
    }
}
