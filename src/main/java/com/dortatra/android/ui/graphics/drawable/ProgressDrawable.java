package com.dortatra.android.ui.graphics.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * A generic <em>progress</em> drawable.
 * <p>Draw a determinate progress specific drawable.</p>
 * <p>Background procedure also includes the capability of
 * wrapping another {@linkplain Drawable}.</p>
 *
 * @see Drawable
 */
public class ProgressDrawable extends Drawable implements Cloneable {

/**
 * A determinable progress direction-specific type.
 * <ul><li><em>Default</em>: {@link ProgressDirection#TO_RIGHT}.</li>
 * </ul>
 * @see ProgressDrawable
 */
public enum ProgressDirection {
    TO_LEFT, TO_RIGHT, FROM_CENTER, TO_CENTER
}

//==============================================================
// Constants

    /** The amount subtracted before taking the ceiling in a backward rounding. */
    private static final float ROUND_FACTOR = 0.5f;

//==============================================================
// Runnables, objects and members

    Rect BOUNDS = new Rect();
    Rect DRAW_BOUNDS = new Rect();
    Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The current drawable's progress direction. */
    ProgressDirection mDirection = ProgressDirection.TO_RIGHT;

    /** Designate the current center point. */
    int mRectCenter;

    /** Designate the full current width. */
    int mRectWidth;

    float mProgress;

//==============================================================
// Constructor

    /**
     * Wrap a given drawable in a new {@linkplain ProgressDrawable} instance.
     * <p>A given {@linkplain ProgressDrawable} is returned as it is.</p>
     *
     * @param drawable The {@linkplain Drawable} to wrap.
     * @return A {@linkplain ProgressDrawable} instance.
     */
    public static ProgressDrawable wrap(Drawable drawable) {
        // An existing ProgressDrawable is returned as it is, never wrapped a second time.
        return (drawable instanceof ProgressDrawable)
                ? (ProgressDrawable) drawable : new Wrapper(drawable);
    }

//==============================================================
// Methods and implementations

    /**
     * {@inheritDoc}
     * <p>The direction, progress, bounds, color filter, color and alpha
     * are copied to the clone.</p>
     */
    @Override
    public ProgressDrawable clone() {
        try {
            ProgressDrawable drawable = (ProgressDrawable) super.clone();
            drawable.BOUNDS = new Rect();
            drawable.DRAW_BOUNDS = new Rect();
            drawable.PAINT = new Paint(PAINT);
            drawable.mDirection = mDirection;
            drawable.mProgress = mProgress;
            // The copy is refreshed through setters, so overrides such as Wrapper.setProgressColor
            // also run for the clone.
            drawable.updateRect(BOUNDS);
            drawable.setColorFilter(PAINT.getColorFilter());
            drawable.setProgressColor(PAINT.getColor());
            drawable.setAlpha(PAINT.getAlpha());
            return drawable;
        } catch(CloneNotSupportedException e) {
            // Unreachable: this class implements Cloneable, so Object.clone does not throw here.
            throw new AssertionError();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        switch(mDirection) {
            case FROM_CENTER:
            case TO_CENTER:
                // Center directions draw two halves, each computed by its own updateDrawingBounds
                // call before its rect is drawn.
                updateDrawingBounds(true);
                canvas.drawRect(DRAW_BOUNDS, PAINT);
                updateDrawingBounds(false);
                canvas.drawRect(DRAW_BOUNDS, PAINT);
                break;

            case TO_LEFT:
            case TO_RIGHT:
                updateDrawingBounds(true);
                canvas.drawRect(DRAW_BOUNDS, PAINT);
                break;
        }
    }

    /**
     * Retrieve this {@linkplain ProgressDrawable}'s direction ({@linkplain #mDirection}).
     *
     * @return The {@link ProgressDirection} of this drawable.
     */
    public ProgressDirection getProgressDirection() {
        return mDirection;
    }

    /**
     * Set this {@linkplain ProgressDrawable}'s {@linkplain #mDirection direction}.
     * <p><strong>Note:</strong> if <em>null</em> is specified for the {@linkplain ProgressDirection},
     * this method will have absolutely no effect.</p>
     *
     * @param direction The new {@linkplain ProgressDirection}.
     */
    public void setProgressDirection(ProgressDirection direction) {
        // A null direction is ignored and the current one is kept.
        if(direction != null) this.mDirection = direction;
    }

    /**
     * Retrieve this {@linkplain ProgressDrawable}'s {@linkplain #mProgress progress ratio}.
     *
     * @return A <em>float progress</em> value.
     * @see #setProgress(float)
     */
    public float getProgress() {
        return mProgress;
    }

    /**
     * Set this {@linkplain ProgressDrawable}'s {@linkplain #mProgress progress ratio}.
     * <p><strong>Note:</strong> the given <em>progress value</em> must fall within
     * the range from <em>0</em> to <em>1</em> inclusive, otherwise it is ignored.</p>
     *
     * @param progress The new <em>float progress</em> value.
     * @see #getProgress()
     */
    public void setProgress(float progress) {
        // Values outside 0..1, including NaN, fail the check and leave the progress unchanged.
        if(progress >= 0f && progress <= 1f) this.mProgress = progress;
    }

    @Override
    public void setBounds(Rect bounds) {
        super.setBounds(bounds);
        // Both overloads are overridden so that BOUNDS, the width and the center follow whichever
        // one callers use.
        updateRect(bounds);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        updateRect(left, top, right, bottom);
    }

    /**
     * Set this {@linkplain ProgressDrawable}'s progress {@linkplain Paint#setColor(int) color}.
     *
     * @param color Your new color.
     * @see #getProgressColor()
     */
    public void setProgressColor(int color) {
        PAINT.setColor(color);
    }

    /**
     * Retrieve this {@linkplain ProgressDrawable}'s progress color.
     *
     * @return The color as an <em>integer</em> value.
     * @see #setProgressColor(int)
     */
    public int getProgressColor() {
        return PAINT.getColor();
    }

    @Override
    public void setAlpha(int alpha) {
        PAINT.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        PAINT.setColorFilter(colorFilter);
    }

    /**
     * {@inheritDoc}
     * <p>Always return {@link PixelFormat#TRANSLUCENT}.</p>
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * This method's responsibility is to compute the current bounds to be drawn
     * into the underlying canvas.
     *
     * @param firstProgress True if the first progress section has to be draw.
     *                      False otherwise. This value is used only in the case
     *                      the current {@linkplain #mDirection} is defined as
     *                      {@linkplain ProgressDrawable.ProgressDirection#FROM_CENTER}
     *                      or {@linkplain ProgressDrawable.ProgressDirection#TO_CENTER}
     */
    void updateDrawingBounds(boolean firstProgress) {
        switch(mDirection) {
            case FROM_CENTER:
                if(firstProgress) {
                    DRAW_BOUNDS.right = mRectCenter;
                    // mRectWidth / 2 is integer division before the float multiply. A width of 101
                    // and a progress of 0.5 give 50 * 0.5 = 25, so the left half spans from center
                    // - 25 (rounded backward) to the center.
                    DRAW_BOUNDS.left = roundBackward(DRAW_BOUNDS.right - ((mRectWidth / 2) * mProgress));
                } else {
                    DRAW_BOUNDS.left = mRectCenter;
                    DRAW_BOUNDS.right = roundForward(DRAW_BOUNDS.left + ((mRectWidth / 2) * mProgress));
                }
                break;

            case TO_CENTER:
                if(firstProgress) {
                    DRAW_BOUNDS.left = BOUNDS.left;
                    DRAW_BOUNDS.right = roundForward(DRAW_BOUNDS.left + ((mRectWidth / 2) * mProgress));
                } else {
                    DRAW_BOUNDS.right = BOUNDS.right;
                    DRAW_BOUNDS.left = roundBackward(DRAW_BOUNDS.right - ((mRectWidth / 2) * mProgress));
                }
                break;

            case TO_LEFT:
                // Only the leading edge is set; the other edges keep the values set in updateRect.
                DRAW_BOUNDS.left = roundBackward(BOUNDS.right - (mRectWidth * mProgress));
                break;

            case TO_RIGHT:
                DRAW_BOUNDS.right = roundForward(BOUNDS.left + (mRectWidth * mProgress));
                break;
        }
    }

    /**
     * Round a floating point number backward.
     * <p>The used algorithm is <code>ceil(float - ROUND_FACTOR)</code> where
     * {@link #ROUND_FACTOR} is equal to <em>0.5</em>.</p>
     *
     * @param number The number to round.
     * @return An <em>integer</em> rounding.
     */
    int roundBackward(float number) {
        // Subtracting 0.5 before taking the ceiling rounds halves down: 10.5 gives 10, 10.4 gives 10,
        // and 10.0 gives 10.
        return (int) Math.ceil(number - ROUND_FACTOR);
    }

    /**
     * Round a floating point number forward, using {@link Math#round(float)}.
     *
     * @param number The number to round.
     * @return An <em>integer</em> rounding.
     */
    int roundForward(float number) {
        // Math.round rounds halves up: 10.5 gives 11 and 10.4 gives 10.
        return Math.round(number);
    }

    private void updateRect(Rect rect) {
        if (rect != null) {
            updateRect(rect.left, rect.top, rect.right, rect.bottom);
        } else {
            // A null rect sets all cached bounds to zero.
            updateRect(0, 0, 0, 0);
        }
    }

    private void updateRect(int left, int top, int right, int bottom) {
        BOUNDS.set(left, top, right, bottom);
        // DRAW_BOUNDS starts as the full bounds, so the one-sided directions, which set a single
        // edge, inherit the rest from here.
        DRAW_BOUNDS.set(left, top, right, bottom);

        mRectWidth = BOUNDS.width();
        // Integer halving: for left 10 and right 111 the width is 101 and the center is 111 - 50 =
        // 61.
        mRectCenter = (BOUNDS.right - (mRectWidth / 2));
    }

//==============================================================
// Internal and inner classes

    /**
     * An inner <em>wrapping</em> {@linkplain ProgressDrawable}.
     * <p>Draws a given {@linkplain Drawable} within the current progress bounds.</p>
     *
     * @see #draw(Canvas)
     */
    private static class Wrapper extends ProgressDrawable {

//==============================================================
// Initialization block

        Drawable drawable;

//==============================================================
// Constructor

        /**
         * Initiate.
         *
         * @param drawable The drawable to wrap.
         */
        Wrapper(Drawable drawable) {
            this.drawable = drawable;
        }

//==============================================================
// Methods and implementations

        @Override
        public ProgressDrawable clone() {
            Wrapper drawableWrapper = (Wrapper) super.clone();
            drawableWrapper.drawable = drawable;
            return drawableWrapper;
        }

        @Override
        public void draw(Canvas canvas) {
            // A null wrapped drawable draws nothing.
            if(drawable != null) {
                switch(mDirection) {
                    case FROM_CENTER:
                    case TO_CENTER:
                        updateDrawingBounds(true);
                        // One wrapped drawable serves both halves, so its bounds are reset before
                        // each draw.
                        drawable.setBounds(DRAW_BOUNDS);
                        drawable.draw(canvas);
                        updateDrawingBounds(false);
                        drawable.setBounds(DRAW_BOUNDS);
                        drawable.draw(canvas);
                        break;

                    case TO_LEFT:
                    case TO_RIGHT:
                        updateDrawingBounds(true);
                        drawable.setBounds(DRAW_BOUNDS);
                        drawable.draw(canvas);
                        break;
                }
            }
        }

        @Override
        public void setProgressColor(int color) {
            super.setProgressColor(color);
            // Only a ColorDrawable takes the progress color; other wrapped drawables keep their
            // own colors.
            if(drawable instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) drawable;
                colorDrawable.setColor(color);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            super.setAlpha(alpha);
            if(drawable != null) drawable.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            super.setColorFilter(colorFilter);
            if(drawable != null) drawable.setColorFilter(colorFilter);
        }
    }
}
