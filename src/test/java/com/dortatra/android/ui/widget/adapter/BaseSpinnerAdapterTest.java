/*
 * Binds a four-letter SimpleSpinnerAdapter to a dropdown Spinner laid out at 400 by 100, and
 * checks that getSelectedItem follows the spinner's selection while item and drop-down views show
 * their own position's text.
 */
package com.dortatra.android.ui.widget.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.dortatra.android.ui.widget.adapter.annotation.ItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseSpinnerAdapterTest {

    /**
     * simple_spinner_item is a single TextView, which is why onUpdateView can cast the view holder
     * it is given to TextView.
     */
    @ItemView(android.R.layout.simple_spinner_item)
    static class LettersAdapter extends SimpleSpinnerAdapter<String> {
        LettersAdapter(Activity activity) {
            super(activity, new String[] {"a", "b", "c", "d"});
        }

        @Override
        protected void onUpdateView(int position, @NonNull String item, @NonNull Object viewHolder) {
            ((TextView) viewHolder).setText(item);
        }
    }

    @Test
    public void selectedItemIsTheSpinnersSelectionAndViewsShowItems() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final Spinner spinner = new Spinner(activity, Spinner.MODE_DROPDOWN);
        final LettersAdapter adapter = new LettersAdapter(activity);
        spinner.setAdapter(adapter);
        activity.setContentView(spinner);
        // Measuring and laying out makes the spinner create its selected view; before that
        // getSelectedView has nothing to return.
        spinner.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        spinner.layout(0, 0, 400, 100);
        assertEquals("a", ((TextView) spinner.getSelectedView()).getText().toString());

        spinner.setSelection(2);
        assertEquals("c", adapter.getSelectedItem());
        // Views made for other positions (as the spinner's width measuring does) don't change it.
        adapter.getView(3, null, spinner);
        assertEquals("c", adapter.getSelectedItem());
        // Drop-down views are built per position as well, so position 3 shows d while c stays
        // selected.
        assertEquals("d", ((TextView) adapter.getDropDownView(3, null, spinner)).getText().toString());
    }
}
