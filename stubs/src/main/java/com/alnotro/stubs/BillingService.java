package com.alnotro.stubs;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for an app store's billing service, which is not rebuilt here. A purchase always answers
 * unpaid, and nothing here ever adds to OWNED, the products the store reports as bought.
 */
public final class BillingService {
    public static final Set<String> OWNED = new HashSet<>();

    public static boolean isPurchased(String sku) {
        return OWNED.contains(sku);
    }

    public static boolean purchase(Activity activity, String sku) {
        return false;
    }
}
