package com.calldorado.android;

import android.content.Context;

/**
 * Stand-in for the caller-ID SDK's theme attributes, which no registry serves: two fixed colours.
 */
public final class XMLAttributes {
    private static final XMLAttributes instance = new XMLAttributes();

    public static XMLAttributes getInstance(Context context) {
        return instance;
    }

    public int getUncheckedColor() {
        return 0xFF9E9E9E;
    }

    public int getCheckedColor() {
        return 0xFF2E7D32;
    }
}
