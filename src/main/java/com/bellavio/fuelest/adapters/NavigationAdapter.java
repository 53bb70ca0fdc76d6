/*
 * Backs the navigation drawer list with a fixed set of eight items and tracks which one is
 * highlighted. dispatchItemSelected moves the highlight only to items marked selectable and
 * triggers a redraw. onBindView then marks the widget at mSelectedPosition as selected and every
 * other widget as not. getItemId returns each item's own id, so callers can act on an id instead
 * of a list position.
 */
package com.bellavio.fuelest.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellavio.fuelest.R;
import com.bellavio.fuelest.model.NavigationItem;
import com.dortatra.android.ui.widget.TextViewWidget;
import com.dortatra.android.ui.widget.adapter.SimpleAdapter;
import com.dortatra.android.ui.widget.adapter.annotation.ItemView;

@ItemView(R.layout.navigation_drawer_item)
public class NavigationAdapter extends SimpleAdapter<NavigationItem> {
  public static final int HOME = 0;
  public static final int ENTER_PRICE = 1;
  public static final int HOW_IT_WORKS = 2;
  public static final int NEW_JOURNEY = 3;
  public static final int ALL_JOURNEYS = 4;
  public static final int CHANGE_CAR = 5;
  public static final int EFFICIENCY_TIPS = 6;
  public static final int RATE_APP = 7;
  public static final int ABOUT = 8;
  /**
   * Starts at 0, so the first item, HOME, is highlighted before any selection is dispatched.
   */
  private int mSelectedPosition;

  /**
   * Constructor.
   *
   * @param context The context
   */
  public NavigationAdapter(Context context) {
    super(context, new NavigationItem[] {
        new NavigationItem(HOME, R.string.navigation_label_home,
            true),
        new NavigationItem(ENTER_PRICE, R.string.navigation_label_price,
            false),
        new NavigationItem(HOW_IT_WORKS, R.string.navigation_label_how_it_works,
            true),
        new NavigationItem(NEW_JOURNEY, R.string.navigation_label_new_journey,
            false),
        new NavigationItem(ALL_JOURNEYS, R.string.navigation_label_all_journeys,
            true),
        new NavigationItem(CHANGE_CAR, R.string.navigation_label_change_car,
            false),
        new NavigationItem(EFFICIENCY_TIPS, R.string.navigation_label_tips,
            true),
        new NavigationItem(RATE_APP, R.string.navigation_label_rate_app,
            false)
    });
  }

  /**
   * Set the currently selected item.
   *
   * @param position The position
   */
  public void dispatchItemSelected(int position) {
    // Selecting the current position again does nothing and avoids a redraw. An item that is null
    // or not selectable also leaves the highlight where it was.
    if (mSelectedPosition != position) {
      NavigationItem item = getItem(position);
      if (item != null && item.selectable) {
        mSelectedPosition = position;
        notifyDataSetChanged();
      }
    }
  }

  @Override
  public long getItemId(int position) {
    return ((NavigationItem) getItem(position)).id;
  }

  @Override
  @NonNull
  protected View onCreateView(int position, @NonNull LayoutInflater inflater,
                              @NonNull ViewGroup parent) {
    TextViewWidget view = (TextViewWidget) super.onCreateView(position, inflater, parent);
    // Turns off the widget's own selection handling, so the highlight is set only by
    // setSelectionState in onBindView.
    view.setAllowDefaultSelection(false);
    return view;
  }

  @Override
  protected void onBindView(int position, @NonNull Object viewHolder) {
    TextViewWidget widget = (TextViewWidget) viewHolder;
    NavigationItem item = getItem(position);
    widget.setText(item.text);
    widget.setSelectionState(mSelectedPosition == position);
  }
}
