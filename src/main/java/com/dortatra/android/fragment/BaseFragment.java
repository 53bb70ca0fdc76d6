package com.dortatra.android.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatra.android.fragment.annotation.ClickableViews;
import com.dortatra.android.fragment.annotation.ContentView;
import com.dortatra.android.fragment.annotation.InjectView;
import com.dortatra.android.fragment.util.FragmentAnnotations;
import com.dortatra.android.util.Annotations;

/**
 * Fragment whose layout, view fields and clickable views come from its annotations, read up the
 * class hierarchy: {@link ContentView}, {@link InjectView} and {@link ClickableViews}.
 */
public class BaseFragment extends Fragment {

    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onViewClick(view, view.getId());
        }
    };

    /**
     * @return the inflated {@link ContentView} layout, or null when no class carries one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ContentView contentView = Annotations.obtainAnnotationFrom(getClass(), ContentView.class, BaseFragment.class);
        return contentView != null ? inflater.inflate(contentView.value(), container, false) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentAnnotations.injectViews(this, view, BaseFragment.class);
        for (int id : FragmentAnnotations.obtainClickableViewIds(getClass(), BaseFragment.class)) {
            final View clickable = view.findViewById(id);
            if (clickable != null) {
                clickable.setOnClickListener(mClickListener);
            }
        }
    }

    /**
     * Called for a click on one of the {@link ClickableViews}.
     *
     * @return true if the click was handled.
     */
    protected boolean onViewClick(@NonNull View view, int viewId) {
        return false;
    }

    /**
     * @return the string, or an empty string while the fragment is not attached.
     */
    public String obtainString(int resId) {
        return getActivity() != null ? getString(resId) : "";
    }
}
