/*
 * Checks that after the application has started and createAccount has been called, the sync
 * account exists exactly once, is syncable with automatic sync on, and has had exactly one sync
 * requested.
 */
package com.bellavio.fuelest.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;

import com.bellavio.fuelest.FuelGoodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Config makes Robolectric create FuelGoodApplication before the test, so whatever it does at
 * start happens before the explicit createAccount call, and the counts of one must hold after
 * both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FuelGoodApplication.class)
public class SyncUtilsTest {

    @Test
    public void theAppStartCreatesTheAccountAndRequestsItsFirstSyncOnce() {
        final Account account = SyncUtils.getAccount();
        final String authority = SyncUtils.CONTENT_AUTHORITY;

        SyncUtils.createAccount(RuntimeEnvironment.getApplication());

        assertEquals(1, AccountManager.get(RuntimeEnvironment.getApplication()).getAccountsByType(SyncUtils.ACCOUNT_TYPE).length);
        assertEquals(1, ContentResolver.getIsSyncable(account, authority));
        assertTrue(ContentResolver.getSyncAutomatically(account, authority));
        // The shadow counts the sync requests made for this account and authority.
        assertEquals(1, ShadowContentResolver.getStatus(account, authority, true).syncRequests);
    }
}
