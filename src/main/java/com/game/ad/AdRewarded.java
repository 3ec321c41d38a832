/*
 * Wraps AppLovin's rewarded ad for one ad unit. It loads with capped exponential retry, shows only
 * when ready, and on dismissal tells the native side whether the reward was earned. isFinish ties
 * the callbacks together: onAdDisplayed clears it, onUserRewarded sets it, and onAdHidden reads
 * it. AdBase's onOpen() and onClose() also bracket each display as a session report.
 */
package com.game.ad;

import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.game.heror_android.AppActivity;
import com.game.heror_android.R;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class AdRewarded extends AdBase {

    private static final String TAG = "===AdRewarded: ";
    private int retryAttempt;
    /**
     * True only after onUserRewarded during the current display; reset in onAdDisplayed.
     */
    boolean isFinish = false;
    private MaxRewardedAd rewardedAd;
    private long startLoadTimeMillis = 0;

    @Override
    public boolean isReady() {
        return rewardedAd.isReady();
    }

    public AdRewarded(AppActivity activity) {
        adType = 3;
        this.appActivity = activity;
        this.name = "AdRewarded";
        // MAX keeps one rewarded ad object per ad unit id, and this object configures it.
        rewardedAd = MaxRewardedAd.getInstance(appActivity.getString(R.string.applovin_rewarded_mediation), activity);

        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                retryAttempt = 0;
                // Type 2 in logUseTimeOfLoad marks a rewarded load.
                onLoadReturned(true);
                onLoadSuccess();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                onLoadFailed(error.getMessage());
                onLoadReturned(false);
                retryAttempt++;
                // Uses the same backoff as the interstitial: 2, 4, 8 and so on seconds, capped at
                // 64 s from the sixth consecutive failure on.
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
                isFinish = false;
                isShowing = true;
                onOpen();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // onClose() sends the session report before rewardedClosed is called.
                onClose();
                isShowing = false;
                AdSDK.lastShowTime = Calendar.getInstance().getTimeInMillis();
                // 1 if the user earned the reward during this display, else 0; closing before the
                // reward gives 0.
                int value = isFinish ? 1 : 0;
                Log.d(TAG, "onRewardedVideoAdClosed: value=" + value);
                AdSDK.rewardedClosed(value);
                // Reloads so the next showRewarded finds an ad ready.
                load();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                onClick();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // No session was opened, so only a reload is needed.
                load();
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                isFinish = true;
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {

            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {

            }
        });
        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                currencyCode = "USD";
                revenue = ad.getRevenue();
                AdSDK.onAdRevenuePaid_Applovin(ad);
            }
        });
    }

    private void onLoadReturned(boolean success) {
        AdSDK.logUseTimeOfLoad(2,success?1:0,(int) (Calendar.getInstance().getTimeInMillis()-startLoadTimeMillis));
    }

    @Override
    public void load() {
        startLoadTimeMillis = Calendar.getInstance().getTimeInMillis();
        rewardedAd.loadAd();
    }

    @Override
    public void show(int location) {
        super.show(location);
        Log.d(TAG, "show: ");
        // Skipped without notice when no ad is loaded; AdSDK checks readiness again on the UI
        // thread before calling this.
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        }
    }
}
