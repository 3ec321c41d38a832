/*
 * Links the game's native code to the ad objects through static methods. init() builds one
 * instance holding banner, interstitial, openAd, rewarded and admobRewardedInterstitial, then
 * loads all but the banner once AppLovin finishes initializing. Before posting show(location) to
 * the UI thread, the show methods check shared gates: a cooldown measured from lastShowTime, the
 * isShowing flags of the full-screen ads, and readiness. The native methods at the end carry close
 * events, session reports and load timings back to the library loaded in the static block.
 */
package com.game.ad;

import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.game.heror_android.AppActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AdSDK {

    private static final String TAG = "===AdSDK: ";
    /**
     * Set once by init(); every static method dereferences it, so init() must run before any of
     * them.
     */
    public static AdSDK instance;
    /**
     * Cooldown in seconds between full-screen ads, compared against lastShowTime in ms.
     */
    int adCd = 3;
    /**
     * Epoch ms of the last full-screen show request or close; it starts at 0, so the first
     * cooldown check always passes.
     */
    static long lastShowTime;

    private AdBase banner;
    private AdBase interstitial;
    private AdBase interstitial2;
    private AdBase openAd;
    private AdBase rewarded;
    private AdBase admobRewardedInterstitial;
    public AppActivity appActivity;
    private Handler handler = new Handler();

    static {
        // Loads libMyGame.so when the class is initialized, binding the native methods declared
        // below before any call.
        System.loadLibrary("MyGame");
    }

    AdSDK() {

    }

    /**
     * Runs on the calling thread, unlike showBanner; before the first showBanner it does nothing
     * because the banner view is not built yet.
     */
    public static void hideBanner() {
        ((AdBanner)instance.banner).hide();
    }

    public static void init(final AppActivity activity) {

        // Repeated calls keep the first activity and ad objects.
        if (instance != null) {
            return;
        }
        instance = new AdSDK();
        instance.appActivity = activity;
        List<String> testDeviceIds = Arrays.asList("");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);//admob request configuration

        AppLovinSdk.getInstance(activity).setMediationProvider("max");

        instance.banner = new AdBanner(activity);
        instance.interstitial = new AdInterstitial(activity);
        instance.openAd = new OpenAd(activity);
        instance.rewarded = new AdRewarded(activity);
        instance.admobRewardedInterstitial = new AdmobRewardedInterstitial(activity);

        // The listener dereferences the ad fields assigned above, so they must be set before it
        // fires. The banner is not loaded here; it loads on the first showBanner().
        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // AppLovin SDK 已初始化完成，请开始加载广告
                instance.interstitial.load();
                instance.openAd.load();
                instance.rewarded.load();
                instance.admobRewardedInterstitial.load();
            }
        });
    }

    public synchronized static boolean isBackgroundReady() {
        if (instance.interstitial.isShowing || instance.openAd.isShowing || instance.rewarded.isShowing
                || instance.admobRewardedInterstitial.isShowing) {
            return false;
        }

        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        long diff = timeInMillis - lastShowTime;
        // With adCd 3 the limit is 3000 ms: a call 2500 ms after the last show returns false,
        // while one 3001 ms after may pass.
        if (diff <= instance.adCd * 1000) {
            return false;
        }
        if (!instance.openAd.isReady()) {
            return false;
        }

        return true;
    }

    public synchronized static boolean isInterstitialReady() {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        long diff = timeInMillis - lastShowTime;
        if (diff <= instance.adCd * 1000) {
            return false;
        }
        if (instance.interstitial.isShowing || instance.openAd.isShowing || instance.rewarded.isShowing
                || instance.admobRewardedInterstitial.isShowing) {
            return false;
        }

        // Either ad is enough, because showInterstitial falls back to openAd.
        if (!instance.interstitial.isReady() && !instance.openAd.isReady()) {
            return false;
        }
        return true;
    }

    public synchronized static boolean isRewardedReady() {
        // No cooldown or isShowing check applies to rewarded ads.
        if (instance.rewarded.isReady() || instance.admobRewardedInterstitial.isReady()) {
            return true;
        }
        return false;
    }

    public static void onAdRevenuePaid_Admob(AdValue adValue) {
        instance.appActivity.onAdRevenuePaid_Admob(adValue);
    }

    public static void onAdRevenuePaid_Applovin(MaxAd ad) {
        instance.appActivity.onAdRevenuePaid_Applovin(ad);
    }

    private void realShowBackground(int location) {
        Log.d(TAG, "realShowBackground: ");
    }

    public static void showBackground(final int location) {
        Log.d(TAG, "showBackground: ");
        if (!isBackgroundReady()) {
            return;
        }
        AdBase ad = null;
        if (instance.openAd.isReady()) {
            ad = instance.openAd;
        }
        if (ad != null) {
            // Set before the ad actually appears, so repeat calls within the cooldown return early
            // even while the show is still queued.
            lastShowTime = Calendar.getInstance().getTimeInMillis();
            AdBase finalAd = ad;
            instance.appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finalAd.show(location);
                }
            });
        }
    }

    public static void showBanner(final int location) {
        instance.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread because the banner's first show() creates and attaches
                // views.
                instance.banner.show(location);
            }
        });
    }

    public static void showInterstitial(final int location) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        long diff = timeInMillis - lastShowTime;
        if (diff <= instance.adCd * 1000) {
            return;
        }
        if (!isInterstitialReady()) {
            return;
        }
        AdBase ad = null;
        if (instance.interstitial.isReady()) {
            ad = instance.interstitial;
        }

        // openAd is used only when the interstitial is not ready.
        if (ad == null && instance.openAd.isReady()) {
            ad = instance.openAd;
        }

        if (ad != null) {
            lastShowTime = Calendar.getInstance().getTimeInMillis();
            AdBase finalAd = ad;
            instance.appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finalAd.show(location);
                }
            });
        }
    }

    public static void showRewarded(final int location) {
        if (!isRewardedReady()) {
            return;
        }

        // A rewarded show also starts the cooldown that blocks interstitials and openAd.
        lastShowTime = Calendar.getInstance().getTimeInMillis();
        instance.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Readiness is checked again on the UI thread. The rewarded ad is preferred over
                // admobRewardedInterstitial, and if neither is ready nothing is shown.
                AdBase ad = null;
                if (instance.rewarded.isReady()) {
                    ad = instance.rewarded;
                } else if (instance.admobRewardedInterstitial.isReady()) {
                    ad = instance.admobRewardedInterstitial;
                }
                if (ad != null) {
                    ad.show(location);
                }
            }
        });
    }

    public static native void openAdClosed();

    public static native void interstitialClosed();

    public static native void rewardedClosed(int value);

    /**
     * Called from AdBase.onClose() with the duration in ms and isClicked as 0 or 1.
     */
    public static native void adClosed(int location, String startTime, String endTime, int duration, int isClicked, double revenue, String currencyCode);

    /**
     * In the shown callers, type is 1 for interstitial loads and 2 for rewarded loads; useTime is
     * the ms since load().
     */
    public static native void logUseTimeOfLoad(int type,int success,int useTime);
}
