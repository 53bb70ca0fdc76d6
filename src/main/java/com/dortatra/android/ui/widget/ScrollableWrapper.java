/*
 * Wraps a scrollable view; canScroll is false only when the subclass reports the view at both
 * start and end.
 */
package com.dortatra.android.ui.widget;

import android.view.View;

public abstract class ScrollableWrapper<V extends View>
{
	public final V scrollableView;
	
	protected ScrollableWrapper(V view)
	{
		scrollableView = view;
	}
	
	public boolean canScroll()
	{
		return !isScrolledAtStart() || !isScrolledAtEnd();
	}
	
	public abstract boolean isScrolledAtStart();
	public abstract boolean isScrolledAtEnd();
}
