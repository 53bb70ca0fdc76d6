package com.dortatra.android.ui.widget;

import android.view.View;
import android.widget.ScrollView;

public class ScrollViewWrapper extends ScrollableWrapper<ScrollView> 
{
	public ScrollViewWrapper(ScrollView view)
	{
		super(view);
	}
	
	@Override
	public boolean isScrolledAtStart()
	{
		return scrollableView.getScrollY() == 0;
	}

	@Override
	public boolean isScrolledAtEnd()
	{
		final View child = scrollableView.getChildAt(0);
		// An empty ScrollView never counts as at the end. At the end, the scroll offset equals the
		// child height minus the view height, or the content is shorter than the view.
		return child != null && (child.getHeight() - scrollableView.getHeight()) <= scrollableView.getScrollY();
	}
}
