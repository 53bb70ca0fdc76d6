/*
 * Lists saved journeys from a cursor loader and shows each row's name, date, time range with
 * duration, and distance, plus a delete button. The base loader adapter calls createLoader to get
 * the journeys collection loader and wraps each cursor as a JourneysCursor. It then asks Holder to
 * find the row views once in create and to fill them in bind. A tap on a row's delete button
 * reaches onClick, which reports ACTION_DELETE with the position that bind stored in the button's
 * tag.
 */
package com.bellavio.fuelest.adapters;

import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bellavio.fuelest.R;
import com.bellavio.fuelest.database.JourneysGateway;
import com.bellavio.fuelest.database.cursor.JourneysCursor;
import com.bellavio.fuelest.database.model.Journey;
import com.bellavio.fuelest.util.LocationUtils;
import com.dortatra.android.database.adapter.BaseLoaderAdapter;
import com.dortatra.android.database.adapter.CursorViewHolder;
import com.dortatra.android.database.annotation.CursorItemView;
import com.dortatra.android.database.annotation.LoaderId;

import java.text.SimpleDateFormat;
import java.util.Date;

@CursorItemView(R.layout.item_list_journey)
@LoaderId(4097)
public class JourneysAdapter extends BaseLoaderAdapter<JourneysCursor>
    implements View.OnClickListener {
  /**
   * The date and time formats share one Date, DATE, whose time is reset before each format call,
   * so no Date is created per row.
   */
  static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy");
  /**
   * "HH" formats the hour on a 24-hour clock, from 00 to 23.
   */
  static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");
  static final Date DATE = new Date(0);
  /**
   * Milliseconds in a minute. A duration of 150000 ms shows as 2 minutes because integer division
   * drops the remainder.
   */
  static final int ONE_MINUTE = 60 * 1000;
  public static final int ACTION_DELETE = 1;
  private static final String TAG = "JourneysAdapter";

  /**
   * Constructor.
   *
   * @param context The Context
   */
  public JourneysAdapter(@NonNull Context context) {
    super(context);
  }

  @Override
  @NonNull
  public Loader<Cursor> createLoader(@Nullable Bundle loaderArgs) {
    return JourneysGateway.createCollectionLoader(mContext);
  }

  @Override
  public void onClick(View v) {
    // Dispatch action on the delete button tap
    Integer position = (Integer) v.getTag();
    // The position comes from the tag that bind sets on the button, so it refers to the row last
    // bound to that view.
    notifyDataSetActionSelected(ACTION_DELETE, position, null);
  }

  @Override
  @NonNull
  protected JourneysCursor onWrapCursor(@NonNull Cursor cursor) {
    return new JourneysCursor(cursor);
  }

  @Nullable
  @Override
  protected Object onCreateViewHolder(int position, @NonNull JourneysCursor cursor,
      @NonNull View convertView) {
    Holder holder = new Holder();
    holder.create(position, convertView);
    return holder;
  }

  static final class Holder implements CursorViewHolder<JourneysCursor, JourneysAdapter> {
    TextView name;
    TextView date;
    TextView duration;
    TextView distance;
    ImageButton delete;

    @Override
    public void create(int position, @NonNull View itemView) {
      name = (TextView) itemView.findViewById(R.id.item_list_journey_text_view_name);
      date = (TextView) itemView.findViewById(R.id.item_list_journey_text_view_date);
      duration = (TextView) itemView.findViewById(R.id.item_list_journey_text_view_duration);
      distance = (TextView) itemView.findViewById(R.id.item_list_journey_text_view_distance);
      delete = (ImageButton) itemView.findViewById(R.id.item_list_journey_image_button_delete);
    }

    @Override
    public void bind(int position, @NonNull JourneysCursor cursor, @NonNull JourneysAdapter adapter) {
      Journey journey = cursor.getJourney();
      name.setText(journey.getName());
      date.setText(DATE_FORMAT.format(updateDate(DATE, journey.getDate())));
      long timeStart = journey.getTimeStart();
      // A start time of zero or less is taken as no recorded times. The row then shows dashes and
      // zero minutes instead of formatting epoch 0 as a time.
      if (timeStart > 0) {
        duration.setText(adapter.getString(R.string.journeys_format_duration,
            TIME_FORMAT.format(updateDate(DATE, timeStart)),
            TIME_FORMAT.format(updateDate(DATE, journey.getTimeEnd())),
            journey.getDuration() / ONE_MINUTE));
      } else {
        duration.setText(adapter.getString(R.string.journeys_format_duration, "-", "-", 0));
      }
      distance.setText(adapter.getString(R.string.journeys_format_miles,
          journey.getDistance()));
      delete.setOnClickListener(adapter);
      delete.setTag(position);
    }

    /**
     * Sets the shared Date to the given time and returns it, so a format call can take it inline.
     */
    static Date updateDate(Date date, long timeInMillis) {
      date.setTime(timeInMillis);
      return date;
    }
  }
}
