/*
 * Loads and shows one AdMob rewarded interstitial at a time and reports each step to the AdBase
 * hooks and to AdSDK. load() asks the SDK for an ad. On success it keeps the ad in
 * rewardedInterstitialAd, attaches the shared full-screen callback and a revenue listener, and
 * resets the backoff; on failure it schedules another load() with a growing delay. show() clears
 * isFinish before it shows, the reward listener sets it, and the dismissal callback reads it to
 * report 1 or 0 and then calls load() again. isReady() is true only between a successful load and
 * the next dismissal.
 */
package com.game.ad;

import android.util.Log;

import com.game.heror_android.AppActivity;
import com.game.heror_android.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/**
 * AdMob rewarded interstitial, the fallback of the rewarded ad. A loaded ad can be shown once, so
 * it is dropped when dismissed and the next one is loaded.
 */
public class AdmobRewardedInterstitial extends AdBase {

    private static final String TAG = "===AdmobRewardedInter: ";
    /**
     * Number of failed loads in a row; it is reset to 0 on success, so the next failure waits 2 s
     * again.
     */
    private int retryAttempt;
    /**
     * Written by the reward listener during a show and read when the ad is dismissed; show()
     * resets it, so a reward from an earlier show does not carry over.
     */
    boolean isFinish = false;
    private RewardedInterstitialAd rewardedInterstitialAd;

    @Override
    public boolean isReady() {
        return rewardedInterstitialAd != null;
    }

    public AdmobRewardedInterstitial(AppActivity activity) {
        adType = 3;
        this.appActivity = activity;
        this.name = "AdmobRewardedInterstitial";
    }

    @Override
    public void load() {
        Log.d(TAG, "load: ");
        RewardedInterstitialAd.load(appActivity, appActivity.getString(R.string.admob_rewarded_interstitial),
                new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        retryAttempt = 0;
                        rewardedInterstitialAd = ad;
                        ad.setFullScreenContentCallback(fullScreenContentCallback);
                        ad.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(AdValue adValue) {
                                currencyCode = "USD";
                                // The SDK reports micros, so 2,500,000 becomes 2.5; the currency
                                // is always set to USD, whatever the AdValue says.
                                revenue = adValue.getValueMicros() / 1000000d;
                                AdSDK.onAdRevenuePaid_Admob(adValue);
                            }
                        });
                        onLoadSuccess();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        onLoadFailed(error.getMessage());
                        // Same backoff as the rewarded ad: 2, 4, 8, 16, 32, then 64 s.
                        retryAttempt++;
                        reloadWithDelay((float) Math.pow(2, Math.min(6, retryAttempt)));
                    }
                });
    }

    /**
     * One callback object serves every ad that gets loaded, because onAdLoaded attaches this same
     * field each time.
     */
    private final FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdShowedFullScreenContent() {
            onOpen();
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // As with the rewarded ad, 1 only if the reward came before the dismissal.
            rewardedInterstitialAd = null;
            // onClose runs before the reward result is sent, and both run before the reload below
            // starts.
            onClose();
            int value = isFinish ? 1 : 0;
            Log.d(TAG, "onAdDismissedFullScreenContent: value=" + value);
            AdSDK.rewardedClosed(value);
            // Loading again right after dismissal means isReady() can turn true before the next
            // show.
            load();
        }
    };

    @Override
    public void show(int location) {
        super.show(location);
        Log.d(TAG, "show: ");
        // With no loaded ad, only super.show(location) runs: no ad is shown and no close or reward
        // is reported.
        if (rewardedInterstitialAd != null) {
            isFinish = false;
            rewardedInterstitialAd.show(appActivity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    isFinish = true;
                }
            });
        }
    }
}
