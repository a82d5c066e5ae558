package com.calldorado.android.ui;

import android.app.Activity;

/**
 * Stand-in for the caller-ID SDK's call screen, which no registry serves; it does nothing itself,
 * and ReportingBroadcaster sends its broadcasts through it.
 */
public class CallerIdActivity extends Activity {
}
