/*
 * Stand-in for android.support.v13.app.FragmentPagerAdapter of the Android Support Library v13
 * (com.android.support:support-v13), which Maven Central does not serve. Written from the
 * project's caller (ui.widget.adapter.BaseFragmentPagerAdapter): constructor, getItem,
 * destroyItem, setPrimaryItem, plus the page handling a ViewPager needs.
 */
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.ViewGroup;

/**
 * Keeps every page's fragment in the fragment manager: a page leaving the pager is detached, and
 * attached again when it comes back.
 */
public abstract class FragmentPagerAdapter extends PagerFragmentAdapter {

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final String tag = "pager:" + container.getId() + ":" + position;
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction().attach(fragment);
        } else {
            fragment = getItem(position);
            transaction().add(container.getId(), fragment, tag);
        }
        if (!isPrimary(fragment)) {
            setShown(fragment, false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        transaction().detach((Fragment) object);
    }
}
