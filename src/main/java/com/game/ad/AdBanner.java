/*
 * Shows a bottom-anchored AppLovin MAX banner in the activity's frame layout and turns its loads,
 * clicks and revenue into the display sessions that AdBase reports. show() records the location,
 * calls load() and makes the view visible. load() builds the MaxAdView, its listeners and a
 * container only on its first call, then starts loading. Each onAdLoaded closes the previous
 * session, if one is open, and opens a new one, so one banner view yields a series of adClosed
 * reports.
 */
package com.game.ad;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.game.heror_android.AppActivity;
import com.game.heror_android.R;
import com.google.android.gms.ads.AdSize;

/**
 * Banner ad. The view and its container are built once, on the first load(), and after that are
 * only switched between visible and invisible. adType 1 keeps onOpen() and onClose() from moving
 * AdSDK.lastShowTime.
 */
public class AdBanner extends AdBase {

    private static final String TAG = "===AdBanner: ";
    /**
     * Null until the first load(); hide() checks it, so hide() can run before any banner exists.
     */
    private MaxAdView adView;
    /**
     * Set on the first load(), so later calls, including the one in every show(), return without
     * building a second view.
     */
    boolean hasInited = false;
    LinearLayout mBannerContainer;

    private AdBanner() {

    };

    public AdBanner(AppActivity activity) {
        adType = 1;
        name = "AdBanner";
        this.appActivity = activity;
    }

    /**
     * Converts the screen width from pixels to dp, truncating, and asks AdMob for an anchored
     * adaptive size of that width; for example 1080 px at density 2.75 gives 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width in dp to use for the ad width.
        Display display = appActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Get adaptive ad size and return for setting on the ad view.
        return
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        /* context= */ appActivity, (int) (outMetrics.widthPixels / outMetrics.density));
    }

    public void hide() {
        if (adView == null) return;
        adView.setVisibility(View.INVISIBLE);
        mBannerContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean isReady() {
        // Always true: the banner loads itself lazily inside show(), so it needs no readiness
        // gate.
        return true;
    }

    @Override
    public void load() {
        Log.d(TAG, "load: ");
        if (hasInited) return;
        hasInited = true;
        adView = new MaxAdView(appActivity.getString(R.string.applovin_banner_mediation), appActivity);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                onLoadSuccess();
                // startTime is -1 until the first onOpen(), so the first loaded creative only
                // opens a session. Every later one first closes the current session and reports
                // its length; a session opened at 1000 ms and replaced at 31000 ms reports 30000
                // ms.
                if (startTime > 1) {
                    onClose();
                }
                onOpen();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                onLoadFailed(error.getMessage());
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                onClick();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }

            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }
        });
        adView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                // Kept so the next onClose() passes this revenue to adClosed, and also forwarded
                // to the activity through AdSDK.
                currencyCode = "USD";
                revenue = ad.getRevenue();
                AdSDK.onAdRevenuePaid_Applovin(ad);
            }
        });

        // The view height is AppLovin's adaptive banner height in dp, converted to pixels; the
        // width fills the parent.
        int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(appActivity).getHeight();
        int heightPx = AppLovinSdkUtils.dpToPx(appActivity, heightDp);

        adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));

        // Request adaptive banner sizing based on the screen width.
        adView.setExtraParameter("adaptive_banner", "true");
        adView.setLocalExtraParameter("adaptive_banner_width", getAdSize().getWidth());
        adView.setLocalExtraParameter("adaptive_banner_height", getAdSize().getHeight());
        adView.getAdFormat()
                .getAdaptiveSize(getAdSize().getWidth(), appActivity)
                .getHeight();

        // A vertical LinearLayout with bottom gravity holds the banner, so the banner sits at the
        // bottom of the activity's frame layout.
        mBannerContainer = new LinearLayout(AppActivity.instance);
        mBannerContainer.setOrientation(LinearLayout.VERTICAL);
        mBannerContainer.setGravity(Gravity.BOTTOM);
        mBannerContainer.addView(adView);
        AppActivity.instance.getFrameLayOut().addView(mBannerContainer);

        adView.loadAd();
    }

    @Override
    public void show(int location) {
        super.show(location);
        Log.d(TAG, "show: ");
        // Does nothing after the first call; it builds the view only on the first show().
        load();
        // Make the banner visible again after a previous hide().
        adView.setVisibility(View.VISIBLE);
        mBannerContainer.setVisibility(View.VISIBLE);
    }
}
