/*
 * Shows factory-built fragments through FragmentController in a FrameLayout that each test
 * installs as the activity's content, and checks arguments, tags, back-stack handling and
 * annotation lookup. setUp gives the container an id and sets it as content, then hands that id
 * and a factory to the controller, all before any showFragment call. Fragment transactions run
 * later, so the current() helper executes the pending ones before looking up the fragment in the
 * container.
 */
package com.dortatra.android.fragment.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dortatra.android.fragment.BaseFragment;
import com.dortatra.android.fragment.annotation.ClickableViews;
import com.dortatra.android.fragment.annotation.ContentView;
import com.dortatra.android.fragment.annotation.FactoryFragment;
import com.dortatra.android.fragment.annotation.InjectView;
import com.dortatra.android.fragment.annotation.InjectViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentControllerTest {

    /**
     * Used both as the FrameLayout's view id and as the controller's container id; the two must
     * match for fragments to land where current() searches.
     */
    private static final int CONTAINER = 0x7f7f0001;

    /**
     * The framework layout simple_list_item_2 holds the two TextViews text1 and text2, so the
     * injected field and both click ids resolve inside it.
     */
    @ContentView(android.R.layout.simple_list_item_2)
    @InjectViews
    @ClickableViews(android.R.id.text1)
    public static class ParentFragment extends BaseFragment {
        @InjectView(android.R.id.text1)
        private TextView mText1;
    }

    /** Has no layout or fields of its own: relies on its parent's, as HomeFragment does. */
    @ClickableViews(android.R.id.text2)
    public static class ChildFragment extends ParentFragment {
        /**
         * Records each id passed to onViewClick, so the test can tell that text1 got its listener
         * from the parent's annotation and text2 from this class's.
         */
        final List<Integer> clicks = new ArrayList<>();

        TextView text1() {
            // The field is private to ParentFragment and not inherited, so it is reached through a
            // ParentFragment-typed reference, which nesting in the same outer class allows.
            return ((ParentFragment) this).mText1;
        }

        @Override
        protected boolean onViewClick(@NonNull View view, int viewId) {
            clicks.add(viewId);
            return true;
        }
    }

    public static class Factory extends BaseFragmentFactory {
        @FactoryFragment(type = ChildFragment.class)
        public static final int FIRST = 1;
        @FactoryFragment(type = ChildFragment.class)
        public static final int SECOND = 2;

        @Override
        protected FragmentController.TransactionOptions onGetFragmentTransactionOptions(int id, Bundle params) {
            // Only SECOND is added to the back stack, so showing FIRST and then SECOND leaves
            // exactly one entry.
            return id == SECOND ? super.onGetFragmentTransactionOptions(id, params).addToBackStack(true)
                    : super.onGetFragmentTransactionOptions(id, params);
        }
    }

    private Activity mActivity;
    private FragmentController mController;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        final FrameLayout container = new FrameLayout(mActivity);
        container.setId(CONTAINER);
        mActivity.setContentView(container);
        mController = new FragmentController(mActivity);
        mController.setFragmentContainerId(CONTAINER);
        mController.setFragmentFactory(new Factory());
    }

    private Fragment current() {
        mActivity.getFragmentManager().executePendingTransactions();
        return mActivity.getFragmentManager().findFragmentById(CONTAINER);
    }

    @Test
    public void showsFactoryFragmentByIdWithParamsTagAndBackStack() {
        final Bundle params = new Bundle();
        params.putString("key", "value");
        mController.showFragment(Factory.FIRST, params);
        final Fragment first = current();
        assertTrue(first instanceof ChildFragment);
        assertEquals("value", first.getArguments().getString("key"));
        final String firstTag = mController.getCurrentFragmentTag();
        assertEquals(first.getTag(), firstTag);
        assertSame(first, mController.findFragmentByTag(firstTag));

        mController.showFragment(Factory.SECOND);
        final Fragment second = current();
        // Both ids build a ChildFragment, so differing tags show the tag is not decided by the
        // fragment class alone.
        assertNotEquals(firstTag, second.getTag());
        assertEquals(1, mActivity.getFragmentManager().getBackStackEntryCount());

        mActivity.getFragmentManager().popBackStackImmediate();
        // Popping the back stack brings the first fragment back, and the controller's current tag
        // is expected to follow that pop.
        assertEquals(firstTag, mController.getCurrentFragmentTag());
    }

    @Test
    public void annotationsAreReadUpTheClassHierarchy() {
        mController.showFragment(Factory.FIRST);
        final ChildFragment fragment = (ChildFragment) current();
        final View root = fragment.getView();
        assertNotNull("layout of the parent's @ContentView", root);
        assertSame(root.findViewById(android.R.id.text1), fragment.text1());

        root.findViewById(android.R.id.text1).performClick();
        root.findViewById(android.R.id.text2).performClick();
        assertEquals(2, fragment.clicks.size());
        assertTrue(fragment.clicks.contains(android.R.id.text1));
        assertTrue(fragment.clicks.contains(android.R.id.text2));
    }
}
