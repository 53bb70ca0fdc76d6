package com.dortatra.android.database.entity;

/**
 * The constructor is package-private, so only classes in this package can subclass it. Error codes
 * are negative.
 */
public abstract class Transaction implements Runnable {

    /**
     * signal transaction failed while operating on provided values and constraints somewhere along the way
     */
    public static final int ERROR_GENERAL = -1;
    /**
     * signal entity insertion/update position is occupied/used by other entity
     */
    public static final int ERROR_ACCESS = -2;
    /**
     * signal some essential method implementation is missing, transaction cannot continue
     */
    public static final int ERROR_IMPLEMENTATION = -3;

    final int mId;

    /**
     * These are set through the package-private setters; until then the error code stays 0.
     */
    int mErrorCode;
    int mResultCode;
    Object mResult;

    Transaction(int transactionId) {
        this.mId = transactionId;
    }

    void setResult(Object result) {
        mResult = result;
    }

    void setResultCode(int resultCode) {
        mResultCode = resultCode;
    }

    void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

}
