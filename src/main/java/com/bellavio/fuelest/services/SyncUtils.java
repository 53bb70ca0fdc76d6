/*
 * createAccount, called at app start, adds the fixed account. Only when that add succeeds does it
 * turn syncing on for the authority, schedule the periodic sync and request a first sync. The
 * remaining methods switch automatic sync on or off, or request one sync, for that same account.
 */
package com.bellavio.fuelest.services;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

/**
 * The app's sync account and the requests that start SyncAdapter on the database's authority.
 */
public class SyncUtils {

    public static final String CONTENT_AUTHORITY = "com.bellavio.fuelest.database.FuelestDatabase";
    public static final String ACCOUNT_TYPE = "com.bellavio.fuelest.account";
    public static final String ACCOUNT_NAME = "FuelGood";

    /** Once a day. */
    private static final long SYNC_FREQUENCY = 24 * 60 * 60;

    public static Account getAccount() {
        // A new object on each call; Account equality goes by name and type, so it matches the
        // account that was added.
        return new Account(ACCOUNT_NAME, ACCOUNT_TYPE);
    }

    /**
     * Adds the account once; a new account gets its first sync at once.
     */
    public static void createAccount(Context context) {
        final Account account = getAccount();
        final AccountManager accountManager = AccountManager.get(context);
        // Returns false when the account already exists, so the setup below runs only for a new
        // account.
        if (accountManager.addAccountExplicitly(account, null, null)) {
            ContentResolver.setIsSyncable(account, CONTENT_AUTHORITY, 1);
            ContentResolver.setSyncAutomatically(account, CONTENT_AUTHORITY, true);
            ContentResolver.addPeriodicSync(account, CONTENT_AUTHORITY, Bundle.EMPTY, SYNC_FREQUENCY);
            syncAll();
        }
    }

    public static void startAutomaticSync(Context context) {
        ContentResolver.setSyncAutomatically(getAccount(), CONTENT_AUTHORITY, true);
    }

    public static void stopAutomaticSync(Context context) {
        ContentResolver.setSyncAutomatically(getAccount(), CONTENT_AUTHORITY, false);
    }

    public static void syncAll() {
        final Bundle extras = new Bundle();
        // Manual and expedited, so the sync runs as soon as possible, even while automatic sync is
        // off.
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(getAccount(), CONTENT_AUTHORITY, extras);
    }
}
