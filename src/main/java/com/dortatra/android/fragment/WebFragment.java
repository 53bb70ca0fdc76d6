package com.dortatra.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Fragment whose view is a {@link WebView}. The last content loaded is shown again when the view
 * is created anew.
 */
public class WebFragment extends ActionBarFragment {

    /** {@link #onLoadContent} option: the string is HTML data. */
    public static final int LOAD_DATA = 0;

    private WebView mWebView;
    private String mContent;
    private int mContentOption = LOAD_DATA;

    /**
     * @return a new WebView, not attached to {@code container}.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebView = new WebView(inflater.getContext());
        if (mContent != null) {
            onLoadContent(mContent, mContentOption);
        }
        return mWebView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    public WebView getWebView() {
        return mWebView;
    }

    /**
     * Shows the HTML {@code content}.
     */
    public void loadContent(String content) {
        onLoadContent(content, LOAD_DATA);
    }

    protected void onLoadContent(@Nullable String content, int option) {
        mContent = content;
        mContentOption = option;
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }
}
