/*
 * onPerformSync asks the back end for four kinds of data in turn. For each reply of the expected
 * type it queues operations that clear a table and insert the new rows, and any other reply only
 * goes to countFailure. Every queued operation goes to the provider in one applyBatch at the end,
 * so nothing is written until all four calls have answered. The views version is stored only after
 * that batch succeeds.
 */
package com.bellavio.fuelest.services;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.util.Log;

import com.bellavio.fuelest.database.EfficiencyTipsGateway;
import com.bellavio.fuelest.database.ViewsGateway;
import com.bellavio.fuelest.database.model.Competition;
import com.bellavio.fuelest.database.model.EfficiencyTip;
import com.bellavio.fuelest.database.model.ResultBand;
import com.bellavio.fuelest.database.model.View;
import com.bellavio.fuelest.services.model.CompetiontResponse;
import com.bellavio.fuelest.services.model.ErrorResponse;
import com.bellavio.fuelest.services.model.ResultBandsResponse;
import com.bellavio.fuelest.services.model.TipsResponse;
import com.bellavio.fuelest.services.model.ViewsResponse;
import com.bellavio.fuelest.util.PreferenceHelper;

import java.util.ArrayList;

import sk.net.valvolia.management.OutputObject;
import sk.net.valvolia.management.ServiceManagerFactory;
import sk.net.zenvatro.DatabaseRecordTableGateway;

/**
 * Fetches the competition, the views, the tips and the result bands, and replaces those tables in
 * one batch. A table whose call fails keeps its rows.
 */
public class SyncAdapter extends AbstractThreadedSyncAdapter {

    private static final String TAG = SyncAdapter.class.getSimpleName();

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider,
                              SyncResult syncResult) {
        final Context context = getContext();
        // Made through the factory as this package's ServiceManager, so its token handling and
        // single retry apply to each call below.
        final ServiceInterface services = ServiceManagerFactory.createServiceManager(context, ServiceManager.class);
        final ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

        OutputObject output = services.getCompetition();
        if (output instanceof CompetiontResponse) {
            final CompetiontResponse response = (CompetiontResponse) output;
            // The table is cleared even when the reply holds no competition, which leaves it empty
            // in that case.
            operations.add(DatabaseRecordTableGateway.dropTableOperation(context, Competition.class));
            if (response.competition != null) {
                operations.add(DatabaseRecordTableGateway.newInsert(context, Competition.fromResponse(response.competition)));
            }
        } else {
            countFailure(output, syncResult);
        }

        output = services.getViews();
        long viewsVersion = 0;
        if (output instanceof ViewsResponse) {
            final ViewsResponse response = (ViewsResponse) output;
            // Views are replaced only when the server's version is newer. Example: with 3 stored,
            // a reply of 3 keeps the rows, while a reply of 4 replaces them and queues 4 for
            // saving.
            if (response.getVersion() > PreferenceHelper.getViewsVersion(context)) {
                // Held back rather than saved now, so a failed batch keeps the old version and the
                // next sync tries again.
                viewsVersion = response.getVersion();
                operations.add(DatabaseRecordTableGateway.dropTableOperation(context, View.class));
                // The two views go in as rows typed by the ordinals of ViewsGateway.Type ABOUT and
                // HOW_IT_WORKS.
                operations.add(DatabaseRecordTableGateway.newInsert(context,
                        View.fromResponse(ViewsGateway.Type.ABOUT.ordinal(), response.views.about_fuelgood)));
                operations.add(DatabaseRecordTableGateway.newInsert(context,
                        View.fromResponse(ViewsGateway.Type.HOW_IT_WORKS.ordinal(), response.views.how_it_works)));
            }
        } else {
            countFailure(output, syncResult);
        }

        output = services.getTips();
        if (output instanceof TipsResponse) {
            // Existing tips are removed with a delete of all rows before the new ones are
            // inserted.
            operations.add(EfficiencyTipsGateway.deleteAllOperation());
            for (TipsResponse.Tip tip : ((TipsResponse) output).tips) {
                operations.add(DatabaseRecordTableGateway.newInsert(context, EfficiencyTip.fromResponse(tip)));
            }
        } else {
            countFailure(output, syncResult);
        }

        output = services.getResultBands();
        if (output instanceof ResultBandsResponse) {
            operations.add(DatabaseRecordTableGateway.dropTableOperation(context, ResultBand.class));
            for (ResultBandsResponse.Band band : ((ResultBandsResponse) output).bands) {
                operations.add(DatabaseRecordTableGateway.newInsert(context, ResultBand.fromResponse(band)));
            }
        } else {
            countFailure(output, syncResult);
        }

        try {
            // Runs even when every call failed; the batch is then empty.
            provider.applyBatch(operations);
            if (viewsVersion > 0) {
                PreferenceHelper.setViewsVersion(context, viewsVersion);
            }
        } catch (Exception e) {
            Log.e(TAG, "Sync not stored", e);
            // Marks a storage failure; an exception from applyBatch or from saving the views
            // version lands here.
            syncResult.databaseError = true;
        }
    }

    /**
     * A plain Response, with only a version, means unchanged data and is no failure.
     */
    private static void countFailure(OutputObject output, SyncResult syncResult) {
        // Example: a fault or an ErrorResponse adds one to numIoExceptions, while any other reply
        // type adds nothing.
        if (output.isFault() || output instanceof ErrorResponse) {
            syncResult.stats.numIoExceptions++;
        }
    }
}
