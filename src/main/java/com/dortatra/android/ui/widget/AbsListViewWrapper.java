/*
 * Reports whether an AbsListView, held as scrollableView by the ScrollableWrapper base, sits at
 * its first or last scroll position. It does this by comparing the edge child's bounds with the
 * list's padding. A list with no children counts as being at both ends.
 */
package com.dortatra.android.ui.widget;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;

public class AbsListViewWrapper extends ScrollableWrapper<AbsListView> {

    public AbsListViewWrapper(AbsListView scrollableView) {
        super(scrollableView);
    }

    @Override
    public boolean isScrolledAtStart() {
        // Starts true so an empty list reports being at the start. Any child flips it to false
        // unless adapter position 0 is on screen and its top lines up with the top padding. With
        // paddingTop 8, a child top of 8 is at start, while a 3 px scroll leaves top 5 and returns
        // false.
        boolean scrolledAtStart = true;
        final int childCount = scrollableView.getChildCount();
        if (childCount != 0) {
            scrolledAtStart = false;
            if (scrollableView.getFirstVisiblePosition() == 0) {
                final View view = scrollableView.getChildAt(0);
                scrolledAtStart = view == null || view.getTop() == scrollableView.getPaddingTop();
            }
        }
        return scrolledAtStart;
    }

    @Override
    public boolean isScrolledAtEnd() {
        // Stays true when there are no children, no adapter, or an adapter with zero items.
        boolean scrolledAtEnd = true;
        final int childCount = scrollableView.getChildCount();
        if (childCount != 0) {
            Adapter adapter = scrollableView.getAdapter();
            final int count = adapter != null ? adapter.getCount() : 0;
            if (count != 0) {
                final int lastVisiblePos = scrollableView.getLastVisiblePosition();
                // With 10 items, position 9 must be visible and the last child's bottom must not pass
                // the view height minus the bottom padding (a short list ends above it).
                if (lastVisiblePos == (count - 1)) {
                    final View view = scrollableView.getChildAt(childCount - 1);
                    scrolledAtEnd = view != null && view.getBottom()
                            <= scrollableView.getHeight() - scrollableView.getPaddingBottom();
                } else {
                    scrolledAtEnd = false;
                }
            }
        }
        return scrolledAtEnd;
    }
}
