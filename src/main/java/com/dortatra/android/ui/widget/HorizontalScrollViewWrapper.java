package com.dortatra.android.ui.widget;

import android.view.View;
import android.widget.HorizontalScrollView;

public class HorizontalScrollViewWrapper
extends ScrollableWrapper<HorizontalScrollView> {
	public HorizontalScrollViewWrapper(HorizontalScrollView scrollableView) {
		super(scrollableView);
	}
	@Override
	public boolean isScrolledAtStart() {
		return (scrollableView.getScrollX() == 0);
	}
	@Override
	public boolean isScrolledAtEnd() {
		final View child = scrollableView.getChildAt(0);
		// The view is at the end once scrollX equals child width minus view width, e.g. a 500 px
		// child in a 200 px view ends at 300, and a child narrower than the view is always at the end.
		// Without a child it never reports the end.
		return ((child != null) && (child.getWidth() -
			scrollableView.getWidth() <= scrollableView.getScrollX()));
	}
}
