package com.dortatra.android.ui.sensor;

/**
 * {@link android.hardware.Sensor#TYPE_ACCELEROMETER Accelerometer Sensor} filter.
 */
public interface SensorFilter
{
    /**
     * Filters array with input values and returns a new filtered values array.
     * @param values values to filter
     * @return new array of filtered values
     */
    float[] filterValues(float[] values);
}
