/*
 * Stand-in for android.support.v13.app.FragmentStatePagerAdapter of the Android Support Library
 * v13 (com.android.support:support-v13), which Maven Central does not serve. Written from the
 * project's caller (ui.widget.adapter.BaseFragmentStatePagerAdapter): constructor, getItem,
 * destroyItem, setPrimaryItem, plus the page and state handling a ViewPager needs.
 */
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Removes a page's fragment when it leaves the pager, keeping only its saved state, from which the
 * fragment is made again when the page comes back.
 */
public abstract class FragmentStatePagerAdapter extends PagerFragmentAdapter {

    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private final ArrayList<Fragment.SavedState> mSavedStates = new ArrayList<>();

    public FragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = position < mFragments.size() ? mFragments.get(position) : null;
        if (fragment == null) {
            fragment = getItem(position);
            if (position < mSavedStates.size() && mSavedStates.get(position) != null) {
                fragment.setInitialSavedState(mSavedStates.get(position));
            }
            setShown(fragment, false);
            set(mFragments, position, fragment);
            transaction().add(container.getId(), fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        final Fragment fragment = (Fragment) object;
        set(mSavedStates, position, fragment.isAdded() ? mFragmentManager.saveFragmentInstanceState(fragment) : null);
        set(mFragments, position, null);
        transaction().remove(fragment);
    }

    @Override
    public Parcelable saveState() {
        // Unlike the support library's adapter, which returns null when there is no saved page
        // state and no added fragment, this stub always returns a Bundle, even one holding only an
        // empty "states" array.
        final Bundle state = new Bundle();
        state.putParcelableArray("states", mSavedStates.toArray(new Fragment.SavedState[mSavedStates.size()]));
        for (int i = 0; i < mFragments.size(); i++) {
            final Fragment fragment = mFragments.get(i);
            if (fragment != null && fragment.isAdded()) {
                mFragmentManager.putFragment(state, "f" + i, fragment);
            }
        }
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state == null) {
            return;
        }
        final Bundle bundle = (Bundle) state;
        bundle.setClassLoader(loader);
        mSavedStates.clear();
        mFragments.clear();
        final Parcelable[] states = bundle.getParcelableArray("states");
        if (states != null) {
            for (Parcelable saved : states) {
                mSavedStates.add((Fragment.SavedState) saved);
            }
        }
        for (String key : bundle.keySet()) {
            if (key.startsWith("f")) {
                final Fragment fragment = mFragmentManager.getFragment(bundle, key);
                if (fragment != null) {
                    setShown(fragment, false);
                    set(mFragments, Integer.parseInt(key.substring(1)), fragment);
                }
            }
        }
    }

    private static <T> void set(ArrayList<T> list, int position, T value) {
        while (list.size() <= position) {
            list.add(null);
        }
        list.set(position, value);
    }
}
