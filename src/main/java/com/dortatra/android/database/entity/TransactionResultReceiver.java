package com.dortatra.android.database.entity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback is required in order to receive results from transaction
 */
public class TransactionResultReceiver extends ResultReceiver {

    /**
     * to be used as first argument in {@link #onReceiveResult(int, Bundle)}
     * in order to distinguish whether result execution failed or passed
     */
    public static final int RESULT_FAILURE = -1;
    /**
     * Any result code other than RESULT_OK counts as a failure.
     */
    public static final int RESULT_OK = 0;

    /**
     * used as key for {@link Bundle} to bundle and unbundle result data
     */
    private static final String BUNDLE_RESULT = "com.dortatra.android.database.entity.TransactionResultReceiver.BUNDLE.Result";
    private static final String BUNDLE_RESULT_CODE = "com.dortatra.android.database.entity.TransactionResultReceiver.BUNDLE.ResultCode";
    /**
     * The id is part of the key, so several receivers can share one Bundle; id "list" gives
     * "...BUNDLE.Self.list".
     */
    private static final String BUNDLE_SELF = "com.dortatra.android.database.entity.TransactionResultReceiver.BUNDLE.Self.%s";

    private static final String TAG = "TransactionResultReceiver";

    private TransactionCallback mCallback;
    private List<Bundle> mResults;

    public TransactionResultReceiver() {
        this(null);
    }

    /**
     * @param handler the handler that should receive callback messages regarding executed transaction
     *                {@code null} is valid if transaction results should be received directly on the sending thread
     */
    public TransactionResultReceiver(@Nullable Handler handler) {
        super(handler);
    }

    /**
     * @param bundle bundle to restore receiver from
     * @param id     the id specified during initial {@link TransactionResultReceiver} save state
     *               to detect ones
     * @return receiver the one extracted from passed {@link Bundle}
     */
    @Nullable
    public static TransactionResultReceiver fromBundle(@NonNull Bundle bundle, @NonNull String id) {
        // Returns null when nothing was saved under this id.
        Parcelable receiver = bundle.getParcelable(String.format(BUNDLE_SELF, id));
        return receiver instanceof TransactionResultReceiver ? (TransactionResultReceiver) receiver : null;
    }

    public void saveIntoBundle(@NonNull Bundle bundle, @NonNull String id) {
        bundle.putParcelable(String.format(BUNDLE_SELF, id), this);
    }

    /**
     * clears results that were received while no {@link TransactionCallback} were attached
     * by invoking {@link TransactionResultReceiver#attachCallback(TransactionCallback)}
     */
    public void clearReceivedResults() {
        if (mResults != null) {
            mResults.clear();
            mResults = null;
        }
    }

    /**
     * Callback will not be attached if previous one wasn't detached via
     * {@link TransactionResultReceiver#detachCallback(TransactionCallback)}
     * <p/>
     * Attaching callback will dispatch all remaining, unreceived yet due to lack of callback
     * results
     *
     * @param callback transaction callback
     */
    public void attachCallback(@Nullable TransactionCallback callback) {
        // A second callback is rejected until the current one is detached. Passing null attaches
        // nothing and leaves queued results in place.
        if (mCallback == null) {
            mCallback = callback;
            if (callback != null) {
                dispatchSavedResults();
            }
        } else {
            Log.e(TAG, "New callback not attached. Previous one need to be detached first.");
        }
    }

    /**
     * Detaches passed callback only if it is equal to the one that's
     * currently attached.
     *
     * @param callback transaction callback
     */
    public void detachCallback(@NonNull TransactionCallback callback) {
        // The argument must not be null. Passing a callback other than the attached one has no
        // effect.
        if (callback.equals(mCallback)) {
            mCallback = null;
        }
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Without a callback, results are queued until a callback is attached or
        // clearReceivedResults runs. The queue has no size limit.
        if (mCallback != null) {
            TransactionResult result = unbundleResult(resultData);
            if (resultCode == RESULT_OK) {
                mCallback.onTransactionExecuted(result);
            } else {
                mCallback.onTransactionFailed(result);
            }
        } else {
            if (mResults == null) {
                mResults = new ArrayList<>(1);
            }
            // The code is stored inside the received bundle itself, so dispatchSavedResults can
            // later tell success from failure.
            resultData.putInt(BUNDLE_RESULT_CODE, resultCode);
            mResults.add(resultData);
        }
    }

    /**
     * A null bundle is returned as null, and no result is stored.
     */
    static Bundle bundleResult(Bundle bundle, TransactionResult result) {
        if (bundle != null) {
            bundle.putParcelable(BUNDLE_RESULT, result);
        }
        return bundle;
    }

    static TransactionResult unbundleResult(Bundle resultData) {
        return resultData.getParcelable(BUNDLE_RESULT);
    }

    private void dispatchSavedResults() {
        if (mResults != null && !mResults.isEmpty()) {
            // Queued results go out in the order they arrived.
            while (mCallback != null && mResults != null && !mResults.isEmpty()) {
                Bundle bundle = mResults.remove(0);
                int resultCode = bundle.getInt(BUNDLE_RESULT_CODE);

                TransactionResult result = unbundleResult(bundle);
                if (resultCode == RESULT_OK) {
                    mCallback.onTransactionExecuted(result);
                } else {
                    mCallback.onTransactionFailed(result);
                }
            }

        }
        // Each result leaves the queue as it is dispatched, so no result is delivered twice.
        if (mResults != null && mResults.isEmpty()) {
            mResults = null;
        }
    }

}
