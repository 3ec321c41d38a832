// Stand-in for the AppLovin SDK's banner view (ad services are not rebuilt): once loaded it fills, is
// displayed and pays revenue 0, and it loads again every 30 s, as the real banner refreshes.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    static final long REFRESH_MILLIS = 30000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setExtraParameter(String key, String value) {
        // The stand-in's size comes from its layout parameters.
    }

    public void setLocalExtraParameter(String key, Object value) {
        // The stand-in's size comes from its layout parameters.
    }

    public MaxAdFormat getAdFormat() {
        return MaxAdFormat.BANNER;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                MaxAd ad = new MaxAd(adUnitId, MaxAdFormat.BANNER, "AppLovin", 0);
                listener.onAdLoaded(ad);
                listener.onAdDisplayed(ad);
                // Needs a revenue listener set first; AppLovin's banner works without one.
                revenueListener.onAdRevenuePaid(ad);
                // Repeats with no way to stop; AppLovin's banner offers stopAutoRefresh and
                // destroy.
                handler.postDelayed(this, REFRESH_MILLIS);
            }
        });
    }
}
