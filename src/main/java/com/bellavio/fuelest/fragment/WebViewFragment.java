/*
 * Displays an HTML page stored in the database for a given ViewsGateway.Type inside the web view
 * of the parent WebFragment. The type arrives as an enum ordinal in the arguments; onCreate
 * decodes it and calls loadView, which starts or restarts the VIEW loader only when the type
 * changes. onLoadFinished takes the first row, prepends a small style block and loads the result
 * into the web view, sending screen analytics for the how-it-works page. onCreateView wraps the
 * parent view in a FrameLayout, and onViewCreated makes the web view transparent so the frame's
 * background colour shows through.
 */
package com.bellavio.fuelest.fragment;

import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bellavio.fuelest.ContentActivity;
import com.bellavio.fuelest.R;
import com.bellavio.fuelest.content.ContentLoaders;
import com.bellavio.fuelest.database.ViewsGateway;
import com.bellavio.fuelest.database.cursor.ViewsCursor;
import com.dortatra.android.fragment.WebFragment;

public class WebViewFragment extends WebFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final String TAG = "WebViewFragment";
    /**
     * Prepended to every page so that paragraph text is rendered black.
     */
    private static final String CSS = "<style type=\"text/css\">p { color: #000000; } </style>";

    public static Bundle createParams(ViewsGateway.Type viewType) {
        Bundle result = new Bundle();
        // Only the ordinal is stored, so the enum order must be the same when onCreate turns it
        // back into a type.
        result.putInt("com.bellavio.fuelest.content.EXTRA.ViewType", viewType.ordinal());
        return result;
    }

    private ViewsGateway.Type mViewType;

    public void loadView(ViewsGateway.Type viewType) {
        // Asking again for the type already shown does nothing; mViewType starts null, so the
        // first non-null type always loads.
        if (mViewType != viewType) {
            mViewType = viewType;
            LoaderManager loaderManager = getLoaderManager();
            Loader loader = loaderManager.getLoader(ContentLoaders.VIEW);

            if (loader != null) {
                loaderManager.restartLoader(ContentLoaders.VIEW, null, this);
            } else {
                loaderManager.initLoader(ContentLoaders.VIEW, null, this);
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle params) {
        // The loader is created for whatever type mViewType holds when it is created or restarted.
        return ViewsGateway.createLoader(mViewType, getActivity());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (loader.getId() == ContentLoaders.VIEW &&
                cursor != null) {
            ViewsCursor viewsCursor = new ViewsCursor(cursor);

            if (viewsCursor.moveToFirst()) {
                // Only HOW_IT_WORKS sends a screen analytics event; other types load silently.
                switch (mViewType) {
                    case HOW_IT_WORKS:
                        ((ContentActivity) getActivity()).sendScreenAnalytics(R.string.config_screen_HowItWorksFragment);
                        break;
                }
                // Pages with no rows are never loaded, so the web view keeps its previous content.
                loadContent(CSS + viewsCursor.getHtml());
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // not implemented
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        Bundle params = getArguments();
        if (params != null && params.containsKey("com.bellavio.fuelest.content.EXTRA.ViewType")) {
            // An ordinal outside the enum range throws ArrayIndexOutOfBoundsException here.
            loadView(ViewsGateway.Type.values()[params.getInt("com.bellavio.fuelest.content.EXTRA.ViewType")]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // The extra frame gives onViewCreated an outer view whose background can be set behind the
        // web view.
        FrameLayout result = new FrameLayout(inflater.getContext());
        View view = super.onCreateView(inflater, container, savedState);
        if (view != null) {
            result.addView(view);
        }
        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        // A fully transparent web view lets the Background colour set on the outer frame show
        // behind the page.
        getWebView().setBackgroundColor(0x00000000);
        view.setBackgroundResource(R.color.Background);
    }
}
