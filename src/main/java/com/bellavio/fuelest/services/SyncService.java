/*
 * onCreate builds the SyncAdapter at most once per process under LOCK and keeps it in a static
 * field, so every service instance and every bind share it; onBind returns that adapter's binder.
 */
package com.bellavio.fuelest.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hands the system the binder of the one SyncAdapter.
 */
public class SyncService extends Service {

    private static final Object LOCK = new Object();
    private static SyncAdapter sSyncAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (LOCK) {
            if (sSyncAdapter == null) {
                // Given the application context, so the long-lived adapter does not hold on to
                // this service.
                sSyncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return sSyncAdapter.getSyncAdapterBinder();
    }
}
