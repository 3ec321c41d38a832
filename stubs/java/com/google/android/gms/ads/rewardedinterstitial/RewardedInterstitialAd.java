// Stand-in for the Google Mobile Ads SDK's rewarded interstitial (ad services are not rebuilt). Loads fill
// unless a test makes them fail; a shown ad is displayed, pays 0, rewards and is dismissed, as a viewer who
// watches to the end. Callbacks come later, on the main looper.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd {
    public static boolean failLoads;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedInterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoads) {
                loadCallback.onAdFailedToLoad(new LoadAdError("No fill"));
            } else {
                loadCallback.onAdLoaded(new RewardedInterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        // Throws if the full-screen callback or paid listener was not set; Google's ad treats both
        // as optional.
        handler.post(() -> {
            fullScreenContentCallback.onAdShowedFullScreenContent();
            onPaidEventListener.onPaidEvent(new AdValue(AdValue.PrecisionType.PRECISE, 0));
            rewardListener.onUserEarnedReward(new RewardItem());
        });
        handler.post(() -> fullScreenContentCallback.onAdDismissedFullScreenContent());
    }
}
