package com.calldorado.android.ui;

import android.app.Activity;

/**
 * Stand-in for the caller-ID SDK's call screen, which no registry serves; it only sends broadcasts.
 */
public class CallerIdActivity extends Activity {
}
