/*
 * Carries one transaction's outcome across a Parcel: transaction id, entity id, error code and an
 * optional result object. writeToParcel and the Parcel constructor must keep the same field order,
 * or values are read into the wrong fields.
 */
package com.dortatra.android.database.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dortatra.android.database.DatabaseConfig;

public final class TransactionResult implements Parcelable {

    public static final Parcelable.Creator<TransactionResult> CREATOR = new Parcelable.Creator<TransactionResult>() {

        @Override
        public TransactionResult createFromParcel(Parcel source) {
            return new TransactionResult(source);
        }

        @Override
        public TransactionResult[] newArray(int size) {
            return new TransactionResult[size];
        }

    };

    final int mTransactionId;
    final int mEntityId;
    final int mErrorCode;
    /**
     * Any object Parcel.writeValue supports; null means no result, as hasResult reports.
     */
    private final Object mResult;

    TransactionResult(int transactionId, Object result, int entityId, int errorCode) {
        mTransactionId = transactionId;
        mResult = result;
        mEntityId = entityId;
        mErrorCode = errorCode;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; the result is read with
     * DatabaseConfig's class loader so the classes it can load are rebuilt.
     */
    TransactionResult(Parcel source) {
        mTransactionId = source.readInt();
        mEntityId = source.readInt();
        mErrorCode = source.readInt();
        mResult = source.readValue(DatabaseConfig.class.getClassLoader());
    }

    public boolean hasResult() {
        return mResult != null;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(mTransactionId);
        dest.writeInt(mEntityId);
        dest.writeInt(mErrorCode);
        // writeValue throws for unsupported result types; the rethrow keeps the cause and names
        // the offending value in the message.
        try {
            dest.writeValue(mResult);
        } catch (RuntimeException re) {
            throw new RuntimeException("Failed to write result(" + mResult + ") into parcel. Have a look at Parcel.writeValue(Object) " +
                    "to see, which types can be written into parcel.", re);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public Object getResult() {
        return mResult;
    }

    public int getTransactionId() {
        return mTransactionId;
    }

    public int getEntityId() {
        return mEntityId;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

}
