// Part of the stand-in for the AppLovin SDK (ad services are not rebuilt): what its full-screen ads share.
// Loads fill; a shown ad is displayed, pays revenue 0 and is hidden, as a viewer who watches to the end.
// Only a test may make loads fail or the viewer skip. Callbacks come later, on the main looper.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public abstract class MaxFullscreenAd {
    public static boolean failLoads;
    public static boolean viewerSkips;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final MaxAdFormat format;
    protected MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;

    MaxFullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void loadAd() {
        handler.post(() -> {
            if (failLoads) {
                listener.onAdLoadFailed(adUnitId, new MaxError("No fill"));
            } else {
                loadedAd = new MaxAd(adUnitId, format, "AppLovin", 0);
                listener.onAdLoaded(loadedAd);
            }
        });
    }

    public void showAd() {
        MaxAd ad = loadedAd;
        loadedAd = null;
        handler.post(() -> {
            listener.onAdDisplayed(ad);
            // Needs a revenue listener set first; AppLovin's full-screen ads work without one.
            revenueListener.onAdRevenuePaid(ad);
            onWatched(ad);
        });
        handler.post(() -> listener.onAdHidden(ad));
    }

    void onWatched(MaxAd ad) {
    }
}
