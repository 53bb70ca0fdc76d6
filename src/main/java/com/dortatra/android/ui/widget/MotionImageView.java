package com.dortatra.android.ui.widget;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.dortatra.android.ui.R;
import com.dortatra.android.ui.UiConfig;
import com.dortatra.android.ui.graphics.Color;
import com.dortatra.android.ui.sensor.GravityFilter;
import com.dortatra.android.ui.sensor.SensorFilter;
import com.dortatra.android.ui.util.BitmapUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * {@code MotionImageView} provides the capability of moving one image within the bounds of the
 * view in order to create a dynamic visual effect. Every time an image is set, it ensures the
 * image has a minimum set of predefined dimensions for the visual motion effect to be applicable
 * with a minimum amount of distortion.
 * <p/>
 * The {@link MotionImageView} supports the visual motion effect by using the
 * accelerometer {@link Sensor}.
 * <p/>
 * This view can be styled with
 * <blockquote><code>R.attr.uiMotionImageViewStyle</code></blockquote>
 * <p/>
 * In order to support the visual motion effect, the {@link android.content.pm.PackageManager}
 * should contain the
 * <blockquote><code>PackageManager.FEATURE_SENSOR_ACCELEROMETER</code></blockquote>
 * feature in order to be properly supported. In edit mode the feature is not checked.
 * <p/>
 * The default accelerometer delay is set to <code>SensorManager.SENSOR_DELAY_FASTEST</code>, but
 * can be changed through {@link #setAccelerometerSensorDelay(int)}.
 * <p/>
 * The asynchronous image processing, which is disabled by default, can be used to create the
 * scaled version of the image off the UI thread. The feature can be enabled/disabled through
 * {@link #setImageAsyncProcessingEnabled(boolean)}.
 * <p/>
 * The values of the accelerometer {@link Sensor} are filtered through
 * {@link GravityFilter#newHighPassFilter(float)} and then passed to
 * {@link #onSensorAccelerationChanged(float, float)}.
 * <p/>
 * A grid can be drawn over the image in order to spot acceleration
 * more easily by setting {@code true} to {@link #setGridDrawingEnabled(boolean)}.
 * The grid color can be changed through {@link #setGridColor(int)} and the size of the grid items
 * can be changed through {@link #setGridItemSize(int)}.
 */
public class MotionImageView extends ImageViewWidget
    implements SensorEventListener {

    private static final String TAG = "MotionImageView";

    /**
     * A flag indicating if logging is enabled or disabled for this {@code MotionImageView} class.
     */
    private static final boolean LOG_ENABLED = UiConfig.LIBRARY_LOG_ENABLED;

    /**
     * A flag indicating if debug logging is enabled or disabled for this {@code MotionImageView} class.
     */
    private static final boolean DEBUG_ENABLED = UiConfig.LIBRARY_DEBUG_LOG_ENABLED;

    /**
     * If the value of the acceleration along the x-axis or y-axis is
     * equal or higher to this value, the image will be moved accordingly.
     */
    private static final int MIN_ACCELERATION_DELTA = 1;

    /**
     * A flag indicating if the "Grid Drawing Enabled" property is enabled.
     */
    private static final int PFLAG_GRID_DRAWING_ENABLED = 0x08;

    /**
     * A flag indicating if the "Asynchronous Processing Enabled" property is enabled.
     */
    private static final int PFLAG_ASYNC_PROCESSING_ENABLED = 0x04;

    /**
     * A flag indicating if the {@link Sensor#TYPE_ACCELEROMETER} feature is supported by
     * this Android device.
     */
    private static final int PFLAG_ACCELERATION_SUPPORTED = 0x01;

    /**
     * A flag indicating if this view has already registered its {@link SensorEventListener} with
     * a {@link Sensor#TYPE_ACCELEROMETER} {@code Sensor} of the {@link SensorManager} and it is still
     * registered.
     */
    private static final int PFLAG_SENSOR_LISTENER_REGISTERED = 0x02;

    /**
     * A flag indicating if this view can be moved based on
     * the accelerometer {@link Sensor} of the {@code Device}.
     */
    private static final int PFLAG_ACCELERATION_DATA_ENABLED = 0x10;

    /**
     * A {@link Paint} shared between all the {@code MotionImageView} instances in order
     * to avoid allocation and draw the grid.
     */
    private static final Paint GRID_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Holds sub-pixel sensor movement carried over between events, as added up in
     * onSensorAccelerationChanged.
     */
    private float mXAccelerationBuffer;
    private float mYAccelerationBuffer;

    private SensorManager mSensorManager;

    private ExecutorService mExecutor;
    Handler mHandler;

    private final Context mContext;
    private int mPrivateFlags;
    private Drawable mPlaceHolderDrawable;
    private Drawable mImageDrawable;

    private float mOverflowRatio;
    private float mAccelerationSpeed;
    private int mAccelerometerDelay;

    private AccelerationInfo mAccelerationInfo;
    private Rect mDrawableBounds;
    private int mDrawableWidth;
    private int mDrawableHeight;

    private final boolean mReversedOrientation;

    private Bitmap mGridBitmap;
    private int mGridColor;
    private int mGridItemSize;

    private int mWidth;
    private int mHeight;

    private SensorFilter mGravityFilter;

    public MotionImageView(Context context) {
        this(context, null);
    }

    public MotionImageView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.uiMotionImageViewStyle);
    }

    public MotionImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPrivateFlags = 0;

        // region Fields

        mOverflowRatio = 0.25f;
        mGravityFilter = GravityFilter.newHighPassFilter(0.95f);
        mAccelerationSpeed = 1f;
        // 0 is the value of SensorManager.SENSOR_DELAY_FASTEST, so asking for that delay on a
        // fresh view changes nothing.
        mAccelerometerDelay = SensorManager.SENSOR_DELAY_FASTEST;

        mGridColor = Color.BLACK;

        // endregion

        mContext = context;

        final Resources res = context.getResources();
        // Used for the grid item size. 20dp at density 2 gives 40 px.
        final float density = res.getDisplayMetrics().density;

        // Captured once and final, so a later rotation that does not recreate the view keeps the
        // old axis mapping.
        mReversedOrientation = isInReversedOrientation();

        // In edit mode the support flag is never set, so no sensor listener is ever registered.
        if (!isInEditMode()) {
            updatePrivateFlags(PFLAG_ACCELERATION_SUPPORTED, context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER));
            if (!hasPrivateFlag(PFLAG_ACCELERATION_SUPPORTED) && LOG_ENABLED) {
                Log.v(TAG, "Accelerometer not available on the current Android device.");
            }
        }

        /* === GRID === */
        /* GRID 'Items' SIZE */
        mGridItemSize = Math.round(20f * density);

        final Resources.Theme theme = context.getTheme();
        if (theme != null) {
            final TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.Ui_Styleable_Widget_MotionImageView, defStyleAttr, 0);
            if (a != null) {
                int index;
                final int count = a.getIndexCount();
                for (int i = 0; i < count; ++i) {
                    index = a.getIndex(i);
                    if (index == R.styleable.Ui_Styleable_Widget_MotionImageView_uiMotionOverflowRatio) {
                        mOverflowRatio = a.getFloat(index, mOverflowRatio);
                    } else if (index == R.styleable.Ui_Styleable_Widget_MotionImageView_uiMotionAccelerationSpeed) {
                        mAccelerationSpeed = a.getFloat(index, mAccelerationSpeed);
                    }
                }
                // The TypedArray must be recycled after its values have been read.
                a.recycle();
            }
        }
    }

    //=============================================================================================
    // Public callbacks
    //=============================================================================================

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events are used only while the view is enabled and the listener flag is set. Only the x
        // and y of the filtered values are read.
        if (isEnabled() && hasPrivateFlag(PFLAG_SENSOR_LISTENER_REGISTERED) && event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            final float[] values = mGravityFilter.filterValues(event.values);
            onSensorAccelerationChanged(values[0], values[1]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Invoked when the accuracy of the registered sensor has changed.
    }

    /**
     * Sets the specified left and top position as the <code>acceleration</code>
     * of the image to draw.
     *
     * @param left The acceleration to apply on the x-axis.
     * @param top  The acceleration to apply on the y-axis.
     * @return {@code true} if the acceleration has been applied; false otherwise.
     * @see com.dortatra.android.ui.widget.MotionImageView#onAccelerate(float, float)
     * @see com.dortatra.android.ui.widget.MotionImageView#getAccelerationLeft()
     * @see com.dortatra.android.ui.widget.MotionImageView#getAccelerationTop()
     */
    public boolean setAcceleration(float left, float top) {
        // The position is the drawable's left and top offset. It is applied only within the range
        // AccelerationInfo allows.
        ensureAccelerationInfo();
        return setAccelerationInner(left, top);
    }

    /**
     * Returns acceleration applied on the x-axis through the left position
     * of the {@link Drawable} currently set on this {@code MotionImageView}.
     *
     * @return The left acceleration of this {@code MotionImageView}.
     * @see #setAcceleration(float, float)
     * @see #getAccelerationTop()
     */
    public float getAccelerationLeft() {
        // Before any drawable is configured, this returns 0.
        ensureAccelerationInfo();
        return mAccelerationInfo.acceleration.left;
    }

    /**
     * Returns acceleration applied on the y-axis through the top position
     * of the {@link Drawable} currently set on this {@code MotionImageView}.
     *
     * @return The top acceleration of this {@code MotionImageView}.
     * @see #setAcceleration(float, float)
     * @see #getAccelerationLeft()
     */
    public float getAccelerationTop() {
        ensureAccelerationInfo();
        return mAccelerationInfo.acceleration.top;
    }

    /**
     * Sets the speed or sensibility of the {@link Sensor} during the computation
     * of the linear acceleration on the x-axis and y-axis.
     * <p/>
     * For example, if <code>acceleration = 2</code>, the acceleration on the x-axis
     * will increase two times more than what the accelerometer can actually give.
     *
     * @param sensibility The sensibility of the acceleration; values lower than 0 will
     *                    be changed into 0.
     * @see #getAccelerationSpeed()
     */
    public void setAccelerationSpeed(float sensibility) {
        mAccelerationSpeed = Math.max(0f, sensibility);
    }

    /**
     * Returns the current speed or sensibility of the {@link Sensor} during the
     * computation of the linear acceleration on the x-axis and y-axis.
     *
     * @return The sensibility of the acceleration.
     * @see #setAccelerationSpeed(float)
     */
    public float getAccelerationSpeed() {
        return mAccelerationSpeed;
    }

    /**
     * Sets the amount of acceleration overflow expressed through a ratio of the view
     * dimensions (e.g. {@code 1} represents the width/height, {@code 0.25f} represents a quarter,
     * etc.). For example, if the value is <code>1</code>, the overflow for the width and height
     * will be equivalent to the width and height of this view, meaning the overall scaled
     * bitmap will be twice as big as the view.
     *
     * @param factor The acceleration overflow factor; values lower than 0 will be changed into 0.
     * @see #getAccelerationOverflowRatio()
     */
    public void setAccelerationOverflowRatio(float factor) {
        // The raw factor is compared before clamping, so any negative value rescales the bitmap as
        // if the ratio were 0.
        if (mOverflowRatio != factor) {
            mOverflowRatio = Math.max(0f, factor);
            scaleDrawableBitmapIfNeeded();
        }
    }

    /**
     * Returns the amount of acceleration overflow of this {@code MotionImageView}.
     *
     * @return The acceleration overflow factor.
     * @see #setAccelerationOverflowRatio(float)
     */
    public float getAccelerationOverflowRatio() {
        return mOverflowRatio;
    }

    /**
     * Sets the delay between each {@link Sensor} update. By default, this value is set to
     * <code>SensorManager.SENSOR_DELAY_FASTEST</code>.
     * <p/>
     * Possible values are:
     * <code>SensorManager.SENSOR_DELAY_NORMAL</code>,
     * <code>SensorManager.SENSOR_DELAY_GAME</code>,
     * <code>SensorManager.SENSOR_DELAY_UI</code> and
     * <code>SensorManager.SENSOR_DELAY_FASTEST</code>; other values are ignored.
     *
     * @param delay One of {@link SensorManager#SENSOR_DELAY_NORMAL},
     *              {@link SensorManager#SENSOR_DELAY_UI},
     *              {@link SensorManager#SENSOR_DELAY_GAME}, or
     *              {@link SensorManager#SENSOR_DELAY_FASTEST}.
     */
    public void setAccelerometerSensorDelay(int delay) {
        // Values outside the four SensorManager delays leave the current delay unchanged.
        if (mAccelerometerDelay != delay) {
            switch (delay) {
                case SensorManager.SENSOR_DELAY_FASTEST:
                case SensorManager.SENSOR_DELAY_GAME:
                case SensorManager.SENSOR_DELAY_NORMAL:
                case SensorManager.SENSOR_DELAY_UI:
                    mAccelerometerDelay = delay;
                    // Re-registers only if a listener is already active. Otherwise the new delay
                    // is used the next time the listener is registered.
                    if (hasPrivateFlag(PFLAG_SENSOR_LISTENER_REGISTERED)) {
                        setSensorListenerRegistered(true, true);
                    }
                    break;
            }
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        handleDrawableUpdated();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        handleDrawableUpdated();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        handleDrawableUpdated();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Enabling registers the sensor listener only while the view is attached, and disabling
        // removes it.
        setSensorListenerRegistered(enabled && getWindowToken() != null, false);
    }

    /**
     * Sets if this {@code MotionImageView} can use asynchronous image processing in order to
     * scale the bitmap of the set {@link Drawable}. By default, this property is set to
     * {@code false}.
     *
     * @param enabled {@code True} if this {@code MotionImageView} can use asynchronous
     *                image processing as soon as a {@link Bitmap} or {@link Drawable} is
     *                set; {@code false} otherwise.
     * @see #isImageAsyncProcessingEnabled()
     */
    public void setImageAsyncProcessingEnabled(boolean enabled) {
        updatePrivateFlags(PFLAG_ASYNC_PROCESSING_ENABLED, enabled);
    }

    /**
     * Returns if this {@code MotionImageView} is able to use asynchronous image processing
     * in order to scale the bitmap of the set {@link Drawable}.
     *
     * @return {@code True} if this {@code MotionImageView} is allowed to use asynchronous
     * image processing as soon as a {@link Bitmap} or {@link Drawable} is
     * set; {@code false} otherwise.
     * @see #setImageAsyncProcessingEnabled(boolean)
     */
    public boolean isImageAsyncProcessingEnabled() {
        return hasPrivateFlag(PFLAG_ASYNC_PROCESSING_ENABLED);
    }

    /**
     * Sets if this {@code MotionImageView} can draw a grid over the image to acceleration to
     * spot its "motion" more easily. By default, this property is set to {@code false}.
     *
     * @param enabled {@code True} if this {@code MotionImageView} can draw a grid over the image;
     *                {@code false} otherwise.
     * @see #setGridColor(int)
     * @see #setGridItemSize(int)
     * @see #isGridDrawingEnabled()
     */
    public void setGridDrawingEnabled(boolean enabled) {
        updatePrivateFlags(PFLAG_GRID_DRAWING_ENABLED, enabled);
        // Any existing grid bitmap is released when grid drawing is disabled.
        if (!createGridIfNeeded(false) && !enabled) {
            mGridBitmap = null;
        }
        invalidate();
    }

    /**
     * Returns if this {@code MotionImageView} is being allowed to draw a grid over the image
     * to acceleration its "motion" more easily.
     *
     * @return {@code True} if this {@code MotionImageView} is allowed to draw a grid
     * over the image; {@code false} otherwise.
     * @see #setGridDrawingEnabled(boolean)
     */
    public boolean isGridDrawingEnabled() {
        return hasPrivateFlag(PFLAG_GRID_DRAWING_ENABLED);
    }

    /**
     * Sets the color of the grid that will be drawn over the image of this {@code MotionImageView}.
     *
     * @param color The grid color to use.
     * @see #getGridColor()
     * @see #setGridDrawingEnabled(boolean)
     * @see #setGridItemSize(int)
     */
    public void setGridColor(int color) {
        if (mGridColor != color) {
            mGridColor = color;
            if (createGridIfNeeded(true)) {
                invalidate();
            }
        }
    }

    /**
     * Returns the color of the grid that is drawn over the image of this {@code MotionImageView}.
     *
     * @return The grid color.
     * @see #setGridColor(int)
     * @see #isGridDrawingEnabled()
     */
    public int getGridColor() {
        return mGridColor;
    }

    /**
     * Sets the size of the item drawn within the grid over the {@code MotionImageView}.
     *
     * @param size The size of each drawn item of the grid.
     * @see #setGridColor(int)
     * @see #setGridDrawingEnabled(boolean)
     */
    public void setGridItemSize(int size) {
        if (mGridItemSize != size) {
            mGridItemSize = size;
            if (createGridIfNeeded(true)) {
                invalidate();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to attachment so that a detached view receives no sensor events.
        if (isEnabled()) {
            setSensorListenerRegistered(true, false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setSensorListenerRegistered(false, false);
        if (mExecutor != null) {
            mExecutor.shutdown();
            mExecutor = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after super so that the drawable already has the bounds ImageView computed for it.
        configureDrawableBounds();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored first because both the grid and the scaling below read mWidth and mHeight.
        mWidth = w;
        mHeight = h;

        createGridIfNeeded(false);
        scaleDrawableBitmapIfNeeded();
    }

    //=============================================================================================
    // Protected callbacks
    //=============================================================================================

    /**
     * Called whenever
     * {@link android.widget.ImageView#setImageDrawable(Drawable)},
     * {@link android.widget.ImageView#setImageBitmap(Bitmap)} or
     * {@link android.widget.ImageView#setImageResource(int)}
     * is called, unless the bitmap of the new {@link Drawable} has been scaled synchronously.
     *
     * @param drawable The current drawable; may be {@code null}.
     */
    protected void onDrawableUpdated(Drawable drawable) {
    }

    /**
     * Called whenever the {@link Drawable} set on this {@code MotionImageView} has been
     * scaled.
     *
     * @param drawable A {@link Drawable} which has been scaled.
     */
    protected void onDrawableBitmapScaled(Drawable drawable) {
    }

    /**
     * Called whenever the image drawable drawn by this {@code MotionImageView} may be applied
     * by using the specified (filtered) acceleration values.
     *
     * @param xAxisDelta The acceleration value received on the x-axis since the last acceleration.
     * @param yAxisDelta The acceleration value received on the y-axis since the last acceleration.
     * @see #onAccelerate(float, float)
     */
    protected void onSensorAccelerationChanged(float xAxisDelta, float yAxisDelta) {
        // A speed of 0 skips everything, including buffering, so no motion builds up while the
        // speed is 0.
        if (mAccelerationSpeed != 0) {
            // In a 90 or 270 degree rotation the device's sensor x and y axes line up with the
            // screen's y and x axes, so the two readings are swapped.
            if (mReversedOrientation) {
                mXAccelerationBuffer += yAxisDelta * mAccelerationSpeed;
                mYAccelerationBuffer += xAxisDelta * mAccelerationSpeed;
            } else {
                mXAccelerationBuffer += xAxisDelta * mAccelerationSpeed;
                mYAccelerationBuffer += yAxisDelta * mAccelerationSpeed;
            }

            ensureAccelerationInfo();
            float newLeft = mAccelerationInfo.acceleration.left;
            float newTop = mAccelerationInfo.acceleration.top;
            boolean hasChanged = false;

            // Movement happens only after at least one whole pixel has built up, so small filtered
            // readings add up over several events instead of being lost.
            if (Math.abs(mXAccelerationBuffer) >= MIN_ACCELERATION_DELTA) {
                newLeft = mAccelerationInfo.acceleration.left + mXAccelerationBuffer;
                // Keeps only the fraction lost when newLeft is truncated. For example, left -20
                // and a buffer of 1.1 give newLeft -18.9, which moves the image to -18 and leaves
                // -0.9 in the buffer.
                mXAccelerationBuffer = newLeft - (int) newLeft;
                hasChanged = true;
            }

            if (Math.abs(mYAccelerationBuffer) >= MIN_ACCELERATION_DELTA) {
                newTop = mAccelerationInfo.acceleration.top + mYAccelerationBuffer;
                mYAccelerationBuffer = newTop - (int) newTop;
                hasChanged = true;
            }

            if (hasChanged) {
                // Both values are cut to whole pixels here. An axis that did not pass the
                // threshold keeps its current position, which setAccelerationInner then rejects as
                // unchanged.
                setAccelerationInner((int) newLeft, (int) newTop);
            }
        }
    }

    /**
     * Called when this {@code MotionImageView} will move the image drawable because of the
     * left and top position update.
     *
     * @param leftAcceleration The acceleration applied to the left position on the x-axis.
     * @param topAcceleration  The acceleration applied to the top position on the y-axis.
     * @see #onSensorAccelerationChanged(float, float)
     * @see #getAccelerationLeft()
     * @see #getAccelerationTop()
     */
    protected void onAccelerate(float leftAcceleration, float topAcceleration) {
        /* === DRAWABLE BOUNDS UPDATE === */
        mAccelerationInfo.acceleration.set(
                leftAcceleration,
                topAcceleration,
                leftAcceleration + mDrawableBounds.width(),
                topAcceleration + mDrawableBounds.height());

        // A redraw is requested only when a drawable exists to move.
        if (onAccelerationBoundsUpdated()) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // super.onDraw is not called, so the drawable is drawn at the bounds this view set and no
        // ImageView matrix is applied. Without a drawable the grid is not drawn either.
        if (mImageDrawable != null) {
            mImageDrawable.draw(canvas);
            if (hasPrivateFlag(PFLAG_GRID_DRAWING_ENABLED)) {
                canvas.drawBitmap(mGridBitmap, 0f, 0f, GRID_PAINT);
            }
        }
    }

    //=============================================================================================
    // Package callbacks
    //=============================================================================================

    /* package */
    void handleDrawableBitmapScaled(Bitmap drawableBitmap) {
        // Calls super directly so this view's setImageDrawable does not run handleDrawableUpdated
        // and scale the result again.
        super.setImageDrawable(new BitmapDrawable(getResources(), drawableBitmap));
        mImageDrawable = getDrawable();
        // Intrinsic sizes are refreshed before the bounds and acceleration info below are
        // computed, so those steps read the new sizes.
        onDrawableUpdated();
        configureDrawableBounds();
        configureAccelerationInfo();
        onDrawableBitmapScaled(mImageDrawable);
    }

    //=============================================================================================
    // Private members
    //=============================================================================================

    private void handleDrawableUpdated() {
        mImageDrawable = getDrawable();
        onDrawableUpdated();
        if (mImageDrawable != null) {
            // Synchronous scaling has already replaced the drawable and configured bounds through
            // handleDrawableBitmapScaled, so the rest of this method is skipped. In that case
            // onDrawableUpdated(Drawable) is not called.
            if (scaleDrawableBitmapIfNeeded()) {
                return;
            }

            configureDrawableBounds();
            configureAccelerationInfo();
        }
        onDrawableUpdated(mImageDrawable);
    }

    private void onDrawableUpdated() {
        if (mImageDrawable != null) {
            mDrawableWidth = mImageDrawable.getIntrinsicWidth();
            mDrawableHeight = mImageDrawable.getIntrinsicHeight();
        } else {
            mDrawableHeight = mDrawableWidth = 0;
        }
    }

    /**
     * @return {@code true} if the bitmap has been scaled synchronously;
     * {@code false} if no scaling was needed or the scaling runs asynchronously.
     * @see #handleDrawableBitmapScaled(Bitmap)
     */
    private boolean scaleDrawableBitmapIfNeeded() {
        boolean added = false;

        // Only a BitmapDrawable can be rescaled, and only after the view has a size. Other
        // drawables are used as they are.
        if (mImageDrawable instanceof BitmapDrawable && mWidth != 0 && mHeight != 0) {
            final Bitmap drawableBitmap = ((BitmapDrawable) mImageDrawable).getBitmap();
            // The bitmap is scaled to the view size plus the overflow ratio on each axis. For
            // example, a 400x300 view with ratio 0.25 needs a 500x375 bitmap.
            final int desiredWidth = Math.round(mWidth * (mOverflowRatio + 1f));
            final int desiredHeight = Math.round(mHeight * (mOverflowRatio + 1f));

            // The MotionImageView will scale the bitmap of the BitmapDrawable only if the size
            // of the bitmap doesn't match the required size (taking into account the overflow
            // ratio)
            if (drawableBitmap.getWidth() != desiredWidth ||
                    drawableBitmap.getHeight() != desiredHeight) {
                // The async path returns false, so the caller configures the unscaled drawable for
                // now. The scaled one replaces it when the handler message arrives.
                if (hasPrivateFlag(PFLAG_ASYNC_PROCESSING_ENABLED)) {
                    // Asynchronous scaling
                    ensureExecutor();
                    mExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the single worker thread. The scaled bitmap goes back
                            // through mHandler so that the drawable swap happens on the thread
                            // that created the handler.
                            mHandler.obtainMessage(
                                    0,
                                    BitmapUtils.scaleBitmap(
                                            drawableBitmap, desiredWidth, desiredHeight)
                            ).sendToTarget();
                        }
                    });
                } else {
                    // Synchronous scaling
                    handleDrawableBitmapScaled(BitmapUtils.scaleBitmap(
                            drawableBitmap,
                            desiredWidth,
                            desiredHeight));
                    added = true;
                }
            }
        }

        return added;
    }

    private void configureDrawableBounds() {
        ensureDrawableBounds();
        if (mImageDrawable != null) {
            // Copies the bounds ImageView assigned during layout. configureAccelerationInfo then
            // overwrites the drawable's bounds with the centred rect.
            mDrawableBounds.set(mImageDrawable.getBounds());
        } else {
            mDrawableBounds.set(0, 0, 0, 0);
        }
        // Every layout pass goes through here and re-centres the image, which drops any offset the
        // sensor had built up.
        configureAccelerationInfo();
        if (DEBUG_ENABLED) {
            Log.d(TAG, "Drawable bounds configured to(" + mDrawableBounds.toString() + ").");
        }
    }

    /**
     * Computes the acceleration boundaries and others based on the size of the {@link Drawable}
     * and {@code this} {@code MotionImageView} and places the image drawable in the middle of this
     * view.
     */
    private void configureAccelerationInfo() {
        ensureDrawableBounds();
        ensureAccelerationInfo();
        // The overflow is how far the drawable extends past the view. With a 500x375 drawable in a
        // 400x300 view it is 100x75.
        mAccelerationInfo.imageHorizontalOverflow = mDrawableWidth - mWidth;
        mAccelerationInfo.imageVerticalOverflow = mDrawableHeight - mHeight;
        // Centres the drawable. In the example above, the acceleration rect becomes (-50, -37.5,
        // 450, 337.5).
        mAccelerationInfo.acceleration.set(
                -(mAccelerationInfo.imageHorizontalOverflow / 2f),
                -(mAccelerationInfo.imageVerticalOverflow / 2f),
                mWidth + mAccelerationInfo.imageHorizontalOverflow / 2f,
                mHeight + mAccelerationInfo.imageVerticalOverflow / 2f);
        // Recomputed from the current view size, so any acceleration check depends on
        // onSizeChanged having run.
        mAccelerationInfo.viewBoundaries.set(0, 0, mWidth, mHeight);
        if (DEBUG_ENABLED) {
            Log.d(TAG, "Configured acceleration info to(" + mAccelerationInfo.toString() + ").");
        }
        // Pushes the centred rect into the drawable's bounds but does not invalidate. Callers that
        // need a redraw must request it.
        onAccelerationBoundsUpdated();
    }

    private boolean setAccelerationInner(float newLeft, float newTop) {
        boolean hasChanged = false;
        // Each axis is checked separately, so a move can apply on one axis while the other keeps
        // its value.
        final boolean acceleratedLeft = mAccelerationInfo.canAccelerateLeft(newLeft);
        final boolean acceleratedTop = mAccelerationInfo.canAccelerateTop(newTop);

        if (acceleratedLeft || acceleratedTop) {
            onAccelerate(
                    acceleratedLeft ? newLeft : mAccelerationInfo.acceleration.left,
                    acceleratedTop ? newTop : mAccelerationInfo.acceleration.top);
            hasChanged = true;
        }
        return hasChanged;
    }

    private boolean onAccelerationBoundsUpdated() {
        boolean hasChanged = false;
        if (mImageDrawable != null) {
            hasChanged = true;
            mImageDrawable.setBounds(mAccelerationInfo.accelerationBounds());
        }
        return hasChanged;
    }

    private void setSensorListenerRegistered(boolean registered, boolean changeDelay) {
        if (hasPrivateFlag(PFLAG_ACCELERATION_SUPPORTED)) {
            ensureSensorManager();
            // Only the (false, false) call unregisters. Any call with changeDelay set registers
            // again, and an existing registration is dropped first so the new delay takes effect.
            if (!registered && !changeDelay) {
                mSensorManager.unregisterListener(this);
            } else {
                if (hasPrivateFlag(PFLAG_SENSOR_LISTENER_REGISTERED) && changeDelay) {
                    mSensorManager.unregisterListener(this);
                }
                mSensorManager.registerListener(
                        this,
                        mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                        mAccelerometerDelay);
            }
            // The flag follows the requested state, not whether registerListener succeeded.
            // Without accelerometer support the flag stays clear, so onSensorChanged ignores every
            // event.
            updatePrivateFlags(PFLAG_SENSOR_LISTENER_REGISTERED, registered);
        }
    }

    private boolean createGridIfNeeded(boolean forceCreation) {
        // Short-circuits on the grid flag, then builds a grid only when forced or when none exists
        // yet. It returns false when the view has no size, because createGrid returns null.
        return hasPrivateFlag(PFLAG_GRID_DRAWING_ENABLED) &&
                (forceCreation || mGridBitmap == null) &&
                (mGridBitmap = createGrid()) != null;
    }

    private Bitmap createGrid() {
        Bitmap bitmap = null;
        if (mWidth != 0 && mHeight != 0) {
            bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);

            // GRID_PAINT is static, so this colour stays on the shared paint after the last grid
            // build, whichever instance built it.
            GRID_PAINT.setColor(mGridColor);

            int i;
            // mGridItemSize must be positive, since a step of 0 never advances i.
            for (i = 0; i < mHeight; i += mGridItemSize) {
                canvas.drawLine(0, i, mWidth, i, GRID_PAINT);
            }
            // The closing line is drawn separately because the loop stops short of the edge. For
            // example, height 300 with item size 40 draws rows 0 to 280, then this one at 300.
            canvas.drawLine(0, mHeight, mWidth, mHeight, GRID_PAINT);

            for (i = 0; i < mWidth; i += mGridItemSize) {
                canvas.drawLine(i, 0, i, mHeight, GRID_PAINT);
            }
            canvas.drawLine(mWidth, 0, mWidth, mHeight, GRID_PAINT);
        }
        return bitmap;
    }

    private void ensureSensorManager() {
        if (mSensorManager == null) {
            mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        }
    }

    private void ensureDrawableBounds() {
        if (mDrawableBounds == null) {
            mDrawableBounds = new Rect();
        }
    }

    private void ensureAccelerationInfo() {
        if (mAccelerationInfo == null) {
            mAccelerationInfo = new AccelerationInfo();
        }
    }

    private void ensureExecutor() {
        if (mExecutor == null) {
            mExecutor = Executors.newSingleThreadExecutor();
            // The handler is created on the calling thread and bound to its looper. This is the
            // thread that later receives the scaled bitmaps.
            mHandler = new ImageHandler();
        }
    }

    private void updatePrivateFlags(int flag, boolean enabled) {
        if (enabled) {
            // Flags share one int, so each PFLAG value must be a distinct single bit.
            mPrivateFlags = mPrivateFlags | flag;
        } else {
            mPrivateFlags = mPrivateFlags & ~flag;
        }
    }

    private boolean hasPrivateFlag(int flag) {
        return (mPrivateFlags & flag) != 0;
    }

    /**
     * The orientation is reversed when the display is rotated by 90 or 270 degrees.
     */
    private boolean isInReversedOrientation() {
        final Context context = getContext();
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        switch (context.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                switch (wm.getDefaultDisplay().getRotation()) {
                    case Surface.ROTATION_90:
                    case Surface.ROTATION_270:
                        return true;
                    default:
                        return false;
                }
            case Configuration.ORIENTATION_LANDSCAPE:
                switch (wm.getDefaultDisplay().getRotation()) {
                    case Surface.ROTATION_90:
                    case Surface.ROTATION_270:
                        return true;
                    default:
                        return false;
                }
            default:
                return false;
        }
    }

    //=============================================================================================
    // MotionImageView.ImageHandler implementation
    //=============================================================================================

    final class ImageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Runs on the looper thread that created the handler and swaps in the scaled bitmap.
            handleDrawableBitmapScaled((Bitmap) msg.obj);
        }
    }

    //=============================================================================================
    // MotionImageView.AccelerationInfo implementation
    //=============================================================================================

    /**
     * Betters handle data about the possible acceleration a certain {@link Drawable} could have.
     */
    static final class AccelerationInfo {

        /**
         * Represents the current acceleration bounds of the bitmap
         * of the {@link Drawable} set on this {@code MotionImageView}.
         */
        final RectF acceleration;

        /**
         * Drawable size minus view size on each axis. A negative value means the drawable is
         * smaller than the view.
         */
        int imageHorizontalOverflow;
        int imageVerticalOverflow;

        /**
         * Represents the drawing boundaries of this {@code MotionImageView}.
         */
        final Rect viewBoundaries;

        public AccelerationInfo() {
            acceleration = new RectF();
            viewBoundaries = new Rect();
        }

        /**
         * Returns a {@link Rect} representing the bounds of the drawing of the bitmap image during
         * the acceleration movement. Do know that acceleration can be applied on the x-Axis
         * and/or the y-Axis.
         *
         * @return Acceleration bounds.
         */
        Rect accelerationBounds() {
            // Rounds the float position to whole pixels and allocates a new Rect on every call.
            return new Rect(
                    Math.round(acceleration.left),
                    Math.round(acceleration.top),
                    Math.round(acceleration.right),
                    Math.round(acceleration.bottom));
        }

        boolean canAccelerateLeft(float newLeft) {
            // A new left is accepted only if it differs from the current one and lies in [left -
            // overflow, left]. With an overflow of 100 and the view at 0, that range is [-100, 0].
            return newLeft != acceleration.left &&
                    newLeft >= viewBoundaries.left - imageHorizontalOverflow &&
                    newLeft <= viewBoundaries.left;
        }

        boolean canAccelerateTop(float newTop) {
            // A new top is accepted only if it differs and lies in [top - overflow, top].
            return newTop != acceleration.top &&
                    newTop >= viewBoundaries.top - imageVerticalOverflow &&
                    newTop <= viewBoundaries.top;
        }

        @Override
        public String toString() {
            return "AccelerationInfo[" +
                    "acceleration(" + acceleration.toString() + "), " +
                    "viewBoundaries(" + viewBoundaries.toString() + "), " +
                    "imageVOverflow(" + imageVerticalOverflow + "), " +
                    "imageHOverflow(" + imageHorizontalOverflow + ")]";
        }
    }
}
