/*
 * Starts the game activity for tests under Robolectric and reads back its log. Call reset before
 * app: it clears static state that outlasts a test, namely the AdSDK and AppActivity instances,
 * the show time, the remote-config flag and the stub switches for failed loads, skipped viewing
 * and paid billing.
 */
package com.game.heror_android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.a_2;
import com.applovin.mediation.ads.MaxFullscreenAd;
import com.game.ad.AdSDK;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** Launches the app as Android does, with the process-wide state of an earlier test cleared. */
public class Launch {
    public static void reset() {
        AdSDK.instance = null;
        AppActivity.instance = null;
        // Set by name through reflection, so renaming these fields fails here only at run time,
        // not at compile time.
        ReflectionHelpers.setStaticField(AdSDK.class, "lastShowTime", 0L);
        ReflectionHelpers.setStaticField(AppActivity.class, "getRemoteConfigSuccess", false);
        MaxFullscreenAd.failLoads = false;
        MaxFullscreenAd.viewerSkips = false;
        RewardedInterstitialAd.failLoads = false;
        a_2.setPaidForTest(false);
    }

    public static AppActivity app() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Runs the callbacks the stubs posted during setup; delayed ones, such as the banner's
        // 30-second reload, wait until the clock advances.
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages logged under tag that start with prefix. */
    public static List<String> logs(String tag, String prefix) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                found.add(item.msg);
            }
        }
        return found;
    }
}
