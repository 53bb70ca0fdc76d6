/*
 * Shows the saved journeys through a JourneysAdapter that reloads its data on every resume.
 * Tapping a row opens its results, and the new-journey button opens JourneyActivity. Deleting
 * takes two steps. The adapter's delete action records the row id in mPendingDeletionItemId and
 * shows a confirm dialog, and the dialog's positive button then deletes that row. The pending id
 * survives re-creation through the saved instance state.
 */
package com.bellavio.fuelest.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.bellavio.fuelest.ContentActivity;
import com.bellavio.fuelest.JourneyActivity;
import com.bellavio.fuelest.JourneyResultsActivity;
import com.bellavio.fuelest.R;
import com.bellavio.fuelest.adapters.JourneysAdapter;
import com.bellavio.fuelest.database.JourneysGateway;
import com.bellavio.fuelest.database.model.Journey;
import com.bellavio.fuelest.dialog.SimpleDialog;
import com.dortatra.android.database.adapter.OnCursorDataSetActionListener;
import com.dortatra.android.fragment.ListFragment;
import com.dortatra.android.fragment.annotation.AdapterViewOptions;
import com.dortatra.android.fragment.annotation.ClickableViews;
import com.dortatra.android.fragment.annotation.ContentView;

/**
 * Displays all journeys.
 */
@AdapterViewOptions(emptyText = R.string.journeys_empty)
@ClickableViews(R.id.fragment_journeys_button_new_journey)
@ContentView(R.layout.fragment_journeys)
public class JourneysListFragment extends ListFragment<JourneysAdapter>
    implements OnCursorDataSetActionListener<JourneysAdapter>, SimpleDialog.OnDialogListener {

  private static final String TAG = "JourneysListFragment";
  private static final String STATE_PENDING_DELETION_ITEM_ID = "pendingDeletionItemId";
  /**
   * Row id awaiting confirmation. A value of -1 means no delete is pending, and the
   * positive-button guard relies on that.
   */
  private long mPendingDeletionItemId = -1L;

  @Override public void onItemClick(@NonNull AdapterView parent, @NonNull View convertView,
      int position, long rowId) {
    JourneyResultsActivity.launch(getActivity(), rowId);
  }

  @Override
  public void onCursorDataSetActionSelected(@NonNull JourneysAdapter adapter,
      int action, int position, long rowId, @Nullable Object data) {
    switch (action) {
      case JourneysAdapter.ACTION_DELETE:
        // The id is stored before the dialog shows, because the dialog callback receives no row id
        // and reads it from this field.
        mPendingDeletionItemId = rowId;
        Journey journey = adapter.getItem(position).getJourney();
        SimpleDialog dialog = SimpleDialog.newInstance(
            getString(R.string.journeys_dialog_title_delete),
            getString(R.string.journeys_dialog_message_delete, journey.getName()),
            null,
            getString(R.string.dialog_button_positive_delete));
        dialog.setContextFragmentTag(JourneysListFragment.this.getTag());
        // The row id as text serves as the dialog's fragment tag.
        dialog.show(JourneysListFragment.this.getFragmentManager(), Long.toString(rowId));
        break;
    }
  }

  @Override public boolean onDialogButtonClick(SimpleDialog simpleDialog, int buttonType) {
    switch (buttonType) {
      case SimpleDialog.BUTTON_POSITIVE:
        // Only the positive button deletes. Other buttons leave the pending id as it is. The
        // guard stops a delete when no row is pending.
        if (mPendingDeletionItemId >= 0) {
          JourneysGateway.deleteItem(getActivity(), new Journey(mPendingDeletionItemId));
          // Reset to -1 so a repeated positive click cannot delete the same row again.
          mPendingDeletionItemId = -1L;
        }
        break;
    }
    return true;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      // Restores a pending delete so a confirm click after re-creation, such as a rotation, still
      // deletes the right row. It is -1 when nothing was saved.
      mPendingDeletionItemId = savedInstanceState.getLong(STATE_PENDING_DELETION_ITEM_ID, -1L);
    }
    final JourneysAdapter adapter = new JourneysAdapter(getActivity());
    // Row actions such as delete reach this fragment through onCursorDataSetActionSelected.
    adapter.setOnDataSetActionListener(this);
    setAdapter(adapter);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putLong(STATE_PENDING_DELETION_ITEM_ID, mPendingDeletionItemId);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    view.setBackgroundResource(R.color.Background);
  }

  @Override public void onResume() {
    super.onResume();
    ((ContentActivity)getActivity()).sendScreenAnalytics(R.string.config_screen_JourneysListFragment);
    if (hasAdapter()) {
      // Reloads the list each time the fragment resumes, so journeys saved or deleted on other
      // screens show up.
      getAdapter().startLoader(getActivity());
    }
  }

  @Override protected boolean onViewClick(@NonNull View view, int viewId) {
    switch (viewId) {
      case R.id.fragment_journeys_button_new_journey:
        JourneyActivity.launch(getActivity(), false);
        return true;

      default:
        return super.onViewClick(view, viewId);
    }
  }
}
