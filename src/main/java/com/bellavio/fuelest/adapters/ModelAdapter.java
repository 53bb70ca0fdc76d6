/*
 * Fills a spinner with fixed string choices for one of three car details, picked by the dataSet
 * constant passed to the constructor. The list is built once from string resources through
 * mResources, which comes from the superclass and is used only after super(context) has run. The
 * list is then handed over with changeItems, and onUpdateView writes each string into the row's
 * text view.
 */
package com.bellavio.fuelest.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.bellavio.fuelest.R;
import com.dortatra.android.ui.widget.adapter.SimpleSpinnerAdapter;
import com.dortatra.android.ui.widget.adapter.annotation.DropDownView;
import com.dortatra.android.ui.widget.adapter.annotation.ItemView;

import java.util.ArrayList;
import java.util.List;

@DropDownView(R.layout.adapter_vehicle_drop_down_item)
@ItemView(R.layout.adapter_vehicle_item)
public class ModelAdapter extends SimpleSpinnerAdapter<String> {
  /**
   * The data set containing engine sizes.
   */
  public static final int DATA_SET_ENGINE = 1;
  /**
   * The data set containing fuel types.
   */
  public static final int DATA_SET_FUEL = 2;
  /**
   * The data set containing years.
   */
  public static final int DATA_SET_YEAR = 3;

  /**
   * Constructor.
   *
   * @param context The context
   * @param dataSet The data set
   */
  public ModelAdapter(Context context, int dataSet) {
    super(context);
    List<String> items = new ArrayList<>();
    // DATA_SET_YEAR and any unknown value leave the list empty, so the spinner has no entries. The
    // engine set has four entries, starting with an unknown choice, and the fuel set has three.
    switch (dataSet) {
      case DATA_SET_ENGINE:
        items.add(mResources.getString(R.string.car_engine_unknown));
        items.add(mResources.getString(R.string.car_engine_1400));
        items.add(mResources.getString(R.string.car_engine_2000));
        items.add(mResources.getString(R.string.car_engine_9999));
        break;
      case DATA_SET_FUEL:
        items.add(mResources.getString(R.string.car_fuel_petrol));
        items.add(mResources.getString(R.string.car_fuel_diesel));
        items.add(mResources.getString(R.string.car_fuel_lpg));
        break;
      case DATA_SET_YEAR:
        break;
    }
    changeItems(items);
  }

  @Override
  protected void onUpdateView(int position, @NonNull String item, @NonNull Object viewHolder) {
    TextView textView = (TextView) viewHolder;
    textView.setText(item);
  }
}
