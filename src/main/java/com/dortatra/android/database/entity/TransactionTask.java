/*
 * Runs a Transaction on the calling thread at background priority, then reports completion to an
 * attached TransactionsProxy. attachToTransactions must be called before run for that report to
 * happen.
 */
package com.dortatra.android.database.entity;

/**
 * class representing transaction inner task
 */
class TransactionTask implements Runnable {

    final Transaction mTransaction;
    final TransactionResultReceiver mReceiver;
    final int mPriority;

    private TransactionsProxy mTransactions;

    TransactionTask(Transaction transaction, TransactionResultReceiver receiver, int priority) {
        this.mTransaction = transaction;
        this.mReceiver = receiver;
        this.mPriority = priority;
    }

    @Override
    public void run() {
        if (mTransaction != null) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            mTransaction.run();

            // Without an attached proxy the transaction still runs, but nothing is notified.
            if (mTransactions != null) {
                mTransactions.dispatchTaskExecuted(this);
            }
        }
    }

    void attachToTransactions(TransactionsProxy proxy) {
        this.mTransactions = proxy;
    }

}
