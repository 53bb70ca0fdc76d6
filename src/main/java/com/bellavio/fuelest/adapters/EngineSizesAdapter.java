package com.bellavio.fuelest.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.bellavio.fuelest.R;
import com.bellavio.fuelest.model.EngineSize;
import com.dortatra.android.ui.widget.adapter.SimpleSpinnerAdapter;
import com.dortatra.android.ui.widget.adapter.annotation.DropDownView;
import com.dortatra.android.ui.widget.adapter.annotation.ItemView;

import java.util.List;

@DropDownView(R.layout.item_drop_down)
@ItemView(R.layout.view_spinner_car_details)
public class EngineSizesAdapter extends SimpleSpinnerAdapter<EngineSize> {
  private static final String TAG = "EngineSizesAdapter";
  private int mSelectedPosition;

  /**
   * Constructor.
   *
   * @param context The context
   */
  public EngineSizesAdapter(@NonNull Context context) {
    // getItemPosition scans these entries in order, so the ascending order of values matters.
    super(context, new EngineSize[] {
        new EngineSize(1399, "< 1400"),
        new EngineSize(2000, "1400 - 2000"),
        new EngineSize(2001, "> 2000")
    });
  }

  /**
   * Retrieve the position of an item in the collection.
   *
   * @param engine The EngineSize to lookup the position for
   * @return The items position, defaults to 0 if not found
   */
  public int getItemPosition(EngineSize engine) {
    List<EngineSize> items = getItems();
    if (items != null && items.size() > 0) {
      for (int i = 0; i < items.size(); i++) {
        // Returns the first entry whose value is at least engine.value, so each entry finds
        // itself. When none is, the result falls through to 0.
        if (engine.value <= items.get(i).value) {
          return i;
        }
      }
    }
    return 0;
  }

  @Override
  protected void onUpdateView(int position, @NonNull EngineSize item, @NonNull Object viewHolder) {
    TextView textView = (TextView) viewHolder;
    textView.setText(item.label);
  }
}
