/*
 * Holds a fixed set of package names and reports whether a given name is in it, by exact,
 * case-sensitive string equality.
 */
package app.callerid;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class BlockedApps {
    /**
     * Built once when the class loads and never changed afterwards; a null or differently cased
     * name is simply not found.
     */
    private static final Set<String> blockedPackages = new HashSet(Arrays.asList("com.sappalodapps.callblocker", "embware.phoneblocker", "com.ciamedia.caller.id", "com.adaffix.publisher.tr.android", "com.cia.android", "com.calldorado.cia.glb.android", "com.calldorado.publisher.tr.android", "com.ciamedia.findmultieclipse", "com.ciamedia.finddifferences", "com.ciamedia.demo.calldorado", "com.corvenstudio.speeddialer"));

    public static Boolean isBlockedPackage(String packageName) {
        return blockedPackages.contains(packageName) ? Boolean.TRUE : Boolean.FALSE;
    }
}
