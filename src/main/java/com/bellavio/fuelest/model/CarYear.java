/*
 * Parcelable pair of a numeric year and its display label; writeToParcel writes the int and then
 * the string, and the Parcel constructor must read them back in that same order, with CREATOR
 * rebuilding instances and arrays from a Parcel.
 */
package com.bellavio.fuelest.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CarYear implements Parcelable {
    public static final Creator<CarYear> CREATOR = new Creator<CarYear>() {
        @Override
        public CarYear createFromParcel(Parcel source) {
            return new CarYear(source);
        }

        @Override
        public CarYear[] newArray(int size) {
            return new CarYear[size];
        }
    };
    private static final String TAG = CarYear.class.getSimpleName();

    public final int value;
    public final String label;

    public CarYear(int year, String label) {
        this.value = year;
        this.label = label;
    }

    /**
     * Read order must mirror writeToParcel exactly, value first and then label.
     */
    CarYear(Parcel in) {
        this.value = in.readInt();
        this.label = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.value);
        dest.writeString(this.label);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
