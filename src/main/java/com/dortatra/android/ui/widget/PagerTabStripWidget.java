/*
 * Subclasses the support library's PagerTabStrip with no added behavior, and every constructor
 * chains down to the three-argument one.
 */
package com.dortatra.android.ui.widget;

import android.content.Context;
import android.support.v4.view.PagerTabStrip;
import android.util.AttributeSet;

public class PagerTabStripWidget extends PagerTabStrip {

    public PagerTabStripWidget(Context context) {
        this(context, null);
    }

    public PagerTabStripWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerTabStripWidget(Context context, AttributeSet attrs, int defStyle) {
        // Only context and attrs reach the superclass, so the defStyle value passed in has no
        // effect here.
        super(context, attrs);
    }
}
