/*
 * Parcelable pair of an integer value and its label; writeToParcel writes the int and then the
 * string, the Parcel constructor reads them in that order, and CREATOR rebuilds instances and
 * arrays.
 */
package com.bellavio.fuelest.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EngineSize implements Parcelable {
    public static final Parcelable.Creator<EngineSize> CREATOR = new Parcelable.Creator<EngineSize>() {
        public EngineSize createFromParcel(Parcel source) {
            return new EngineSize(source);
        }

        public EngineSize[] newArray(int size) {
            return new EngineSize[size];
        }
    };
    private static final String TAG = EngineSize.class.getSimpleName();
    public final int value;
    public final String label;

    /**
     * The first argument is stored as value, the size figure, despite its parameter name.
     */
    public EngineSize(int year, String label) {
        this.value = year;
        this.label = label;
    }

    EngineSize(Parcel in) {
        this.value = in.readInt();
        this.label = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.value);
        dest.writeString(this.label);
    }

    public int describeContents() {
        return 0;
    }
}
