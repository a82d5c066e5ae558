package com.calldorado.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the caller-ID SDK's data service, which no registry serves; it does nothing itself,
 * and ReportingBroadcaster sends its broadcasts through it.
 */
public class DataUtilityService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
