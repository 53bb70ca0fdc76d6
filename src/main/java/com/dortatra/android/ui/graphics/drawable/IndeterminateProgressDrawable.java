package com.dortatra.android.ui.graphics.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple chain-loading progress bar.
 * <p>This class emulates changes in an element's progress that do not need
 * to be specifically known but require some visual representation. It is
 * the responsibility of the element using this class, to monitor any
 * progressive changes as entailed with such a situation.</p>
 * <p>Begin the progress loading {@link #start()}, and as soon as this needs
 * to finish, call {@link #stop()}. Either call may be made at any time
 * regardless of state, as the progress drawable will automatically perform
 * necessary checks.</p>
 *
 * @see Animatable
 * @see ProgressDrawable
 */
public class IndeterminateProgressDrawable extends ProgressDrawable implements Animatable {

    /** The default fraction of the width occupied by a single progress block. */
    public static final float PROGRESS_BLOCK_WIDTH_FRACTION = 0.5f;

    /** The default progress speed, when not explicitly specified. */
    public static final float PROGRESS_SPEED = 100;

    /** The per-frame delay normally observed by this progress drawable. */
    private static final long FRAME_DURATION = 1000 / 60;

    /** The divisor converting the progress speed into a per-frame position update. */
    private static final float SPEED_FRACTION_CONSTANT = 20f;

//==============================================================
// Runnables, objects and members

    /** The single-color progress; when set, no blocks are drawn. */
    IndeterminateProgress mIndeterminateProgress;

    private Runnable FRAME_UPDATE = new FrameUpdate();
    private List<ProgressBlock> recycledBlocks;

    private ProgressBlock mCurrentBlock;
    private Interpolator mInterpolator;

    private float mSeparatorWidth = 0;
    private float mBlockWidthFraction = PROGRESS_BLOCK_WIDTH_FRACTION;
    private float mProgressSpeed = PROGRESS_SPEED;
    private int mCurrentColorIndex = 0;
    private int mBlocksCount = 0;
    /**
     * Field initializers run in textual order, so mProgressSpeed is already set here. With the
     * default 100 and divisor 20 the step is 5 px per frame. setProgressSpeed recomputes it, and
     * never lets it fall below 1.
     */
    private int mProgressUpdate = Math.round(mProgressSpeed / SPEED_FRACTION_CONSTANT);
    private int[] colors = {};
    /**
     * PRIMARY_BLOCKS holds the left half in the center directions and every block otherwise.
     * SECONDARY_BLOCKS is used only by the center directions and matches PRIMARY_BLOCKS index by
     * index.
     */
    private List<ProgressBlock> PRIMARY_BLOCKS = new ArrayList<ProgressBlock>();
    private List<ProgressBlock> SECONDARY_BLOCKS = new ArrayList<ProgressBlock>();
    /**
     * Blocks recycled during the current frame, emptied by removeRecycledBlocks.
     */
    private List<ProgressBlock> currentlyRecycledBlocks = new ArrayList<ProgressBlock>(0);

    /** Flag that specifies whether the progress frame is currently updated. */
    boolean mRunning = false;
    boolean mStopRequested = false;

//==============================================================
// Constructor

    /**
     * Initiate this <em>IndeterminateProgressDrawable</em>.
     */
    public IndeterminateProgressDrawable() {
        // A new drawable is in single-color mode; blocks are used only after setColors receives
        // two or more colors.
        setSingleColor(Color.parseColor("#ff00ddff"));
    }

//==============================================================
// Field-specific access

    @Override
    public IndeterminateProgressDrawable clone() {
        final IndeterminateProgressDrawable drawable = (IndeterminateProgressDrawable) super.clone();
        drawable.colors = colors.clone();
        drawable.mSeparatorWidth = mSeparatorWidth;
        drawable.mInterpolator = mInterpolator;
        drawable.mProgressSpeed = mProgressSpeed;
        drawable.FRAME_UPDATE = drawable.new FrameUpdate();
        drawable.PRIMARY_BLOCKS = new ArrayList<ProgressBlock>();
        drawable.SECONDARY_BLOCKS = new ArrayList<ProgressBlock>();
        drawable.currentlyRecycledBlocks = new ArrayList<ProgressBlock>(0);
        drawable.recycledBlocks = null;
        drawable.mCurrentBlock = null;
        drawable.mBlocksCount = 0;
        drawable.mRunning = false;
        drawable.mStopRequested = false;
        if(mIndeterminateProgress != null) {
            drawable.mIndeterminateProgress = null;
            drawable.setSingleColor(mIndeterminateProgress.color);
        }
        return drawable;
    }

//==============================================================
// Methods and implementations

    /**
     * Begin this <em>IndeterminateProgressDrawable</em>.
     * <p>The progress drawable begins reacting only if not
     * currently {@linkplain #mRunning running}.</p>
     * <p>Initial tasks include scheduling the next frame
     * update, with a given {@linkplain #FRAME_DURATION delay},
     * and adding a block with the first color to the current
     * {@linkplain #PRIMARY_BLOCKS blocks}.</p>
     *
     * @see #stop()
     */
    @Override
    public void start() {
        // Repeated calls while running are ignored. updateFrame posts the first frame with a
        // delay, so that frame already sees mRunning set below.
        if(!mRunning) {
            /* Insert the first progress block (if available). */
            if(colors.length > 0) insertNewBlock(colors[0]);

            /* Schedule the next frame update. */
            updateFrame();

            /* Begin running. */
            mRunning = true;
            mStopRequested = false;
        }
    }

    /**
     * Cease any scheduled activity, unschedule and empty any pending blocks.
     * <p>When drawing blocks, the progress drawable only requests a stop and
     * waits until the last block has left the canvas; a single color progress
     * is stopped at once.</p>
     * <p>Pending but unscheduled recycled blocks are however not emptied.</p>
     *
     * @see #start()
     * @see #stopImmediate()
     */
    @Override
    public void stop() {
        // mStopRequested keeps a second call from doing anything while the blocks drain. A single
        // color has nothing to drain, so it stops at once.
        if(mRunning && !mStopRequested) {
            if(mIndeterminateProgress != null) stopInner();
            else mStopRequested = true;
        }
    }

    /**
     * Stop this progress drawable immediately.
     * <p>Ideally, this is not meant to be used over {@link #stop()}.
     * However, in some cases, one might need to stop rendering immediately.</p>
     *
     * @see #stop()
     * @see #start()
     */
    public void stopImmediate() {
        // Unlike stop(), this also ends a running block animation at once and clears any pending
        // stop request.
        if(mRunning) stopInner();
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public void draw(Canvas canvas) {
        // A stopped drawable draws nothing, unlike the determinate ProgressDrawable.
        if(mRunning) {
            if(mIndeterminateProgress != null) mIndeterminateProgress.draw(canvas);
            else if(mBlocksCount > 0) {
                switch(mDirection) {
                    case FROM_CENTER:
                    case TO_CENTER:
                        // Primary and secondary lists have the same length in the center
                        // directions, so one index covers both halves.
                        for(int i = 0; i < mBlocksCount; i++) {
                            drawProgressBlock(PRIMARY_BLOCKS.get(i), canvas);
                            drawProgressBlock(SECONDARY_BLOCKS.get(i), canvas);
                        }
                        break;

                    case TO_LEFT:
                    case TO_RIGHT:
                        for(ProgressBlock block : PRIMARY_BLOCKS) drawProgressBlock(block, canvas);
                        break;
                }
            }
        }
    }

    @Override
    public void setProgressDirection(ProgressDirection direction) {
        super.setProgressDirection(direction);
        // The single-color progress keeps its own copy of the direction, so it is updated here as
        // well.
        if(mIndeterminateProgress != null) {
            mIndeterminateProgress.direction = direction;
        }
    }

    /**
     * Retrieve this <em>IndeterminateProgressDrawable's</em> {@linkplain #mInterpolator interpolator}.
     *
     * @return This drawable's {@linkplain #mInterpolator interpolator}.
     * @see #setInterpolator(Interpolator)
     */
    public Interpolator getInterpolator() {
        return mInterpolator;
    }

    /**
     * Set this <em>IndeterminateProgressDrawable's</em> {@linkplain #mInterpolator interpolator}.
     *
     * @param interpolator Your new {@linkplain #mInterpolator interpolator}.
     * @see #getInterpolator()
     */
    public void setInterpolator(Interpolator interpolator) {
        this.mInterpolator = interpolator;
    }

    /**
     * Retrieves the colors array used by this <em>IndeterminateProgressDrawable</em> to draw
     * the progress blocks.
     * <p><strong>Note:</strong> if this drawable is currently utilizing a single color, this
     * method returns a newly allocated array of size 1 containing this color.</p>
     *
     * @return The colors used by this drawable.
     * @see #setColors(int[])
     * @see #setSingleColor(int)
     */
    public int[] getColors() {
        // In block mode this returns the held array itself, not a copy.
        return mIndeterminateProgress == null ? colors : new int[]{mIndeterminateProgress.color};
    }

    /**
     * Set the array of colors used to draw the progress blocks.
     * <p>If array of size 1, the colors are handled using {@link #setSingleColor(int)}.
     * A null or empty array is ignored.</p>
     *
     * @param colors Your new colors array.
     * @see #getColors()
     * @see #setSingleColor(int)
     */
    public void setColors(int[] colors) {
        if(colors != null && colors.length > 0) {
            if(colors.length == 1) setSingleColor(colors[0]);
            else {
                mIndeterminateProgress = null;
                // The caller's array is stored as given; later blocks take their colors from it.
                this.colors = colors;
                if(mRunning && mBlocksCount == 0) insertNewBlock(colors[0]);
                invalidateSelf();
            }
        }
    }

    /**
     * Make this <em>IndeterminateProgressDrawable</em> draw a single color progress.
     * <p>Creates the single color progress (or updates its color if already present),
     * then empties all current and recycled blocks.</p>
     *
     * @param color This drawable's {@linkplain AbsProgress progress} color.
     */
    public void setSingleColor(int color) {
        if(mIndeterminateProgress == null) {
            mIndeterminateProgress = new IndeterminateProgress(color);
            // The new progress takes the current bounds and direction, since it may be created
            // after they were set.
            mIndeterminateProgress.setBounds(BOUNDS);
            mIndeterminateProgress.direction = mDirection;
        } else mIndeterminateProgress.setColor(color);
        // Switching to one color drops all blocks and releases the pool; accessRecycledBlocks
        // recreates the pool when needed.
        clearBlocks();
        clearRecycledBlocks();
        recycledBlocks = null;
        invalidateSelf();
    }

    /**
     * Retrieve this <em>IndeterminateProgressDrawable's</em> {@linkplain #mSeparatorWidth separator width}.
     *
     * @return This drawable's {@linkplain #mSeparatorWidth separator width}.
     * @see #setSeparatorWidth(float)
     */
    public float getSeparatorWidth() {
        return mSeparatorWidth;
    }

    /**
     * Set this <em>IndeterminateProgressDrawable's</em> {@linkplain #mSeparatorWidth separator width}.
     * <p><strong>Note:</strong> if a negative value is specified, this method will have
     * absolutely no effect.</p>
     *
     * @param separatorWidth Your new {@linkplain #mSeparatorWidth separator width}.
     * @see #getSeparatorWidth()
     */
    public void setSeparatorWidth(float separatorWidth) {
        if(separatorWidth >= 0) {
            this.mSeparatorWidth = separatorWidth;
            invalidateSelf();
        }
    }

    /**
     * Retrieve this <em>IndeterminateProgressDrawable's</em> {@linkplain #mProgressSpeed progress speed}.
     *
     * @return This drawable's {@linkplain #mProgressSpeed progress speed}.
     * @see #setProgressSpeed(float)
     */
    public float getProgressSpeed() {
        return mProgressSpeed;
    }

    /**
     * Set this <em>IndeterminateProgressDrawable's</em> {@linkplain #mProgressSpeed progress speed}.
     * <p><strong>Note:</strong> if a zero or negative value is specified, this method will
     * have absolutely no effect.</p>
     *
     * @param progressSpeed Your new {@linkplain #mProgressSpeed progress speed}.
     * @see #getProgressSpeed()
     */
    public void setProgressSpeed(float progressSpeed) {
        if(progressSpeed > 0) {
            this.mProgressSpeed = progressSpeed;
            // The per-frame step changes at once: a speed of 300 gives round(15) = 15 px per
            // frame.
            mProgressUpdate = Math.max(1, Math.round(mProgressSpeed / SPEED_FRACTION_CONSTANT));
        }
    }

    /**
     * Retrieve this <em>IndeterminateProgressDrawable's</em> {@linkplain #mBlockWidthFraction progress block width fraction}.
     *
     * @return This drawable's {@linkplain #mBlockWidthFraction progress block width fraction}.
     * @see #setProgressBlockWidthFraction(float)
     */
    public float getProgressBlockWidthFraction() {
        return mBlockWidthFraction;
    }

    /**
     * Set this <em>IndeterminateProgressDrawable's</em> {@linkplain #mBlockWidthFraction progress block width fraction}.
     * <p><strong>Note:</strong> if a zero or negative value is specified, or the
     * <em>fraction</em> is greater than <em>1.0</em> , this method will have
     * absolutely no effect.</p>
     *
     * @param fraction Your new {@linkplain #mBlockWidthFraction progress block width fraction}.
     * @see #getProgressBlockWidthFraction()
     */
    public void setProgressBlockWidthFraction(float fraction) {
        if(fraction > 0f && fraction <= 1f) {
            // Only blocks created after this call use the new fraction; existing ones keep their
            // final width.
            this.mBlockWidthFraction = fraction;
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Drawable.setBounds invokes this before ProgressDrawable updates BOUNDS, so the new
        // bounds are taken from the argument rather than from BOUNDS.
        if(mIndeterminateProgress != null) mIndeterminateProgress.setBounds(bounds);
    }

    /**
     * Compute all {@linkplain ProgressBlock blocks} for a single frame.
     * <p>The first block found out of the canvas is {@linkplain #recycleBlockAt(int) recycled},
     * then each remaining {@linkplain ProgressBlock} is moved accordingly.</p>
     * <p>Once the current block has reached its final width and no stop is requested,
     * a new block is {@linkplain #insertNewBlock(int) inserted}. Without any blocks,
     * the progress stops.</p>
     * <p><strong>Note:</strong> invalidation is handled in {@linkplain #updateFrame()}.</p>
     *
     * @see #updateFrame()
     * @see #recycleBlockAt(int)
     */
    void computeNextFrame() {
        // This ends the run when no block is left, which is how a requested stop completes once
        // the last block has been recycled.
        mRunning = mBlocksCount > 0;
        if(mRunning) {
            /* On each frame, recycle the first block out of bounds. */
            boolean recycled = false;
            int index = 0, boundary = 0;
            // The boundary is where primary blocks exit: x = 0 for blocks moving left,
            // BOUNDS.right for TO_RIGHT, and the center for TO_CENTER, whose primary blocks move
            // right towards it.
            switch(mDirection) {
                case TO_CENTER:
                    boundary = mRectCenter;
                    break;

                case TO_LEFT:
                case FROM_CENTER:
                    boundary = 0;
                    break;

                case TO_RIGHT:
                    boundary = BOUNDS.right;
                    break;
            }
            // Only primary blocks are tested. In the center directions the secondary twin moves by
            // the same step and is recycled at the same index. At most one block, or one pair, is
            // recycled per frame.
            for(ProgressBlock block : PRIMARY_BLOCKS) {
                if(block.isOutOfCanvas(boundary)) {
                    recycleBlockAt(index);
                    recycled = true;
                    break;
                }
                index++;
            }
            // Removal from the active lists is done after the loop, so the list being walked is
            // left untouched while it is iterated.
            if(recycled) removeRecycledBlocks();

            /* Update the position of each block currently in use. */
            for(int i = 0; i < mBlocksCount; i++) {
                // Primary and secondary lists stay the same length, so index i addresses a
                // mirrored pair. FROM_CENTER pushes the pair apart and TO_CENTER brings it
                // together.
                switch(mDirection) {
                    case FROM_CENTER:
                        PRIMARY_BLOCKS.get(i).updatePosition(-mProgressUpdate);
                        SECONDARY_BLOCKS.get(i).updatePosition(mProgressUpdate);
                        break;

                    case TO_CENTER:
                        PRIMARY_BLOCKS.get(i).updatePosition(mProgressUpdate);
                        SECONDARY_BLOCKS.get(i).updatePosition(-mProgressUpdate);
                        break;

                    case TO_LEFT:
                        PRIMARY_BLOCKS.get(i).updatePosition(-mProgressUpdate);
                        break;

                    case TO_RIGHT:
                        PRIMARY_BLOCKS.get(i).updatePosition(mProgressUpdate);
                        break;
                }
            }

            /* If the current block has reached its final width and stop isn't requested,
             * insert a new block using the next color in the sequence.
             */
            if((mCurrentBlock != null) && mCurrentBlock.hasFinalWidth && !mStopRequested) {
                insertNewBlock(nextColor());
            }
        } else stopInner();
    }

    /**
     * Update the current frame for this <em>IndeterminateProgressDrawable</em>.
     * <p>Update tasks include scheduling and drawing the next frame update.</p>
     *
     * @see #computeNextFrame()
     * @see #start()
     */
    void updateFrame() {
        // 1000 / 60 is integer division, so frames are 16 ms apart. scheduleSelf goes through the
        // drawable's callback; with no callback attached nothing is posted and the animation does
        // not advance.
        scheduleSelf(FRAME_UPDATE, SystemClock.uptimeMillis() + FRAME_DURATION);
        invalidateSelf();
    }

    /**
     * Draw an existing {@link ProgressBlock} onto {@linkplain Canvas}.
     * <p>Simply invoke {@linkplain ProgressBlock#draw(Canvas)} if the
     * {@linkplain ProgressBlock} is valid, otherwise do nothing.</p>
     *
     * @param block The current {@linkplain ProgressBlock}.
     * @param canvas The {@linkplain Canvas} on which to draw.
     */
    private void drawProgressBlock(ProgressBlock block, Canvas canvas) {
        if(block != null) block.draw(canvas);
    }

    /**
     * Inner tasks relating specifically to the stop methods.
     * <p>Cease the frame update cycle, unschedule any pending operations
     * and empty the current blocks.</p>
     * <p><strong>Note:</strong> the recycled blocks are not emptied.</p>
     *
     * @see #stop()
     * @see #stopImmediate()
     */
    private void stopInner() {
        mRunning = false;
        mStopRequested = false;
        unscheduleSelf(FRAME_UPDATE);
        clearBlocks();
    }

    /**
     * Insert a new {@linkplain ProgressBlock progress block} to the
     * {@linkplain #PRIMARY_BLOCKS primary} and, where the direction requires it,
     * {@linkplain #SECONDARY_BLOCKS secondary blocks list}.
     * <p>It then assigns this to the {@linkplain #mCurrentBlock current block}.
     * The new block starts at the offset of the current block, measured from the side
     * given by {@linkplain #mDirection}.</p>
     * <p>The {@linkplain #mBlocksCount blocks count} is updated afterwards.</p>
     *
     * @param color The new block's color.
     *
     * @see #createNextBlock(int, int, int, boolean)
     * @see #nextColor()
     */
    private void insertNewBlock(int color) {
        switch(mDirection) {
            case TO_LEFT:
                // Mirror of TO_RIGHT: offset is the gap between the right edge and the current
                // block, so the new block spans from the current block's right side to
                // BOUNDS.right and is flipped to lead with its left side.
                int offset = (mCurrentBlock != null) ? BOUNDS.right - mCurrentBlock.BOUNDS.right : 0;
                ProgressBlock block = createNextBlock(color, BOUNDS.right, -offset, true);
                PRIMARY_BLOCKS.add(mCurrentBlock = block.oppositeDirection(true));
                break;

            case TO_RIGHT:
                // The new block spans from the start edge to the current block's trailing edge,
                // closing the gap behind it. With BOUNDS.left 0 and the current block's left at 5,
                // it starts as 0..5.
                offset = (mCurrentBlock != null) ? mCurrentBlock.BOUNDS.left - BOUNDS.left : 0;
                PRIMARY_BLOCKS.add(mCurrentBlock = createNextBlock(color, BOUNDS.left, offset, true));
                break;

            case FROM_CENTER:
                // Both halves start at the center. The secondary block covers
                // center..center+offset on the right and leads with its right side; the primary
                // covers the mirrored span on the left and is flipped to lead with its left side.
                offset = (mCurrentBlock != null) ? mRectCenter - mCurrentBlock.BOUNDS.right : 0;
                SECONDARY_BLOCKS.add(createNextBlock(color, mRectCenter, offset, false));
                PRIMARY_BLOCKS.add(mCurrentBlock = createNextBlock(color, mRectCenter, -offset, true).oppositeDirection(true));
                break;

            case TO_CENTER:
                // The primary block grows rightward from BOUNDS.left. Its twin grows leftward from
                // BOUNDS.right over the same offset and is flipped to lead with its left side.
                offset = (mCurrentBlock != null) ? mCurrentBlock.BOUNDS.left - BOUNDS.left : 0;
                SECONDARY_BLOCKS.add(createNextBlock(color, BOUNDS.right, -offset, false).oppositeDirection(true));
                PRIMARY_BLOCKS.add(mCurrentBlock = createNextBlock(color, BOUNDS.left, offset, true));
                break;
        }
        // mBlocksCount always mirrors PRIMARY_BLOCKS.size() after an insertion.
        mBlocksCount = PRIMARY_BLOCKS.size();
    }

    /**
     * Retrieve the next color within this <em>IndeterminateProgressDrawable's</em>
     * {@linkplain #colors}, starting over from the first color after the last one.
     *
     * @return The next color to use for a {@linkplain ProgressBlock progress block}
     */
    private int nextColor() {
        // colors is never empty here, because a block exists only after start() found a first
        // color. An index past the end, for example after a shorter array was set, also wraps to
        // 0. With three colors the indices run 1, 2, 0, 1.
        if(mCurrentColorIndex >= colors.length - 1) {
            mCurrentColorIndex = 0;
            return colors[0];
        } else return colors[++mCurrentColorIndex];
    }

    /**
     * Create a new {@linkplain ProgressBlock progress block}, based on a given <em>start</em>
     * and <em>offset</em>, for the current {@linkplain ProgressDrawable.ProgressDirection direction}.
     * <p>If there are any {@linkplain #recycledBlocks recycled blocks} available, one
     * is reused, or otherwise a new one is instantiated.</p>
     * <p>The block's bounds span from <em>start</em> to <em>start + offset</em>, and its
     * final width is derived from {@linkplain #mRectWidth} and {@linkplain #mBlockWidthFraction}
     * (halved for the center directions).</p>
     *
     * @return The prepared block.
     * @see ProgressBlock#setBounds(int, int, int, int)
     * @see ProgressBlock#setFinalWidth(int)
     */
    private ProgressBlock createNextBlock(int color, int start, int offset, final boolean left) {
        // From here on offset holds an absolute x coordinate: start plus the signed distance
        // passed in.
        offset += start;

        /* If there are spare blocks, pick one and recreate it,
         * or otherwise instantiate a new one entirely.
         */
        final ProgressBlock block;
        if(hasRecycledBlocks()) {
            // Recycled blocks are taken from the end of the pool.
            block = recycledBlocks.remove(recycledBlocks.size() - 1);
            block.setColor(color);
        } else block = new ProgressBlock(color);

        /* Set the block's bounds according to the current offset, and its
         * final size dependant on the block width fraction.
         */
        switch(mDirection) {
            case TO_LEFT:
                block.setBounds(offset, BOUNDS.top, start, BOUNDS.bottom);
                // With a 400 px wide bounds and fraction 0.5 a block grows to 200 px.
                block.setFinalWidth(Math.round(mRectWidth * mBlockWidthFraction));
                break;

            case TO_RIGHT:
                block.setBounds(start, BOUNDS.top, offset, BOUNDS.bottom);
                block.setFinalWidth(Math.round(mRectWidth * mBlockWidthFraction));
                break;

            case FROM_CENTER:
                // left tells on which side of start the block lies, since start is the center here
                // and the offset may fall on either side.
                block.setBounds(left ? offset : start, BOUNDS.top, left ? start : offset, BOUNDS.bottom);
                // The center directions halve the width per side: 400 px at fraction 0.5 gives 100
                // px.
                block.setFinalWidth(Math.round(mRectWidth / 2f * mBlockWidthFraction));
                break;

            case TO_CENTER:
                block.setBounds(left ? start : offset, BOUNDS.top, left ? offset : start, BOUNDS.bottom);
                block.setFinalWidth(Math.round(mRectWidth / 2f * mBlockWidthFraction));
                break;
        }

        return block;
    }

    /**
     * Empty the {@linkplain #PRIMARY_BLOCKS primary} and
     * {@linkplain #SECONDARY_BLOCKS secondary blocks list(s)},
     * and reset the {@linkplain #mCurrentBlock current block state}.
     * <p><strong>Note:</strong> this method does not empty the
     * {@linkplain #recycledBlocks} pool.</p>
     *
     * @see #recycledBlocks
     * @see #clearRecycledBlocks()
     */
    private void clearBlocks() {
        // Blocks cleared here are dropped, not returned to the pool.
        PRIMARY_BLOCKS.clear();
        SECONDARY_BLOCKS.clear();
        mBlocksCount = 0;
        mCurrentBlock = null;
    }

    /**
     * Clear all pending {@linkplain #recycledBlocks recycled blocks}.
     */
    private void clearRecycledBlocks() {
        if(hasRecycledBlocks()) recycledBlocks.clear();
    }

    private List<ProgressBlock> accessRecycledBlocks() {
        // Created lazily because setSingleColor sets the pool to null. hasRecycledBlocks creates
        // it as a side effect.
        return recycledBlocks == null ? (recycledBlocks = new ArrayList<ProgressBlock>())
                : recycledBlocks;
    }

    /**
     * Invoke {@linkplain #recycleBlock(ProgressBlock) block recycling} on all
     * {@linkplain ProgressBlock} elements accessible at a given <em>index</em>.
     *
     * @param index The targeted block position.
     * @see #recycleBlock(ProgressBlock)
     */
    private void recycleBlockAt(int index) {
        switch(mDirection) {
            case FROM_CENTER:
            case TO_CENTER:
                recycleBlock(PRIMARY_BLOCKS.get(index));
                recycleBlock(SECONDARY_BLOCKS.get(index));
                break;

            case TO_LEFT:
            case TO_RIGHT:
                recycleBlock(PRIMARY_BLOCKS.get(index));
                break;
        }
    }

    /**
     * Recycle a used <em>block</em>.
     * <p>This method simply recycles the given block and places it
     * in the {@linkplain #recycledBlocks} stack.</p>
     *
     * @param block The targeted {@linkplain ProgressBlock}.
     * @see #recycledBlocks
     */
    private void recycleBlock(ProgressBlock block) {
        block.recycle();
        accessRecycledBlocks().add(block);
        // The block joins both the reuse pool and this frame's list; the latter is what
        // removeRecycledBlocks takes out of the active lists.
        currentlyRecycledBlocks.add(block);
    }

    private boolean hasRecycledBlocks() {
        return !accessRecycledBlocks().isEmpty();
    }

    /**
     * Remove all currently recycled blocks from {@linkplain #PRIMARY_BLOCKS}
     * (and {@linkplain #SECONDARY_BLOCKS}, depending on {@linkplain #mDirection}).
     * <p>The post-removal {@linkplain #mBlocksCount count} is then reassigned,
     * and {@linkplain #currentlyRecycledBlocks} is emptied.</p>
     */
    private void removeRecycledBlocks() {
        if(!currentlyRecycledBlocks.isEmpty()) {
            switch(mDirection) {
                case FROM_CENTER:
                case TO_CENTER:
                    // removeAll matches by equals, which ProgressBlock does not override, so only
                    // these exact instances are removed. Both lists receive the whole set, and
                    // each block only matches in its own list.
                    PRIMARY_BLOCKS.removeAll(currentlyRecycledBlocks);
                    SECONDARY_BLOCKS.removeAll(currentlyRecycledBlocks);
                    break;

                case TO_LEFT:
                case TO_RIGHT:
                    PRIMARY_BLOCKS.removeAll(currentlyRecycledBlocks);
                    break;
            }

            // Keeps mBlocksCount equal to PRIMARY_BLOCKS.size(), which the draw and update loops
            // rely on.
            mBlocksCount = PRIMARY_BLOCKS.size();
            currentlyRecycledBlocks.clear();
        }
    }

//==============================================================
// Internal and inner classes

    /**
     * Blank progress element.
     * <p>Contains {@linkplain #setBounds(Rect) bounds} (and
     * {@linkplain #setBounds(int, int, int, int) individual
     * coordinates}) update methods.</p>
     * <p><strong>Note:</strong> this class should be used as
     * a base for any concrete (inner or nested) instances.</p>
     */
    private abstract static class AbsProgress {

    /* Initialization block. */

        static final Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Rect BOUNDS = new Rect();
        int color;

    /* Constructor. */

        /**
         * Initiate this <em>AbsProgress</em>.
         *
         * @param color This {@linkplain AbsProgress progress's} color.
         */
        AbsProgress(int color) {
            this.color = color;
        }

        /**
         * Set this {@linkplain AbsProgress progress} object's color.
         *
         * @param color Your new color.
         */
        void setColor(int color) {
            this.color = color;
        }

        /**
         * Set the raw {@linkplain #BOUNDS} for the current object from a given {@linkplain Rect}.
         *
         * @param rect The {@linkplain Rect} specifying bounds.
         * @see #setBounds(int, int, int, int)
         */
        void setBounds(Rect rect) {
            setBounds(rect.left, rect.top, rect.right, rect.bottom);
        }

        /**
         * Set the raw {@linkplain #BOUNDS} for the current object.
         *
         * @param left This progress's left-side offset.
         * @param top This progress's top offset.
         * @param right This progress's right-side offset.
         * @param bottom This progress's bottom offset.
         * @see #BOUNDS
         */
        void setBounds(int left, int top, int right, int bottom) {
            BOUNDS.set(left, top, right, bottom);
        }

        /**
         * Draw this progress onto the given {@linkplain Canvas}.
         * <p>The shared paint gets this progress's color, and the drawing
         * itself is handed to {@linkplain #onDraw(Canvas)}.</p>
         *
         * @param canvas The canvas to draw on.
         * @see #onDraw(Canvas)
         */
        void draw(final Canvas canvas) {
            // PAINT is static and shared by every progress element, so its color must be set right
            // before each draw.
            PAINT.setColor(color);
            onDraw(canvas);
        }

        /**
         * Internal draw segment.
         *
         * @param canvas The canvas to draw on.
         */
        abstract void onDraw(final Canvas canvas);
    }

    /**
     * Single color indeterminate progress.
     * <p>Draws a row of dashes across the width of its bounds, each one
     * {@linkplain #updateOffset} apart, moving right by the progress step each frame.</p>
     *
     * @see IndeterminateProgressDrawable#setSingleColor(int)
     */
    private class IndeterminateProgress extends AbsProgress {

    /* Initialization block. */

        float updateOffset = 100;
        ProgressDirection direction = ProgressDirection.TO_RIGHT;
        /** How far the dashes have moved right, from 0 up to below updateOffset. */
        int phase = 0;

    /* Constructor. */

        /**
         * Initiate the indeterminate progress.
         *
         * @param color This indeterminate progress's given color.
         * @see IndeterminateProgressDrawable.AbsProgress#color
         */
        IndeterminateProgress(int color) {
            super(color);
        }

    /* Methods and implementations. */

        /**
         * Set the raw {@linkplain #BOUNDS} for the current object from a given {@linkplain Rect}.
         * <p>The height of the bounds is used as the {@linkplain Paint#setStrokeWidth(float)
         * stroke width}.</p>
         *
         * @param bounds The {@linkplain Rect} bounds.
         */
        @Override
        void setBounds(Rect bounds) {
            super.setBounds(bounds);
            // Stroke width equals the bounds height so the lines drawn at centerY fill the bar.
            // Only this Rect overload sets it; the int overload from AbsProgress does not.
            PAINT.setStrokeWidth(BOUNDS.height());
        }

        @Override
        void onDraw(final Canvas canvas) {
            PAINT.setStrokeWidth(BOUNDS.height());
            // Dashes start every updateOffset pixels, shifted right by phase, and are
            // updateOffset - 20 long. With a 250 px wide bounds and phase 0 they start at -100, 0,
            // 100 and 200, each 80 px long with 20 px gaps. The += casts back to int, dropping any
            // fraction of updateOffset on each step.
            for(int xPoint = phase - (int) updateOffset; xPoint < BOUNDS.width(); xPoint += updateOffset) {
                switch(ProgressDirection.TO_RIGHT) {
                    case TO_RIGHT:
                        canvas.drawLine(BOUNDS.left + xPoint,
                                        BOUNDS.centerY(),
                                        BOUNDS.left + xPoint + updateOffset - 20,
                                        BOUNDS.centerY(), PAINT);
                        break;
                }
            }
        }

        /**
         * Move the dashes right by a given step, wrapping at {@linkplain #updateOffset}.
         *
         * @param step The distance in pixels.
         */
        void advance(int step) {
            phase = (phase + step) % (int) updateOffset;
        }
    }

    /**
     * {@linkplain ProgressDrawable.ProgressDirection Direction}-specific progress block.
     * <p>Adds a {@linkplain #setFinalWidth(int) final width} and
     * {@linkplain #updatePosition(int) position updates} to the plain bounds and color.</p>
     *
     * @see AbsProgress
     */
    private class ProgressBlock extends AbsProgress {

    /* Initialization block. */

        int finalWidth;
        /**
         * Set once the block has grown to finalWidth; from then on both edges move.
         */
        boolean hasFinalWidth = false;
        boolean oppositeDirection = false;

    /* Constructor. */

        /**
         * Initiate the individual progress block inner class.
         *
         * @param color This progress block's given color.
         */
        ProgressBlock(int color) {
            super(color);
        }

    /* Methods and implementations. */

        /**
         * Define the width this progress block grows to.
         * <p>Until its bounds reach this width, only the leading side
         * of the block moves.</p>
         *
         * @param finalWidth This progress block's width target.
         */
        void setFinalWidth(int finalWidth) {
            this.finalWidth = finalWidth;
        }

        /**
         * Set whether this progress block leads with its left side.
         *
         * @param opposite A {@linkplain Boolean} flag determining the opposition.
         * @return This {@linkplain ProgressBlock}.
         */
        ProgressBlock oppositeDirection(boolean opposite) {
            oppositeDirection = opposite;
            return this;
        }

        /**
         * Always returns <em>0</em>.
         *
         * @param interpolation The interpolation value.
         * @return <em>0</em>.
         */
        float interpolateWidth(float interpolation) {
            return 0;
        }

        /**
         * Move the current {@linkplain #BOUNDS bounds} of this
         * {@linkplain ProgressBlock} by a given offset.
         * <p>The leading side (left when {@linkplain #oppositeDirection opposite},
         * right otherwise) always moves; the trailing side moves only once the
         * block {@linkplain #hasFinalWidth has reached its final width}.</p>
         *
         * @param offset The amount to move the bounds by.
         * @see #oppositeDirection
         * @see #hasFinalWidth
         */
        void updatePosition(int offset) {
            // Only the leading edge moves until the width reaches finalWidth, and the call that
            // reaches it also moves the trailing edge. With finalWidth 200 and a step of 5, the
            // width hits 200, the trailing edge then follows, and the block travels at 195 from
            // then on. Opposite blocks always receive negative steps and the others positive ones,
            // so the leading edge always widens the block.
            if(oppositeDirection) {
                BOUNDS.left += offset;
                if(!hasFinalWidth) {
                    hasFinalWidth = BOUNDS.width() >= finalWidth;
                    if(!hasFinalWidth) return;
                }
                BOUNDS.right += offset;
            } else {
                BOUNDS.right += offset;
                if(!hasFinalWidth) {
                    hasFinalWidth = BOUNDS.width() >= finalWidth;
                    if(!hasFinalWidth) return;
                }
                BOUNDS.left += offset;
            }
        }

        @Override
        void onDraw(final Canvas canvas) {
            canvas.drawRect(BOUNDS, PAINT);
        }

        /**
         * Check if this block has entirely passed the given boundary.
         * <p>An {@linkplain #oppositeDirection opposite} block is out once its right side
         * is before the boundary, any other once its left side is after it.</p>
         *
         * @return <em>True</em> if this block is entirely out of canvas bounds.
         * @see #oppositeDirection
         */
        boolean isOutOfCanvas(int boundary) {
            // Strict comparison: a block whose edge sits exactly on the boundary still counts as
            // inside.
            return oppositeDirection ? BOUNDS.right < boundary
                    : BOUNDS.left > boundary;
        }

        /**
         * Reset this block for reuse.
         * <p>Both {@linkplain #oppositeDirection} and {@linkplain #hasFinalWidth}
         * are reset to <em>false</em>.</p>
         */
        void recycle() {
            // Non-opposite blocks depend on this reset, since createNextBlock never sets the flag
            // to false. Bounds, color and final width are all replaced on reuse.
            hasFinalWidth = oppositeDirection = false;
        }
    }

    private class FrameUpdate implements Runnable {

        @Override
        public void run() {
            // In single-color mode each frame moves the dashes by one step. When computeNextFrame
            // stops the drawable, updateFrame still posts one more frame, which finds mRunning
            // false and ends the chain.
            if(mRunning) {
                if(mIndeterminateProgress == null) computeNextFrame();
                else mIndeterminateProgress.advance(mProgressUpdate);
                updateFrame();
            }
        }
    }
}
