/*
 * Draws a faint fixed ring and an indicator drawable that spins counter-clockwise about the view's
 * centre. A runnable that reposts itself steps the angle and invalidates the view. Attaching to a
 * window starts it unless it is paused, and detaching pauses it, so after a detach it stays
 * stopped until resume is called. The view always measures to a fixed 230 dp square.
 */
package com.bellavio.fuelest.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bellavio.fuelest.R;

public class TrackingProgressBar extends View {
	
	private static final String TAG = "TrackingProgressBar";

	private static final int SIZE = 230;
	private static final int PROGRESS_PADDING = 10;
	private static final int PROGRESS_THICKNESS = 4;
	private static final int CIRCLE_THICKNESS = 2;
	
	private static final float PROGRESS_ROTATION_UPDATE_UNIT = 2.0f;
	/**
	 * Integer division gives 33 ms, about 30 steps a second. At 2 degrees a step that is about 60
	 * degrees a second, or one full turn in about 6 s.
	 */
	private static final int PROGRESS_ROTATION_UPDATE_INTERVAL = 1000 / 30;
	
	private final Paint CIRCLE_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Each run advances one step and posts itself again, so the loop goes on until pause removes
	 * it.
	 */
	private final Runnable UPDATE_PROGRESS_ROTATION = new Runnable() {

		@Override
		public void run() {
			updateProgressRotation();
			
			postDelayed(this, PROGRESS_ROTATION_UPDATE_INTERVAL);
		}
	};
	
	private final Drawable mProgressDrawable;
	private final float mProgressThickness;
	
	private int mSize;
	private float mProgressPadding;
	
	private float mProgressRotationDegrees;
	
	private boolean mPaused;
	
	public TrackingProgressBar(final Context context) {
		this(context, null);
	}
	
	public TrackingProgressBar(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public TrackingProgressBar(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		
		CIRCLE_PAINT.setColor(Color.parseColor("#44ffffff"));
		CIRCLE_PAINT.setStyle(Paint.Style.STROKE);
		
		final Resources resources = context.getResources();
		final float density = resources.getDisplayMetrics().density;
		
		// Dp constants are scaled by density, so at density 2 the view is 460 px.
		mSize = Math.round(SIZE * density);
		
		CIRCLE_PAINT.setStrokeWidth(Math.round(CIRCLE_THICKNESS * density));

		mProgressThickness = PROGRESS_THICKNESS * density;
		mProgressPadding = PROGRESS_PADDING * density;
		mProgressDrawable = resources.getDrawable(R.drawable.tracking_indicatorpng);
	}
	
	public void pause() {
		if (!mPaused) {
			mPaused = true;
			removeCallbacks(UPDATE_PROGRESS_ROTATION);
		}
	}
	
	public void resume() {
		// The paused check keeps resume from posting a second loop beside one that is already
		// running.
		if (mPaused) {
			mPaused = false;
			
			start();
		}
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		
		if (!mPaused) {
			start();
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		
		pause();
	}
	
	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// Measure specs are ignored, so the parent's constraints never change this size.
		setMeasuredDimension(mSize, mSize);
	}
	
	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		// The drawable covers the whole view, so rotating about the centre spins it in place.
		mProgressDrawable.setBounds(0, 0, w, h);
	}
	
	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		
		// At density 2 the ring radius is (460 - 8 - 4 - 20) / 2 = 214 px.
		canvas.drawCircle(mSize / 2,
						 mSize / 2,
						 (mSize - mProgressThickness - CIRCLE_PAINT.getStrokeWidth() - mProgressPadding)
						 	/ 2f,
						 CIRCLE_PAINT);
		
		// save and restore limit the rotation to the drawable.
		canvas.save();
		
		canvas.rotate(mProgressRotationDegrees, mSize / 2, mSize / 2);
		
		mProgressDrawable.draw(canvas);
		
		canvas.restore();
	}
	
	void updateProgressRotation() {
		mProgressRotationDegrees -= PROGRESS_ROTATION_UPDATE_UNIT;
		
		// The angle wraps from -2 to 360, and 360 draws the same as 0.
		if (mProgressRotationDegrees < 0) {
			mProgressRotationDegrees = 360;
		}
		
		invalidate();
	}
	
	private void start() {
		post(UPDATE_PROGRESS_ROTATION);
	}
}
