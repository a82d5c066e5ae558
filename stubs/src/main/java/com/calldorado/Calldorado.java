package com.calldorado;

import android.content.Context;

/**
 * Stand-in for the caller-ID SDK's entry point, which no registry serves; it starts nothing.
 */
public final class Calldorado {
    public static void startCalldorado(Context context) {
    }
}
