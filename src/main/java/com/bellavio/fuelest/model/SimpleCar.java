/*
 * Holds the details of one car, filled either field by field or from a registration lookup
 * response, and travels between components as a Parcelable. setYear also derives the Euro
 * emissions status from the car's age, while fromResponse takes the status directly from the
 * response. writeToParcel and the Parcel constructor must keep the same field order, nested
 * CarYear and EngineSize values included.
 */
package com.bellavio.fuelest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellavio.fuelest.services.model.VrmLookupResponse;

import java.util.Calendar;

public class SimpleCar implements Parcelable {
    public static final Creator<SimpleCar> CREATOR = new Creator<SimpleCar>() {
        @Override
        public SimpleCar createFromParcel(Parcel source) {
            return new SimpleCar(source);
        }

        @Override
        public SimpleCar[] newArray(int size) {
            return new SimpleCar[size];
        }
    };
    private static final String TAG = "Car";
    /**
     * Read once when the class is loaded and used by setYear to work out a car's age.
     */
    private static final int CURRENT_YEAR = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Zero placeholders keep getYear and getEngineSize from returning null before anything is set.
     */
    private CarYear mYear = new CarYear(0, "0");
    private EngineSize mEngineSize = new EngineSize(0, "0");
    private int mEuroStatus;
    private String mFuelType;
    private int mCO2Emissions;
    private String mModel;
    private String mMake;

    public SimpleCar() {
    }

    SimpleCar(Parcel in) {
        // Read order is year, euro status, engine size, fuel, CO2, make, model, matching
        // writeToParcel.
        mYear = in.readParcelable(CarYear.class.getClassLoader());
        mEuroStatus = in.readInt();
        mEngineSize = in.readParcelable(EngineSize.class.getClassLoader());
        mFuelType = in.readString();
        mCO2Emissions = in.readInt();
        mMake = in.readString();
        mModel = in.readString();
    }

    public CarYear getYear() {
        return mYear;
    }

    public void setYear(CarYear year) {
        mYear = year;
        // Age in years picks the status: 0 or less gives 6, 1 to 4 gives 5, 5 to 8 gives 4, 9 to
        // 13 gives 3 and 14 or more gives 2; for example a car 6 years old gets 4.
        int yearsOld = CURRENT_YEAR - year.value;

        if (yearsOld <= 0) {
            mEuroStatus = 6;
        } else if (yearsOld <= 4) {
            mEuroStatus = 5;
        } else if (yearsOld <= 8) {
            mEuroStatus = 4;
        } else if (yearsOld <= 13) {
            mEuroStatus = 3;
        } else {
            mEuroStatus = 2;
        }
    }

    public int getEuroStatus() {
        return mEuroStatus;
    }

    public void setEuroStatus(int euroStatus) {
        mEuroStatus = euroStatus;
    }

    public EngineSize getEngineSize() {
        return mEngineSize;
    }

    public void setEngineSize(EngineSize size) {
        mEngineSize = size;
    }

    public String getMake() {
        return mMake;
    }

    public void setMake(String make) {
        mMake = make;
    }

    public String getModel() {
        return mModel;
    }

    public void setModel(String model) {
        mModel = model;
    }

    public String getFuelType() {
        return mFuelType;
    }

    public void setFuelType(String fuelType) {
        mFuelType = fuelType;
    }

    public int getCO2Emissions() {
        return mCO2Emissions;
    }

    public void setCO2Emissions(int CO2Emissions) {
        mCO2Emissions = CO2Emissions;
    }

    public void fromResponse(VrmLookupResponse response) {
        // The response's euro status replaces any value setYear derived, and the year itself is
        // left unchanged.
        mEuroStatus = response.smmt_euro_status;
        // Fuel names are normalised so that, for example, "GAS" is stored as "LPG"; unknown names
        // are kept as given.
        mFuelType = Car.correctFuelTypeName(response.fuel);
        // The label is the engine size number written as text.
        mEngineSize = new EngineSize(response.engine_size, Integer.toString(response.engine_size));
        mCO2Emissions = response.co2;
        mMake = response.make;
        mModel = response.model;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must stay in step with the Parcel constructor, or values are read into
        // the wrong fields.
        dest.writeParcelable(mYear, flags);
        dest.writeInt(mEuroStatus);
        dest.writeParcelable(mEngineSize, flags);
        dest.writeString(mFuelType);
        dest.writeInt(mCO2Emissions);
        dest.writeString(mMake);
        dest.writeString(mModel);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
