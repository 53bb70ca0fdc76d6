package com.dortatra.android.ui.widget;

import android.support.annotation.NonNull;

import com.dortatra.android.ui.WidgetSizeAnimator;

/**
 * A view that can be moved by fractions of its size, selected, and resized by animation.
 */
public interface Widget extends Slideable, Selectable {

    @NonNull
    WidgetSizeAnimator animateSize();
}
