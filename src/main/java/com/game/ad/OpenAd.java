/*
 * Wraps one AppLovin MaxAppOpenAd that is created in the constructor, so load(), isReady() and
 * show() all depend on the constructor having run. The listener passes SDK events to the AdBase
 * hooks for load success or failure, open, close and click. A failed load schedules a retry with a
 * growing delay, and hiding the ad reports AdSDK.openAdClosed and then loads the next one. Revenue
 * events set the USD revenue and forward the MaxAd to AdSDK.
 */
package com.game.ad;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.game.heror_android.AppActivity;
import com.game.heror_android.R;

/**
 * App-open ad, shown by showBackground() and as the interstitial's fallback. It reloads right
 * after being hidden.
 */
public class OpenAd extends AdBase {

    private static final String TAG = "===OpenAd: ";
    /**
     * Failed loads in a row, cleared by onAdLoaded, so the exponent in the backoff starts from 1
     * again.
     */
    private int retryAttempt;
    private MaxAppOpenAd appOpenAd;

    @Override
    public boolean isReady() {
        return appOpenAd.isReady();
    }

    public OpenAd(AppActivity activity) {
        adType = 2;
        this.appActivity = activity;
        this.name = "OpenAd";
        appOpenAd = new MaxAppOpenAd(appActivity.getString(R.string.applovin_open_mediation), activity);
        appOpenAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                retryAttempt = 0;
                onLoadSuccess();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                onLoadFailed(error.getMessage());
                // Same backoff as the interstitial: 2, 4, 8, 16, 32, then 64 s.
                retryAttempt++;
                reloadWithDelay((float) Math.pow(2, Math.min(6, retryAttempt)));
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                onOpen();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                onClose();
                AdSDK.openAdClosed();
                load();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                onClick();
            }

            // A failed display only reloads: onClose and openAdClosed are not called, so the game
            // hears no close for it.
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                load();
            }
        });
        appOpenAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                currencyCode = "USD";
                // MaxAd revenue is used as given, with no micros conversion as in the AdMob
                // listener.
                revenue = ad.getRevenue();
                AdSDK.onAdRevenuePaid_Applovin(ad);
            }
        });
    }

    @Override
    public void load() {
        Log.d(TAG, "load: ");
        appOpenAd.loadAd();
    }

    @Override
    public void show(int location) {
        super.show(location);
        Log.d(TAG, "show: ");
        // When nothing is loaded, show records the location through super.show and then does
        // nothing else.
        if (appOpenAd.isReady()) {
            appOpenAd.showAd();
        }
    }
}
