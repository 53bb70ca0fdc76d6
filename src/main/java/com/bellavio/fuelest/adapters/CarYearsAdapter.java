package com.bellavio.fuelest.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.bellavio.fuelest.R;
import com.bellavio.fuelest.model.CarYear;
import com.dortatra.android.ui.widget.adapter.SimpleSpinnerAdapter;
import com.dortatra.android.ui.widget.adapter.annotation.DropDownView;
import com.dortatra.android.ui.widget.adapter.annotation.ItemView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@DropDownView(R.layout.item_drop_down)
@ItemView(R.layout.view_spinner_car_details)
public class CarYearsAdapter extends SimpleSpinnerAdapter<CarYear> {
  /**
   * This is how many years are listed, counting back from the current year and including it.
   */
  private static final int LAST_YEARS_COUNT = 20;
  private static final String TAG = "CarYearsAdapter";

  /**
   * Constructor.
   *
   * @param context The context
   */
  public CarYearsAdapter(@NonNull Context context) {
    super(context);
    List<CarYear> years = new ArrayList<>(LAST_YEARS_COUNT);
    // The year is read once, when the adapter is built.
    int currYear = Calendar.getInstance().get(Calendar.YEAR);
    // For a current year Y the items run from Y down to Y-19. The last entry is labelled "<=
    // Y-19", so it also stands for older cars.
    for (int i = 0; i < LAST_YEARS_COUNT; i++) {
      int year = currYear - i;
      if (i < LAST_YEARS_COUNT - 1) {
        years.add(new CarYear(year, Integer.toString(year)));
      } else {
        years.add(new CarYear(year, "<= " + Integer.toString(year)));
      }
    }
    changeItems(years);
  }

  /**
   * Retrieve the position of an item in the collection.
   *
   * @param year The CarYear to lookup the position for
   * @return The items position, defaults to 0 if not found
   */
  public int getItemPosition(CarYear year) {
    List<CarYear> items = getItems();
    if (items != null && items.size() > 0) {
      for (int i = 0; i < items.size(); i++) {
        // Matches on the numeric value only and ignores labels. A year older than the list maps to
        // the last entry; any other year not in the list falls back to position 0, the current year.
        if (items.get(i).value == year.value) {
          return i;
        }
      }
      if (year.value < items.get(items.size() - 1).value) {
        return items.size() - 1;
      }
    }
    return 0;
  }

  @Override
  protected void onUpdateView(int position, @NonNull CarYear item, @NonNull Object viewHolder) {
    TextView textView = (TextView) viewHolder;
    textView.setText(item.label);
  }
}
