package com.bellavio.fuelest.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.bellavio.fuelest.R;
import com.dortatra.android.ui.widget.adapter.SimpleSpinnerAdapter;
import com.dortatra.android.ui.widget.adapter.annotation.DropDownView;
import com.dortatra.android.ui.widget.adapter.annotation.ItemView;

import java.util.List;

@DropDownView(R.layout.item_drop_down)
@ItemView(R.layout.view_spinner_car_details)
public class FuelTypesAdapter extends SimpleSpinnerAdapter<String> {
  private static final String TAG = "FuelTypesAdapter";

  /**
   * Constructor.
   *
   * @param context The context
   */
  public FuelTypesAdapter(@NonNull Context context) {
    // Items are localized strings, so lookups compare against the text of the current locale.
    super(context, new String[] {
        context.getString(R.string.car_fuel_petrol),
        context.getString(R.string.car_fuel_diesel),
    });
  }

  /**
   * Retrieve the position of an item in the collection.
   *
   * @param fuelType The fuel type to lookup the position for
   * @return The items position, defaults to 0 if not found
   */
  public int getItemPosition(String fuelType) {
    List<String> items = getItems();
    if (items != null && items.size() > 0) {
      for (int i = 0; i < items.size(); i++) {
        // Uses an exact, case-sensitive match on the label. Null, or text from another locale,
        // yields position 0.
        if (items.get(i).equals(fuelType)) {
          return i;
        }
      }
    }
    return 0;
  }

  @Override
  protected void onUpdateView(int position, @NonNull String item, @NonNull Object viewHolder) {
    TextView textView = (TextView) viewHolder;
    textView.setText(item);
  }
}
