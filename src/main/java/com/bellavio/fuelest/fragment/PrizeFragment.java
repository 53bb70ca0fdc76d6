/*
 * Shows the current competition prize and offers four actions: open the terms, leave the screen,
 * or share the prize on Facebook or Twitter. When the view is created, startLoader runs the
 * competition loader. onLoadFinished reads the first row through a PrizeCursor and passes it to
 * handlePrizeUpdate, which fills the title, the HTML detail and the photo, or falls back to
 * default texts and image and hides the action buttons. The prize id stored there is used again
 * after a share returns in onActivityResult, when the hosting PrizeActivity is asked to show the
 * registration fragment for that prize.
 */
package com.bellavio.fuelest.fragment;

import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.bellavio.fuelest.ContentActivity;
import com.bellavio.fuelest.PrizeActivity;
import com.bellavio.fuelest.PrizeTermsActivity;
import com.bellavio.fuelest.R;
import com.bellavio.fuelest.database.CompetitionGateway;
import com.bellavio.fuelest.database.cursor.PrizeCursor;
import com.bellavio.fuelest.database.model.Competition;
import com.bellavio.fuelest.social.SocialHelper;
import com.squareup.picasso.Picasso;
import com.dortatra.android.fragment.ActionBarFragment;
import com.dortatra.android.fragment.annotation.ActionBarOptions;
import com.dortatra.android.fragment.annotation.ClickableViews;
import com.dortatra.android.fragment.annotation.ContentView;
import com.dortatra.android.fragment.annotation.InjectView;
import com.dortatra.android.fragment.annotation.InjectViews;
import com.dortatra.android.util.Toaster;

@ActionBarOptions(homeAsUp = 1)
@ClickableViews({R.id.prize_button_accept, R.id.prize_button_back, R.id.prize_page_share_facebook, R.id.prize_page_share_twitter})
@ContentView(R.layout.fragment_prize)
@InjectViews
public class PrizeFragment extends ActionBarFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    public static final String TAG = PrizeFragment.class.getSimpleName();

    // Loader id checked in every callback. PrizeTermsFragment uses the same value, but each
    // fragment has its own LoaderManager.
    private static final int LOADER_ID = 6;

    // Request codes and social client types used for sharing.
    private static final int SHARE_FACEBOOK = 2;

    // Must differ from SHARE_FACEBOOK, because onActivityResult tells the two shares apart only by
    // request code.
    private static final int SHARE_TWITTER = 1;

    @InjectView(R.id.prize_button_accept)
    private View mButtonTermsAndConditions;

    @InjectView(R.id.prize_page_share_facebook)
    private View mButtonFacebook;

    @InjectView(R.id.prize_page_share_twitter)
    private View mButtonTwitter;

    @InjectView(R.id.prize_page_image)
    private ImageView mImageView;

    @InjectView(R.id.prize_page_win)
    private TextView mTextViewInfo;

    @InjectView(R.id.prize_page_title)
    private TextView mTextViewTitle;

    // Id of the loaded competition, or -1 when no prize was found. It is passed on to the
    // registration screen after a share.
    private long mPrizeId;

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        // Any other id gets null, so this fragment creates only its own loader.
        if (id == LOADER_ID) {
            return CompetitionGateway.createLoader(getActivity());
        }
        return null;
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
        if (loader.getId() == LOADER_ID) {
            // Both a null cursor and an empty cursor end in handlePrizeUpdate(null), so the screen
            // always leaves its loading state with either a prize or the defaults.
            if (data != null) {
                Competition competition = null;
                final PrizeCursor cursor = new PrizeCursor(data);
                // Only the first row is used; any further rows are ignored.
                if (cursor.moveToFirst()) {
                    competition = cursor.getCompetition();
                }
                handlePrizeUpdate(competition);
            } else {
                handlePrizeUpdate(null);
            }
        }
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ContentActivity) getActivity()).sendScreenAnalytics(R.string.config_screen_PrizeFragment);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started on each view creation so the newly created views are filled. startLoader
        // restarts an existing loader rather than reusing stale results.
        startLoader();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Facebook share is accepted regardless of result, Twitter share only when OK.
        if (requestCode == SHARE_FACEBOOK || requestCode == SHARE_TWITTER && resultCode == -1) {
            // Since && binds tighter than ||, the test is SHARE_FACEBOOK or (SHARE_TWITTER and
            // resultCode -1, which is Activity.RESULT_OK). For example, request 1 with result 0
            // does nothing. Otherwise a tracking event is sent and the registration fragment is
            // shown with mPrizeId.
            if (requestCode == SHARE_FACEBOOK) {
                AppsFlyerLib.sendTrackingWithEvent(getActivity().getApplicationContext(), "In-App-Facebook-shared", "");
            } else if (requestCode == SHARE_TWITTER) {
                AppsFlyerLib.sendTrackingWithEvent(getActivity().getApplicationContext(), "In-App-Twitter-shared", "");
            }
            ((PrizeActivity) getActivity()).showFragment(PrizeFragments.PRIZE_REGISTRATION, PrizeRegistrationFragment.bundleParams(new Bundle(), mPrizeId));
        }
    }

    @Override
    protected boolean onViewClick(@NonNull final View view, final int id) {
        switch (id) {
            case R.id.prize_button_accept:
                // The terms open in their own activity, which loads the terms text itself.
                PrizeTermsActivity.launch(getActivity());
                return true;
            case R.id.prize_button_back:
                getActivity().finish();
                return true;
            case R.id.prize_page_share_facebook:
                 // findSocialClient yields null when no matching client is available. In that case
                 // a toast explains it and no activity is started.
                 Intent intentFacebook = SocialHelper.findSocialClient(getActivity(), SHARE_FACEBOOK, getString(R.string.prize_share_facebook));
                if(intentFacebook != null) {
                    startActivityForResult(intentFacebook, SHARE_FACEBOOK);
                } else {
                    Toaster.showToast(getActivity(), R.string.prize_toast_share_no_facebook);
                }
                return true;
            case R.id.prize_page_share_twitter:
                Intent intentTweet = SocialHelper.findSocialClient(getActivity(), SHARE_TWITTER, getString(R.string.prize_share_twitter));
                if(intentTweet != null) {
                    startActivityForResult(intentTweet, SHARE_TWITTER);
                } else {
                    Toaster.showToast(getActivity(), R.string.prize_toast_share_no_twitter);
                }
                return true;
        }
        return super.onViewClick(view, id);
    }

    // If the loader already exists, restartLoader discards its old data and reloads. Otherwise
    // initLoader creates it. Either way the callbacks go to this fragment.
    void startLoader() {
        final LoaderManager loaderManager = getLoaderManager();
        final Loader<Cursor> loader = loaderManager.getLoader(LOADER_ID);
        if (loader != null) {
            loaderManager.restartLoader(LOADER_ID, null, this);
        } else {
            loaderManager.initLoader(LOADER_ID, null, this);
        }
    }

    // INVISIBLE rather than GONE keeps the buttons' layout space, so the screen does not shift
    // when a prize arrives.
    private void handlePrizeUpdate(final Competition prize) {
        mPrizeId = prize != null ? prize.getId() : -1;
        final int visibility = prize != null ? View.VISIBLE : View.INVISIBLE;
        mButtonTermsAndConditions.setVisibility(visibility);
        mButtonFacebook.setVisibility(visibility);
        mButtonTwitter.setVisibility(visibility);
        if (prize != null) {
            mTextViewTitle.setText(prize.getTitle());
            // The detail is stored as HTML markup and rendered as styled text.
            mTextViewInfo.setText(Html.fromHtml(prize.getDetail()));
            // Picasso fetches the photo asynchronously and sets it on the image view when ready.
            Picasso.with(getActivity()).load(prize.getPhoto()).into(mImageView);
        } else {
            mTextViewTitle.setText(R.string.prize_title_default);
            mTextViewInfo.setText(R.string.prize_info_default);
            mImageView.setImageResource(R.drawable.img_voucher);
        }
    }

}
