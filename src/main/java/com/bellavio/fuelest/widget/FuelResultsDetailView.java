/*
 * Specializes the results detail view for fuel economy: it sets its own bar colors after the base
 * view has inflated, picks a message by the sign of the percentage, and formats the user's result
 * with the fuel format string.
 */
package com.bellavio.fuelest.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bellavio.fuelest.R;

public class FuelResultsDetailView extends ResultsDetailView {
    private static final String TAG = "FuelResultsDetailView";

    public FuelResultsDetailView(Context context) {
        this(context, null);
    }

    public FuelResultsDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FuelResultsDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The primary color fills the user bar and tints the percentage text; the secondary color
        // fills the average-driver bar.
        setPrimaryColor(Color.parseColor("#26b4ff"));
        setSecondaryColor(Color.parseColor("#0f87c6"));
    }

    @Override
    Spannable createResultPercentageSpannable(float resultPercentage) {
        String formatString;
        // Here a positive percentage maps to the "more" message and a negative one to "less",
        // opposite to the CO2 view; exactly zero uses the "same" message.
        if (resultPercentage > 0f) {
            formatString = mResources.getString(R.string.results_detail_format_mpg_more_result);
        } else if (resultPercentage < 0f) {
            formatString = mResources.getString(R.string.results_detail_format_mpg_less_result);
        } else {
            formatString = mResources.getString(R.string.results_detail_format_mpg_same_result);
        }
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(formatString);
        spannable.setSpan(new ForegroundColorSpan(mPrimaryColor), 0, formatString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    void onUpdateResultValue(TextView target, float value) {
        target.setText(mResources.getString(R.string.results_detail_format_fuel, value));
    }
}
