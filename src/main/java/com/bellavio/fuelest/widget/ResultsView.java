/*
 * Shows a fuel and CO2 result panel made of a title and note chosen from a cursor of result bands,
 * formatted fuel and CO2 figures, and a semicircular gauge drawn by the nested StatusBar. Callers
 * pass efficiencies in [-1, 1]. StatusBar turns each one into an arc fraction, and ResultsView
 * reads the fuel fraction back to pick the band whose inclusive range contains it. Band matching
 * runs after both setResultBands and setFuelEfficiency, so once both have been called the title
 * and note match, whatever the call order. The child views are inflated and looked up in the
 * constructor, and every setter relies on them.
 */
package com.bellavio.fuelest.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellavio.fuelest.R;
import com.bellavio.fuelest.database.cursor.ResultBandsCursor;
import com.bellavio.fuelest.database.model.ResultBand;

public class ResultsView extends LinearLayout {

	private static final String TAG = "ResultsBar";

	private TextView mTextViewTitle;
	private TextView mTextViewNote;
	private StatusBar mStatusBar;
	private TextView mTextViewFuel;
	private TextView mTextViewCO2;

	private String mFuelFormat;
	private String mCO2Format;
	
	/**
	 * Owned by this view once passed in, since replacing it closes the previous cursor. When it is
	 * null, handleDataUpdate leaves the title and note as they are.
	 */
	private ResultBandsCursor mResultBands;

	public ResultsView(final Context context) {
		this(context, null);
	}

	public ResultsView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ResultsView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);

		inflateHierarchy((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

		// Format strings are loaded only outside the layout editor, so in edit mode they stay
		// null.
		if (!isInEditMode()) {
			final Resources resources = getResources();

			mFuelFormat = resources.getString(R.string.results_balloon_fuel_format);
			mCO2Format = resources.getString(R.string.results_balloon_co2_format);
		}
	}
	
	public void setResultBands(final ResultBandsCursor bands) {
		// A replaced cursor is closed here, so callers hand over ownership and should not go on
		// using the old one.
		if (mResultBands != null) {
			mResultBands.close();
		}
		
		mResultBands = bands;
		// Band matching runs again at once, so the title and note follow the new bands at the
		// current fuel progress.
		handleDataUpdate();
	}

	public void setTitle(final CharSequence title) {
		mTextViewTitle.setText(title);
	}

	public void setNote(final CharSequence note) {
		mTextViewNote.setText(note);
	}

	public void setFuelResult(final float mpg) {
		// The raw float is passed to the format string, which decides rounding and units.
		mTextViewFuel.setText(String.format(mFuelFormat, mpg));
	}

	public void setFuelEfficiency(final float efficiency) {
		mStatusBar.setFuelEfficiency(efficiency);
		// Only fuel efficiency drives band selection, so this setter matches bands again while
		// setCO2Efficiency does not.
		handleDataUpdate();
	}

	public void setCO2Result(final float gkm) {
		mTextViewCO2.setText(String.format(mCO2Format, gkm));
	}

	public void setCO2Efficiency(final float efficiency) {
		mStatusBar.setCO2Efficiency(efficiency);
	}
	
	private void handleDataUpdate() {
		// moveToFirst returns false on an empty cursor, which skips the search.
		if (mResultBands != null && mResultBands.moveToFirst()) {
		
			// map the on screen fuel progress back to the [-1, 1] efficiency range
			final float user = (mStatusBar.fuelUserProgress <= 0.5)
        	? -1 + 2 * mStatusBar.fuelUserProgress
        	: mStatusBar.fuelUserProgress - (1 - mStatusBar.fuelUserProgress);
			
			// Both branches above equal 2p - 1, so progress 0.25 gives -0.5 and 0.75 gives 0.5,
			// while efficiency 1, capped at progress 0.975, comes back as 0.95. The first band
			// whose inclusive range holds the value wins, and if none does, the title and note are
			// left unchanged.
			do {
				final ResultBand band = mResultBands.getResultBand();
				if (user >= band.getRangeMin() && user <= band.getRangeMax()) {
					setTitle(band.getTitle());
					setNote(band.getText());
					break;
				}
			} while (mResultBands.moveToNext());
		}

	}

	/**
	 * The layout must supply each of these ids with the matching view type, because the casts and
	 * every later setter depend on them.
	 */
	private void inflateHierarchy(final LayoutInflater inflater) {
		inflater.inflate(R.layout.results_view, this);

		mTextViewTitle = (TextView) findViewById(R.id.results_view_text_view_title);
		mTextViewNote = (TextView) findViewById(R.id.results_view_text_view_note);
		mStatusBar = (StatusBar) findViewById(R.id.results_view_status_bar);
		mTextViewFuel = (TextView) findViewById(R.id.results_view_text_view_fuel);
		mTextViewCO2 = (TextView) findViewById(R.id.results_view_text_view_co2);
	}

	/**
	 * Semicircular gauge with two concentric rings anchored at the left point of the circle: the
	 * outer ring shows the user's value and the inner one the average, each as a fraction of 180
	 * degrees. Fuel arcs sweep clockwise over the top half, CO2 arcs rise through the bottom half
	 * to end at the same left point, and a base circle fills the gap between the rings.
	 */
	public static final class StatusBar extends View {
		
		/**
		 * Labels are skipped on arcs at or below 5% of the half circle, which is 9 degrees.
		 */
		static final float MIN_PROGRESS_TO_DRAW_TEXT = 0.05f;
		/**
		 * Upper cap for user progress, so efficiency 1 draws 175.5 degrees instead of the full
		 * half circle.
		 */
		static final float MAX_PROGRESS = 0.975f;

		final Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);
		final Paint ROUNDED_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
		final Paint PROGRESS_TEXT_PAINT;

		final RectF FUEL_USER_PROGRESS_OVAL;
		final RectF FUEL_AVERAGE_PROGRESS_OVAL;
		final RectF CO2_USER_PROGRESS_OVAL;
		final RectF CO2_AVERAGE_PROGRESS_OVAL;

		final Path PROGRESS_TEXT_PATH;

		int radius;
		int progressThickness;
		int horizontalOverflow;
		float textSize;
		int textPadding;

		int statusBaseCircleColor;
		int fuelAverageProgressColor;
		int fuelUserProgressColor;
		int co2AverageProgressColor;
		int co2UserProgressColor;

		int baseCircleThickness;

		String textYou;
		String textAverageUser;

		/**
		 * Fractions of a half circle, with user values in [0, 0.975]. A value of 0.5 is a quarter
		 * circle reaching straight up for fuel or straight down for CO2.
		 */
		float fuelUserProgress;
		float fuelAverageProgress;
		float co2UserProgress;
		float co2AverageProgress;

		int width;
		int height;

		float centerX;
		float centerY;

		public StatusBar(final Context context) {
			this(context, null);
		}

		public StatusBar(final Context context, final AttributeSet attrs) {
			this(context, attrs, 0);
		}

		public StatusBar(final Context context, final AttributeSet attrs, final int defStyle) {
			super(context, attrs, defStyle);

			ROUNDED_PAINT.setStyle(Paint.Style.STROKE);
			ROUNDED_PAINT.setStrokeJoin(Paint.Join.ROUND);
			ROUNDED_PAINT.setStrokeCap(Paint.Cap.ROUND);

			PROGRESS_TEXT_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);

			FUEL_USER_PROGRESS_OVAL = new RectF();
			FUEL_AVERAGE_PROGRESS_OVAL = new RectF();
			CO2_USER_PROGRESS_OVAL = new RectF();
			CO2_AVERAGE_PROGRESS_OVAL = new RectF();

			PROGRESS_TEXT_PATH = new Path();

			if (!isInEditMode()) {
				final Resources resources = context.getResources();

				radius = resources.getDimensionPixelSize(R.dimen.Results_Widget_StatusBar_ResultsView_radius);
				progressThickness = resources
								.getDimensionPixelSize(R.dimen.Results_Widget_StatusBar_ResultsView_progressThickness);
				horizontalOverflow = resources
								.getDimensionPixelSize(R.dimen.Results_Widget_StatusBar_ResultsView_horizontalOverflow);

				statusBaseCircleColor = resources
								.getColor(R.color.Results_Widget_StatusBar_ResultsView_baseColor);
				fuelUserProgressColor = resources
								.getColor(R.color.Results_Widget_StatusBar_ResultsView_fuelUserProgressColor);
				fuelAverageProgressColor = resources
								.getColor(R.color.Results_Widget_StatusBar_ResultsView_fuelAverageProgressColor);
				co2UserProgressColor = resources
								.getColor(R.color.Results_Widget_StatusBar_ResultsView_co2UserProgressColor);
				co2AverageProgressColor = resources
								.getColor(R.color.Results_Widget_StatusBar_ResultsView_co2AverageProgressColor);

				baseCircleThickness = resources
								.getDimensionPixelSize(R.dimen.Results_Widget_StatusBar_ResultsView_baseCircleThickness);

				textSize = resources.getDimensionPixelSize(R.dimen.Results_Widget_StatusBar_ResultsView_textSize);
				textPadding = resources.getDimensionPixelSize(R.dimen.Results_Widget_StatusBar_ResultsView_textPadding);
				
				textYou = resources.getString(R.string.results_status_bar_label_you);
				textAverageUser = resources.getString(R.string.results_status_bar_label_average);
			}

			// Averages default to the midpoint, which is what efficiency 0 maps to.
			co2AverageProgress = 0.5f;
			fuelAverageProgress = 0.5f;

			// Path corners are rounded with a radius equal to the stroke thickness. This runs
			// after the dimensions load, so in edit mode it uses 0.
			ROUNDED_PAINT.setPathEffect(new CornerPathEffect(progressThickness));

			PROGRESS_TEXT_PAINT.setColor(Color.WHITE);
			PROGRESS_TEXT_PAINT.setTextAlign(Paint.Align.RIGHT);
			PROGRESS_TEXT_PAINT.setTextSize(textSize);
		}

		void setFuelEfficiency(final float efficiency) {
			// Values outside [-1, 1], and NaN, fail this test, so the previous progress stays.
			if (efficiency >= -1 && efficiency <= 1) {
				// Non-negative efficiency maps onto [0.5, 1] and is then capped, so 0.6 gives 0.8
				// and 1 gives 0.975. Negative efficiency maps onto [0, 0.5), so -0.6 gives 0.2 and
				// -1 gives 0, which draws nothing.
				final float userProgress = efficiency >= 0 ? Math.min(MAX_PROGRESS, (efficiency + 1f) * 0.5f)
								: (1 - Math.abs(efficiency)) * 0.5f;

				// The view redraws only when the fraction actually changes.
				if (fuelUserProgress != userProgress) {
					fuelUserProgress = userProgress;
					invalidate();
				}
			}
		}

		// the user progress is provided relative to the positive side, but the actual on screen value is relative to
		// the negative side
		void setCO2Efficiency(final float efficiency) {
			if (efficiency >= -1 && efficiency <= 1) {
				// Negating first makes CO2 efficiency 0.6 draw at 0.2 and -0.6 draw at 0.8.
				final float converted = efficiency * -1;
				final float userProgress = converted >= 0 ? Math.min(MAX_PROGRESS, (converted + 1f) * 0.5f)
								: (1 - Math.abs(converted)) * 0.5f;

				if (co2UserProgress != userProgress) {
					co2UserProgress = userProgress;
					invalidate();
				}
			}
		}

		@Override
		protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
			// The super result is replaced below, so the parent's constraints do not change this
			// size.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);

			// The height fits the radius plus a ring and the base thickness on each side, and the
			// width adds the overflow on both sides. For example, radius 100, thickness 10, base 2
			// and overflow 20 give 264 x 224.
			final int size = (radius + progressThickness + baseCircleThickness) * 2;

			setMeasuredDimension(horizontalOverflow * 2 + size, size);
		}

		@Override
		protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);

			width = w;
			centerX = w / 2;

			height = h;
			centerY = h / 2;

			final float statusHalfThickness = progressThickness / 2;
			final float baseCircleHalfThickness = baseCircleThickness / 2;
			
			// The outer ring is inset by half the stroke plus half the base so its stroke stays
			// inside the view. Its centerline radius is radius + (thickness + base) / 2, which
			// puts its inner edge at radius + base / 2.
			FUEL_USER_PROGRESS_OVAL.set(horizontalOverflow
							+ statusHalfThickness
							+ baseCircleHalfThickness,
							statusHalfThickness
							+ baseCircleHalfThickness,
							width
							- horizontalOverflow
							- statusHalfThickness
							- baseCircleHalfThickness,
							height
							- statusHalfThickness
							- baseCircleHalfThickness);

			// The inner ring sits one thickness plus base further in, with its centerline at
			// radius - (thickness + base) / 2. The base circle of width base then exactly fills
			// the gap between the two rings.
			FUEL_AVERAGE_PROGRESS_OVAL.set(FUEL_USER_PROGRESS_OVAL.left + progressThickness
							+ baseCircleThickness,
							FUEL_USER_PROGRESS_OVAL.top + progressThickness
							+ baseCircleThickness,
							FUEL_USER_PROGRESS_OVAL.right - progressThickness
							- baseCircleThickness,
							FUEL_USER_PROGRESS_OVAL.bottom - progressThickness
							- baseCircleThickness);

			// CO2 reuses the fuel rings because its arcs take the lower half of the same circles.
			CO2_USER_PROGRESS_OVAL.set(FUEL_USER_PROGRESS_OVAL);
			CO2_AVERAGE_PROGRESS_OVAL.set(FUEL_AVERAGE_PROGRESS_OVAL);
		}

		@Override
		protected void onDraw(final Canvas canvas) {
			super.onDraw(canvas);

			PAINT.setStyle(Paint.Style.STROKE);
			PAINT.setStrokeWidth(progressThickness);
			ROUNDED_PAINT.setStrokeWidth(progressThickness);

			// Every arc is drawn with round caps and then with plain ends, all before any label,
			// so the text lands on top of all four arcs.
			drawRoundedProgress(canvas, fuelUserProgress, FUEL_USER_PROGRESS_OVAL,
							fuelUserProgressColor, false);
			drawRoundedProgress(canvas, fuelAverageProgress, FUEL_AVERAGE_PROGRESS_OVAL,
							fuelAverageProgressColor, false);
			drawRoundedProgress(canvas, co2UserProgress, CO2_USER_PROGRESS_OVAL, co2UserProgressColor, true);
			drawRoundedProgress(canvas, co2AverageProgress, CO2_AVERAGE_PROGRESS_OVAL, co2AverageProgressColor,
							true);

			drawProgress(canvas, fuelUserProgress, FUEL_USER_PROGRESS_OVAL, fuelUserProgressColor, false);
			drawProgress(canvas, fuelAverageProgress, FUEL_AVERAGE_PROGRESS_OVAL, fuelAverageProgressColor,
							false);
			drawProgress(canvas, co2UserProgress, CO2_USER_PROGRESS_OVAL, co2UserProgressColor, true);
			drawProgress(canvas, co2AverageProgress, CO2_AVERAGE_PROGRESS_OVAL, co2AverageProgressColor, true);

			drawProgressText(canvas, textYou, fuelUserProgress, FUEL_USER_PROGRESS_OVAL, false);
			drawProgressText(canvas, textAverageUser, fuelAverageProgress, FUEL_AVERAGE_PROGRESS_OVAL, false);
			drawProgressText(canvas, textYou, co2UserProgress, CO2_USER_PROGRESS_OVAL, true);
			drawProgressText(canvas, textAverageUser, co2AverageProgress, CO2_AVERAGE_PROGRESS_OVAL, true);

			// The base circle and the lines are drawn last so they stay visible over the ends of
			// the arcs.
			PAINT.setColor(statusBaseCircleColor);
			PAINT.setStrokeWidth(baseCircleThickness);
			canvas.drawCircle(centerX, centerY, radius, PAINT);

			PAINT.setStrokeWidth(1);
			// Each line runs in from a side edge along the horizontal diameter, where every arc
			// starts or ends, reaching three stroke thicknesses past the overflow margin.
			final float horizontalLineDepth = horizontalOverflow + 3 * progressThickness;
			
			canvas.drawLine(0, centerY, horizontalLineDepth, centerY, PAINT);
			canvas.drawLine(width - horizontalLineDepth, centerY, width, centerY, PAINT);
		}

		private void drawProgress(final Canvas canvas, final float progress, final RectF oval,
						final int color, final boolean reversed) {
			if (progress <= 0) {
				return;
			}

			PAINT.setColor(color);

			if (!reversed) {
				// Angle 180 is the left point, and a positive sweep goes clockwise on screen, over
				// the top.
				canvas.drawArc(oval, 180, 180 * progress, false, PAINT);
			} else {
				final float progressDegrees = 180 * progress;

				// Starting at 180 minus the sweep and ending at 180 draws the arc up through the
				// lower half, finishing at the same left point as the fuel arc.
				canvas.drawArc(oval, 180 - progressDegrees, progressDegrees, false, PAINT);
			}
		}

		private void drawRoundedProgress(final Canvas canvas, final float progress, final RectF oval,
						final int color, final boolean reversed) {
			if (progress <= 0) {
				return;
			}

			ROUNDED_PAINT.setColor(color);

			if (!reversed) {
				canvas.drawArc(oval, 180, 180 * progress, false, ROUNDED_PAINT);
			} else {
				final float progressDegrees = 180 * progress;

				canvas.drawArc(oval, 180 - progressDegrees, progressDegrees, false, ROUNDED_PAINT);
			}
		}

		private void drawProgressText(final Canvas canvas, final String text, final float progress,
						final RectF oval, final boolean reversed) {
			// Labels are skipped when the arc is 9 degrees or shorter.
			if (progress <= 0 || progress <= MIN_PROGRESS_TO_DRAW_TEXT) {
				return;
			}

			PROGRESS_TEXT_PATH.reset();

			if (!reversed) {
				// Text runs along the arc from the left point. Right alignment puts its end at the
				// tip of the arc, and textPadding shifts it off the path.
				PROGRESS_TEXT_PATH.addArc(oval, 180, 180 * progress);

				canvas.drawTextOnPath(text, PROGRESS_TEXT_PATH, 0, textPadding, PROGRESS_TEXT_PAINT);
			} else {
				// A negative sweep traces the CO2 arc downward from the left point, so the text
				// still starts at the shared anchor and reads toward the tip.
				PROGRESS_TEXT_PATH.addArc(oval, 180, -(180 * progress));

				canvas.drawTextOnPath(text, PROGRESS_TEXT_PATH, 0, textPadding, PROGRESS_TEXT_PAINT);
			}

		}
	}
}
