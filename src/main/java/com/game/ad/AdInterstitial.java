/*
 * Wraps one AppLovin MAX interstitial. It loads the ad, retries failed loads with exponential
 * backoff, shows the ad only when ready and reloads after each display ends. Listener callbacks
 * drive AdBase's session methods, report load times and closures to the native side through AdSDK,
 * and store revenue for the session report.
 */
package com.game.ad;

import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.game.heror_android.AppActivity;
import com.game.heror_android.R;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class AdInterstitial extends AdBase {

    private static final String TAG = "===AdInterstitial: ";
    private int retryAttempt;
    MaxInterstitialAd interstitialAd;
    /**
     * Set by each load() so that onLoadReturned can report how long the load took in ms.
     */
    private long startLoadTimeMillis = 0;
    @Override
    public boolean isReady() {
        return interstitialAd.isReady();
    }

    public AdInterstitial(AppActivity activity) {
        adType = 2;
        this.appActivity = activity;
        this.name = "AdInterstitial";
        isShowing = false;
        this.interstitialAd = new MaxInterstitialAd(appActivity.getString(R.string.applovin_interstitial_mediation), this.appActivity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                retryAttempt = 0;
                onLoadSuccess();
                // Type 1 in logUseTimeOfLoad marks an interstitial load; success is sent as 1 or
                // 0.
                onLoadReturned(true);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                onLoadFailed(error.getMessage());
                onLoadReturned(false);

                retryAttempt++;
                // The delay doubles with each consecutive failure and caps at 64 s. Attempt 1
                // waits 2 s, attempt 3 waits 8 s, and attempt 6 and later wait 64 s. A successful
                // load resets the count.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        load();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                isShowing = true;
                onOpen();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                onClose();
                AdSDK.interstitialClosed();
                isShowing = false;
                // Resetting lastShowTime at close makes AdSDK's cooldown count from when the ad
                // was dismissed, not only from when it was requested.
                AdSDK.lastShowTime = Calendar.getInstance().getTimeInMillis();
                // Reloading here keeps an ad ready for the next showInterstitial.
                load();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                onClick();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // A failed display opens no session, so only a reload follows.
                load();
            }
        });
        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                currencyCode = "USD";
                revenue = ad.getRevenue();
                AdSDK.onAdRevenuePaid_Applovin(ad);
            }
        });
    }

    private void onLoadReturned(boolean success) {
        AdSDK.logUseTimeOfLoad(1,success?1:0,(int) (Calendar.getInstance().getTimeInMillis()-startLoadTimeMillis));
    }

    @Override
    public void load() {
        Log.d(TAG, "load: ");
        startLoadTimeMillis = Calendar.getInstance().getTimeInMillis();
        interstitialAd.loadAd();
    }

    @Override
    public void show(int location) {
        super.show(location);
        Log.d(TAG, "show: ");
        // If no ad is loaded the call does nothing, though the location is still stored.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }
}
