/*
 * Specializes the results detail view for CO2: it sets its own bar colors once the base view has
 * inflated, picks a message by the sign of the percentage, and formats the user's result with the
 * CO2 format string.
 */
package com.bellavio.fuelest.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bellavio.fuelest.R;

public class CO2ResultsDetailView extends ResultsDetailView {
    private static final String TAG = "CO2ResultsDetailView";

    public CO2ResultsDetailView(Context context) {
        this(context, null);
    }

    public CO2ResultsDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CO2ResultsDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setPrimaryColor(Color.parseColor("#00c55b"));
        setSecondaryColor(Color.parseColor("#068e45"));
    }

    @Override
    Spannable createResultPercentageSpannable(float resultPercentage) {
        String formatString;
        // A positive percentage selects the "less" message and a negative one the "more" message,
        // the reverse pairing of the fuel view; the base onMeasure also flips the efficiency sign
        // for this class.
        if (resultPercentage > 0f) {
            formatString = mResources.getString(R.string.results_detail_format_co2_less_result);
        } else if (resultPercentage < 0f) {
            formatString = mResources.getString(R.string.results_detail_format_co2_more_result);
        } else {
            formatString = mResources.getString(R.string.results_detail_format_co2_same_result);
        }
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(formatString);
        spannable.setSpan(new ForegroundColorSpan(mPrimaryColor), 0, formatString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    void onUpdateResultValue(TextView target, float value) {
        target.setText(mResources.getString(R.string.results_detail_format_co2, value));
    }
}
