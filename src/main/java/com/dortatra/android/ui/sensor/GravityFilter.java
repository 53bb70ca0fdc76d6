/*
 * Strips the slowly varying gravity component from three-axis accelerometer readings. filterValues
 * rejects arrays of fewer than three elements and hands the rest to a subclass. The high-pass
 * variant keeps a running gravity estimate in GRAVITY across calls, so each result depends on
 * every earlier call to the same instance.
 */
package com.dortatra.android.ui.sensor;

/**
 * A utility class for filtering gravitational forces from values
 * changed from {@link android.hardware.Sensor#TYPE_ACCELEROMETER}
 * sensor.
 */

public abstract class GravityFilter implements SensorFilter
{
    final float GRAVITY[] = new float[3];

    public static GravityFilter newHighPassFilter(float alpha) {
        return new HighPassFilter(alpha);
    }

    @Override
    public float[] filterValues(float[] values) {
        int size = values.length;

        if (size < 3) {
            throw new IllegalArgumentException("Values for gravity filter must contain [x, y, z] "
                    + "arguments. Passed only " + size + " arguments.");
        }

        return onFilterValues(values);
    }

    abstract float[] onFilterValues(float[] values);

    final static class HighPassFilter extends GravityFilter {
        final float alpha;

        HighPassFilter(float alpha) {
            this.alpha = alpha;
        }

        @Override
        float[] onFilterValues(float[] values) {
            // Low-pass blend: with alpha 0.8 and the estimate starting at zero, a first z reading
            // of 9.8 sets GRAVITY to 1.96 and outputs 7.84.
            GRAVITY[0] = alpha * GRAVITY[0] + (1 - alpha) * values[0];
            GRAVITY[1] = alpha * GRAVITY[1] + (1 - alpha) * values[1];
            GRAVITY[2] = alpha * GRAVITY[2] + (1 - alpha) * values[2];

            return new float[]{
                    values[0] - GRAVITY[0],
                    values[1] - GRAVITY[1],
                    values[2] - GRAVITY[2],
            };
        }
    }
}
