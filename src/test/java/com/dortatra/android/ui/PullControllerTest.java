/*
 * Lays out a ListViewWidget at 400 by 800, feeds synthetic touch events straight into
 * PullController.processTouchEvent, and checks the list's vertical translation and the collapse
 * callback. Every move goes past the system touch slop so that it counts as a drag.
 */
package com.dortatra.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.dortatra.android.ui.widget.ListViewWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PullControllerTest {

    private ListViewWidget mList;
    private PullController mController;
    private int mSlop;
    /**
     * Set only by onPullCollapsed; the other listener callbacks record nothing.
     */
    private final boolean[] mCollapsed = new boolean[1];

    @Before
    public void setUp() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mList = new ListViewWidget(activity);
        activity.setContentView(mList);
        mList.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        mList.layout(0, 0, 400, 800);
        mController = new PullController(mList);
        mSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        mController.registerOnPullListener(new PullController.OnPullListener() {
            public void onPullStarted(PullController.Pull pull) { }
            public void onPull(PullController.Pull pull, float position) { }
            public void onPullReleased(PullController.Pull pull) { }
            public void onPullCollapsed() { mCollapsed[0] = true; }
        });
    }

    private void touch(int action, float y) {
        final long now = SystemClock.uptimeMillis();
        // Arguments are down time, event time, action, x, y and meta state; x stays at 100 so only
        // y varies.
        final MotionEvent ev = MotionEvent.obtain(now, now, action, 100, y, 0);
        mController.processTouchEvent(ev);
        ev.recycle();
    }

    @Test
    public void pullFromTheStartMovesTheViewAndCollapsesOnRelease() {
        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_MOVE, 100 + mSlop + 5);
        // The second move goes 80 pixels past the first, so the finger ends slop plus 85 below the
        // down point.
        touch(MotionEvent.ACTION_MOVE, 100 + mSlop + 85);
        final float pulled = mList.getTranslationY();
        // Any positive translation up to 200 passes, so the exact ratio between finger travel and
        // view movement is not pinned.
        assertTrue("pulled down: " + pulled, pulled > 0 && pulled <= 200);

        touch(MotionEvent.ACTION_UP, 100 + mSlop + 85);
        // The main looper is advanced 1000 ms so the release can run to its end before the
        // translation is checked for 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(0f, mList.getTranslationY(), 0f);
        assertTrue(mCollapsed[0]);
    }

    @Test
    public void noPullAwayFromAnEdgeTheModeExcludes() {
        mController.setPullMode(PullController.START);
        // In START mode, a finger moving up from y 400 pulls the other way, so the list must stay
        // in place.
        touch(MotionEvent.ACTION_DOWN, 400);
        touch(MotionEvent.ACTION_MOVE, 400 - mSlop - 5);
        touch(MotionEvent.ACTION_MOVE, 400 - mSlop - 85);
        assertEquals(0f, mList.getTranslationY(), 0f);
        assertFalse(mController.shouldInterceptTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 200, 0)));
    }
}
