/*
 * Shows one trip's summary (title, date, duration, miles, average speed, savings text) and
 * compares the user's result against an average driver with two horizontal bars. Callers pass
 * values through setters that format and style the text; setUserEfficiency also triggers a new
 * layout, and onMeasure then resizes the user bar relative to the average-driver bar's measured
 * width. Subclasses supply the colors and decide how the percentage message and the user's result
 * value are worded. All child views are inflated and cached in the constructor, before any setter
 * can run.
 */
package com.bellavio.fuelest.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellavio.fuelest.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class ResultsDetailView extends LinearLayout {
    private static final String TAG = "ResultsDetailView";

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy");
    private static final float RESULT_VIEW_BACKGROUND_RADIUS = 3f;
    private static final int ONE_MINUTE = 60 * 1000;
    private static final int RESULT_VIEW_MIN_WIDTH = 80;

    /**
     * Initial user result; setUserResult ignores a value equal to the current one, so on a new
     * view passing this number leaves the user result text as inflated.
     */
    static final float AVERAGE_DRIVER_RESULT = 234f;

    private float mUserResult = AVERAGE_DRIVER_RESULT;
    // Outside the accepted range of -1..1, so the first valid efficiency is always applied
    private float mUserEfficiency = -2f;

    private int mResultViewMinWidth;

    final Resources mResources;

    int mSecondaryColor;
    int mPrimaryColor;

    private TextView mTextViewTitle;
    private TextView mTextViewDate;
    private TextView mTextViewDuration;
    private TextView mTextViewMiles;
    private TextView mTextViewAverageSpeed;

    private TextView mTextViewSavingsTitle;
    private TextView mTextViewSavingsDetail;

    private TextView mTextViewResult;

    private View mViewAverageDriverResult;
    private View mLayoutUserResult;
    private TextView mTextViewUserResult;

    public ResultsDetailView(Context context) {
        this(context, null);
    }

    public ResultsDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResultsDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        mResources = context.getResources();
        float density = mResources.getDisplayMetrics().density;
        // Minimum user-bar width in pixels, 80 dp scaled by screen density; at density 2.0 this is
        // 160.
        mResultViewMinWidth = Math.round(density * RESULT_VIEW_MIN_WIDTH);
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflateHierarchy(layoutInflater);
    }

    public void setTitle(int resId) {
        mTextViewTitle.setText(resId);
    }

    public void setDate(long time) {
        final CharSequence formattedString = styleFormattedValue(
                R.string.results_detail_label_date,
                R.string.results_detail_format_date,
                DATE_FORMAT.format(new Date(time)));
        mTextViewDate.setText(formattedString);
    }

    public void setDuration(long time) {
        // Converts milliseconds to whole minutes with rounding, e.g. 90,000 ms gives 1.5 and
        // rounds to 2.
        final CharSequence formattedString = styleFormattedValue(
                R.string.results_detail_label_duration,
                R.string.results_detail_format_duration,
                Math.round(time / (float) ONE_MINUTE));
        mTextViewDuration.setText(formattedString);
    }

    public void setMiles(float miles) {
        final CharSequence formattedString = styleFormattedValue(
                R.string.results_detail_label_miles,
                R.string.results_detail_format_miles,
                miles);
        mTextViewMiles.setText(formattedString);
    }

    public void setAverageSpeed(float kph) {
        final CharSequence formattedString = styleFormattedValue(
                R.string.results_detail_label_average_speed,
                R.string.results_detail_format_average_speed,
                kph);
        mTextViewAverageSpeed.setText(formattedString);
    }

    public void setSavingsTitle(int resId) {
        // The resource text is parsed as HTML, so markup in the string styles the title.
        mTextViewSavingsTitle.setText(Html.fromHtml(mResources.getString(resId)));
    }

    public final void setUserEfficiency(float efficiency) {
        // Values outside -1..1 are ignored, and so is NaN because every comparison with it is
        // false; an efficiency of 0.25 shows as 25 percent. requestLayout is needed because the
        // bar width is only recomputed in onMeasure.
        if (mUserEfficiency != efficiency && efficiency >= -1f && efficiency <= 1f) {
            mUserEfficiency = efficiency;
            setUserResultPercentage(efficiency * 100f);
            requestLayout();
        }
    }

    public final void setUserResult(float result) {
        if (mUserResult != result) {
            mUserResult = result;
            onUpdateResultValue(mTextViewUserResult, mUserResult);
        }
    }

    public void setUserResultPercentage(float resultPercentage) {
        mTextViewResult.setText(createResultPercentageSpannable(resultPercentage));
    }

    public void setSavingsDetail(CharSequence charSequence) {
        mTextViewSavingsDetail.setText(charSequence);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so both bars have measured sizes; the user bar is then
        // measured again with an exact width and its own height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float efficiency = mUserEfficiency;
        // For the CO2 view the sign is flipped, so a positive stored efficiency narrows the user
        // bar instead of widening it.
        if (this instanceof CO2ResultsDetailView) {
            efficiency *= -1f;
        }
        // Zero makes the user bar exactly as wide as the average-driver bar.
        if (efficiency == 0f) {
            final int width = View.MeasureSpec.makeMeasureSpec(mViewAverageDriverResult.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
            final int height = View.MeasureSpec.makeMeasureSpec(mLayoutUserResult.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
            mLayoutUserResult.measure(width, height);

        } else {
            // The ratio runs from 0 to 2 for efficiency -1 to 1; the untouched initial -2 gives -1
            // (or 3 once flipped for CO2) and falls into the clamps below.
            float efficiencyWidthRatio = efficiency + 1f;
            // At or below 0 the bar keeps the minimum width rather than shrinking further.
            if (efficiencyWidthRatio <= 0f) {
                final int width = View.MeasureSpec.makeMeasureSpec(mResultViewMinWidth, View.MeasureSpec.EXACTLY);
                final int height = View.MeasureSpec.makeMeasureSpec(mLayoutUserResult.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
                mLayoutUserResult.measure(width, height);
            } else if (efficiencyWidthRatio >= 2f) {
                final int width = View.MeasureSpec.makeMeasureSpec(mViewAverageDriverResult.getMeasuredWidth() * 2, View.MeasureSpec.EXACTLY);
                final int height = View.MeasureSpec.makeMeasureSpec(mLayoutUserResult.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
                mLayoutUserResult.measure(width, height);
            } else {
                // Linear between the minimum and the average width: with a minimum of 160 px, an
                // average of 400 px and efficiency 0.5, the ratio is 1.5 and the width is 160 +
                // 1.5 × 240 = 520 px.
                final int width = Math.round(mResultViewMinWidth + (efficiencyWidthRatio * (mViewAverageDriverResult.getMeasuredWidth() - mResultViewMinWidth)));
                final int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                final int heightSpec = View.MeasureSpec.makeMeasureSpec(mLayoutUserResult.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
                mLayoutUserResult.measure(widthSpec, heightSpec);
            }
        }
    }

    /**
     * The field is always set so later percentage text uses the color; the background is rebuilt
     * only if the bar view already exists.
     */
    void setPrimaryColor(int color) {
        mPrimaryColor = color;
        if (mLayoutUserResult != null) {
            mLayoutUserResult.setBackgroundDrawable(createResultViewBackground(color));
        }
    }

    void setSecondaryColor(int color) {
        mSecondaryColor = color;
        if (mViewAverageDriverResult != null) {
            mViewAverageDriverResult.setBackgroundDrawable(createResultViewBackground(color));
        }
    }

    abstract Spannable createResultPercentageSpannable(float resultPercentage);

    abstract void onUpdateResultValue(TextView target, float value);

    /**
     * Formats the value into the format string, then bolds as many leading characters as the label
     * string has, so each format string must begin with exactly its label text.
     */
    private Spannable styleFormattedValue(int stringLabelRes, int formatStringRes, Object arg) {
        final Spannable spannable = Spannable.Factory.getInstance().newSpannable(
                mResources.getString(formatStringRes, arg));
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0,
                mResources.getString(stringLabelRes).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private Drawable createResultViewBackground(int color) {
        // Two equal gradient stops produce a solid fill; the corner radius is 3 dp converted to
        // pixels.
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{color, color});
        float density = mResources.getDisplayMetrics().density;
        gradientDrawable.setCornerRadius(density * RESULT_VIEW_BACKGROUND_RADIUS);
        return gradientDrawable;
    }

    private void inflateHierarchy(LayoutInflater layoutInflater) {
        // Inflated with this as root, so the layout's views become children and the IDs below
        // resolve; setPrimaryColor and setSecondaryColor depend on these references.
        layoutInflater.inflate(R.layout.results_detail_view, this);

        mTextViewTitle = (TextView) findViewById(R.id.results_detail_view_text_view_title);
        mTextViewDate = (TextView) findViewById(R.id.results_detail_view_text_view_date);
        mTextViewDuration = (TextView) findViewById(R.id.results_detail_view_text_view_duration);
        mTextViewMiles = (TextView) findViewById(R.id.results_detail_view_text_view_miles);
        mTextViewAverageSpeed = (TextView) findViewById(R.id.results_detail_view_text_view_average_speed);

        mTextViewResult = (TextView) findViewById(R.id.results_detail_view_text_view_result);

        mTextViewSavingsTitle = (TextView) findViewById(R.id.results_detail_view_text_view_savings_title);
        mTextViewSavingsDetail = (TextView) findViewById(R.id.results_detail_view_text_view_savings_detail);

        mTextViewUserResult = (TextView) findViewById(R.id.results_detail_view_text_view_user_result);
        mViewAverageDriverResult = findViewById(R.id.results_detail_view_text_view_average_driver_result);
        mLayoutUserResult = findViewById(R.id.results_detail_view_layout_user_result);
    }
}
