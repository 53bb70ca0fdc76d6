package com.dortatra.android.ui.util;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * @return {@code src} scaled to the size, or {@code src} itself when it already has it.
     */
    @NonNull
    public static Bitmap scaleBitmap(@NonNull Bitmap src, int width, int height) {
        if (src.getWidth() == width && src.getHeight() == height) {
            return src;
        }
        return Bitmap.createScaledBitmap(src, width, height, true);
    }
}
