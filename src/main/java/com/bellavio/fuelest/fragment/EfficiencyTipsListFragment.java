/*
 * Shows efficiency tips in an expandable list, with a button that opens the journey screen. The
 * adapter is created once in onCreate, attached to the list in onViewCreated, and asked to load
 * its data on every resume, so coming back to the screen reloads the tips. Screen analytics are
 * also sent on each resume.
 */
package com.bellavio.fuelest.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.bellavio.fuelest.ContentActivity;
import com.bellavio.fuelest.JourneyActivity;
import com.bellavio.fuelest.R;
import com.bellavio.fuelest.adapters.EfficiencyTipsAdapter;
import com.dortatra.android.fragment.ActionBarFragment;
import com.dortatra.android.fragment.annotation.ClickableViews;
import com.dortatra.android.fragment.annotation.ContentView;

@ClickableViews(R.id.fragment_efficiency_tips_button_start_journey)
@ContentView(R.layout.fragment_efficiency_tips)
public class EfficiencyTipsListFragment extends ActionBarFragment {
    private static final String TAG = EfficiencyTipsListFragment.class.getSimpleName();

    private EfficiencyTipsAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate so it exists before onViewCreated attaches it, and the same adapter is
        // reused if the view is recreated.
        mAdapter = new EfficiencyTipsAdapter(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setBackgroundResource(R.color.Background);

        ExpandableListView listView = (ExpandableListView) view.findViewById(R.id.fragment_efficiency_tips_expandable_list_view);
        // The cast selects the ExpandableListAdapter overload of setAdapter rather than the plain
        // ListView one.
        listView.setAdapter((ExpandableListAdapter) mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        ((ContentActivity)getActivity()).sendScreenAnalytics(R.string.config_screen_EfficiencyTipsListFragment);

        // Ensure list is initialized
        if (mAdapter != null) {
            // Runs on every resume, not only the first, so the list is refreshed each time the
            // screen returns.
            mAdapter.startLoader(getActivity());
        }
    }

    @Override
    protected boolean onViewClick(@NonNull View view, int id) {
        boolean processed = false;

        switch (id) {
            case R.id.fragment_efficiency_tips_button_start_journey:
                // Passes false, whereas the car confirmation screen passes true after accepting a
                // car.
                JourneyActivity.launch(getActivity(), false);
                processed = true;
            break;
        }

        if (!processed) {
            processed = super.onViewClick(view, id);
        }

        return processed;
    }
}
