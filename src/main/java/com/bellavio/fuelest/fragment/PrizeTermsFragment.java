/*
 * Shows the competition terms as HTML in a web view. onCreateView wraps the WebView from the
 * parent WebFragment in this screen's layout and tunes its look and scrolling. Each onResume sends
 * screen analytics and starts or restarts the competition loader. onLoadFinished takes the first
 * competition and loads the style block followed by its terms. The home button closes the
 * activity.
 */
package com.bellavio.fuelest.fragment;

import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bellavio.fuelest.ContentActivity;
import com.bellavio.fuelest.R;
import com.bellavio.fuelest.database.CompetitionGateway;
import com.bellavio.fuelest.database.cursor.PrizeCursor;
import com.bellavio.fuelest.database.model.Competition;
import com.dortatra.android.fragment.WebFragment;
import com.dortatra.android.fragment.annotation.ActionBarOptions;
import com.dortatra.android.fragment.annotation.MenuOptions;

@ActionBarOptions(homeAsUp = 1)
@MenuOptions
public class PrizeTermsFragment extends WebFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String TAG = PrizeTermsFragment.class.getSimpleName();

    /**
     * Same value as in PrizeFragment, which is harmless because loader ids are scoped to each
     * fragment's LoaderManager.
     */
    private static final int LOADER_ID = 6;

    private static final String CSS_PRE_KIT_KAT = "<style type=\"text/css\">body {padding: 0 10% 0 10%;} </style>";

    private static final String CSS_KIT_KAT = "<style type=\"text/css\">body {padding: 0 10% 0 10%; font-size: 28pt;} </style>";

    /**
     * Chosen once, when the class loads. On API 19 and above the larger font goes with the wide
     * viewport enabled in onCreateView.
     */
    private static final String CSS = Build.VERSION.SDK_INT >= 19 ? CSS_KIT_KAT : CSS_PRE_KIT_KAT;

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home closes the whole terms activity rather than popping a fragment.
                getActivity().finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        // The id is not checked, so any id yields the competition loader.
        return CompetitionGateway.createLoader(getActivity());
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
        if (loader.getId() == LOADER_ID && data != null) {
            final PrizeCursor cursor = new PrizeCursor(data);
            if (cursor.moveToFirst()) {
                final Competition competition = cursor.getCompetition();
                // The style tag is placed before the terms markup so it applies to the whole body.
                loadContent(CSS + competition.getTerms());
            }
        }
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_prize_terms, container, false);
        if (layout != null) {
            // The parent creates the WebView. If it returns null, the layout is returned without a
            // web view.
            final WebView webView = (WebView) super.onCreateView(inflater, container, savedInstanceState);
            if (webView != null) {
                webView.setBackgroundColor(Color.TRANSPARENT);
                webView.setVerticalFadingEdgeEnabled(true);
                // The fading edge is 20 dp converted to pixels. For example, density 2.0 gives 40
                // px.
                webView.setFadingEdgeLength(Math.round(getResources().getDisplayMetrics().density * 20));
                webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                webView.getSettings().setLoadWithOverviewMode(true);
                if (Build.VERSION.SDK_INT >= 19) {
                    webView.getSettings().setUseWideViewPort(true);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    // Software rendering on API 11 and above, alongside the transparent background
                    // set above.
                    webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

                }
                layout.addView(webView);
            }
        }
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ContentActivity) getActivity()).sendScreenAnalytics(R.string.config_screen_PrizeTermsFragment);
        // Runs on every resume, so the terms are reloaded each time the screen returns.
        startLoader();
    }

    @Override
    protected void onLoadContent(@Nullable final String url, final int option) {
        // Passes the call to WebFragment unchanged.
        super.onLoadContent(url, option);
    }

    /**
     * If the loader exists it is restarted so that fresh terms load. Otherwise it is created.
     */
    private void startLoader() {
        final LoaderManager loaderManager = getLoaderManager();
        final Loader<Cursor> loader = loaderManager.getLoader(LOADER_ID);
        if (loader != null) {
            loaderManager.restartLoader(LOADER_ID, null, this);
        } else {
            loaderManager.initLoader(LOADER_ID, null, this);
        }
    }

}
