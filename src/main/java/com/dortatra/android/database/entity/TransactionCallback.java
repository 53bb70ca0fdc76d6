/*
 * Receives each transaction result, one method for success and one for failure.
 */
package com.dortatra.android.database.entity;

import android.support.annotation.NonNull;

public interface TransactionCallback {

    void onTransactionExecuted(@NonNull TransactionResult result);

    void onTransactionFailed(@NonNull TransactionResult result);

}
