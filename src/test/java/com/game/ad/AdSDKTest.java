/*
 * Robolectric tests for AdSDK's banner, interstitial, rewarded and app-open ads. ShadowAdSDK
 * records every native callback as a string, and Launch starts the app and runs its main looper.
 * The tests read the recorded calls, usually the last few. Flags on MaxFullscreenAd and
 * RewardedInterstitialAd make loads fail or let the viewer skip. AdSDK.lastShowTime is moved to
 * open or close the cooldown between full-screen ads.
 */
package com.game.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxFullscreenAd;
import com.game.heror_android.AppActivity;
import com.game.heror_android.Launch;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAdSDK.class)
public class AdSDKTest {
    @Before
    public void setUp() {
        // calls is a static list, so it is emptied before each test to keep records from an
        // earlier test out of the counts.
        Launch.reset();
        ShadowAdSDK.calls.clear();
    }

    private static long now() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Counts exact matches, so "load 1 0" does not count "load 1 1".
     */
    private static int count(String call) {
        return Collections.frequency(ShadowAdSDK.calls, call);
    }

    @Test
    public void bannerIsBuiltOnceHiddenShownAndRefreshed() {
        AppActivity activity = Launch.app();
        // The child count is taken before the banner is shown, so the banner's container is
        // expected at that index, as the last child added.
        int children = activity.getFrameLayOut().getChildCount();
        // Clears the records from launch, so the later isEmpty check sees only what the banner
        // itself reports.
        ShadowAdSDK.calls.clear();
        AdSDK.showBanner(1);
        Launch.idle();
        ViewGroup container = (ViewGroup) activity.getFrameLayOut().getChildAt(children);
        View banner = container.getChildAt(0);
        assertTrue(banner instanceof MaxAdView);
        assertTrue(AdSDK.isInterstitialReady());

        AdSDK.hideBanner();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(View.INVISIBLE, container.getVisibility());
        AdSDK.showBanner(1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, container.getVisibility());
        // Showing the banner again reuses the hidden container, so the frame gains only one child
        // in total.
        assertEquals(children + 1, activity.getFrameLayOut().getChildCount());

        assertTrue(ShadowAdSDK.calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Nothing is reported until 30 s of looper time have passed; the refresh is then reported
        // as a close at location 1 with a duration of 30000 ms.
        assertEquals(Arrays.asList("adClosed 1 true 30000 USD"), ShadowAdSDK.calls);
    }

    @Test
    public void interstitialReportsItsDisplayAndReloads() {
        Launch.app();
        assertTrue(AdSDK.isInterstitialReady());
        assertEquals(1, count("load 1 1"));
        AdSDK.showInterstitial(5);
        // Runs only the show task, so the interstitial is on screen and counts as not ready.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(AdSDK.isInterstitialReady());
        // Moving the clock 2 s before closing gives the reported duration of 2000 ms.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Launch.idle();
        // The order is: close report, then the interstitial callback, then a successful reload of
        // type 1.
        assertEquals(Arrays.asList("adClosed 5 true 2000 USD", "interstitialClosed", "load 1 1"),
                ShadowAdSDK.calls.subList(ShadowAdSDK.calls.size() - 3, ShadowAdSDK.calls.size()));
    }

    @Test
    public void fullScreenAdsWaitForTheCooldown() {
        Launch.app();
        // 2500 ms after the last show both ads are still blocked, while 3500 ms after it they are
        // ready, so the cooldown lies between those values.
        AdSDK.lastShowTime = now() - 2500;
        assertFalse(AdSDK.isInterstitialReady());
        assertFalse(AdSDK.isBackgroundReady());
        // A blocked interstitial shows nothing, so no interstitialClosed appears after idling;
        // rewarded ads are not held back by the same cooldown.
        AdSDK.showInterstitial(5);
        assertTrue(AdSDK.isRewardedReady());
        AdSDK.lastShowTime = now() - 3500;
        assertTrue(AdSDK.isInterstitialReady());
        assertTrue(AdSDK.isBackgroundReady());
        Launch.idle();
        assertEquals(0, count("interstitialClosed"));
    }

    @Test
    public void interstitialFallsBackToTheOpenAd() {
        Launch.app();
        // Set after launch, so the first interstitial has already loaded; only the reload after
        // the first show fails.
        MaxFullscreenAd.failLoads = true;
        AdSDK.showInterstitial(5);
        Launch.idle();
        assertEquals(1, count("load 1 0"));
        // Clearing the cooldown makes the interstitial report ready through the loaded open ad.
        AdSDK.lastShowTime = 0;
        assertTrue(AdSDK.isInterstitialReady());
        AdSDK.showInterstitial(6);
        Launch.idle();
        // One interstitialClosed comes from the first show and one openAdClosed from the fallback
        // show at location 6.
        assertEquals(1, count("interstitialClosed"));
        assertEquals(1, count("openAdClosed"));
        assertTrue(ShadowAdSDK.calls.contains("adClosed 6 true 0 USD"));
    }

    @Test
    public void failedLoadsBackOffTo64Seconds() {
        MaxFullscreenAd.failLoads = true;
        RewardedInterstitialAd.failLoads = true;
        Launch.app();
        assertEquals(1, count("load 1 0"));
        assertEquals(1, count("load 2 0"));
        // Starts at 1 because launch already made one failed load of each type.
        int loads = 1;
        // The delays double from 2 s and stay at 64 s once retryAttempt reaches 6, and both ad
        // types retry in step.
        for (int delay : new int[] {2, 4, 8, 16, 32, 64, 64}) {
            // 1 ms before the delay ends no new load has run; the last 1 ms triggers exactly one
            // more.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay * 1000 - 1));
            assertEquals(loads, count("load 1 0"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            loads++;
            assertEquals(loads, count("load 1 0"));
            assertEquals(loads, count("load 2 0"));
            assertEquals(loads, Launch.logs("===AdBase: ", "onLoadFailed: OpenAd").size());
            assertEquals(loads, Launch.logs("===AdBase: ", "onLoadFailed: AdmobRewardedInterstitial").size());
        }
    }

    @Test
    public void rewardedPaysOneWhenWatchedAndZeroWhenSkipped() {
        Launch.app();
        AdSDK.showRewarded(2);
        // Runs only the show task, so the rewarded ad is on screen when readiness is checked.
        shadowOf(Looper.getMainLooper()).runOneTask();
        AdSDK.lastShowTime = now() - 3500;
        // Even with the cooldown over, the interstitial is not ready while the rewarded ad is
        // showing.
        assertFalse(AdSDK.isInterstitialReady());
        Launch.idle();
        // A watched rewarded ad reports 1, and its reload succeeds as "load 2 1".
        assertEquals(Arrays.asList("adClosed 2 true 0 USD", "rewardedClosed 1", "load 2 1"),
                ShadowAdSDK.calls.subList(ShadowAdSDK.calls.size() - 3, ShadowAdSDK.calls.size()));

        // The viewer skips, so no reward is earned and the close reports 0.
        MaxFullscreenAd.viewerSkips = true;
        AdSDK.showRewarded(2);
        Launch.idle();
        assertEquals(1, count("rewardedClosed 0"));
    }

    @Test
    public void rewardedFallsBackToTheAdmobRewardedInterstitial() {
        // Set before launch, so the AppLovin rewarded ad never loads and readiness must come from
        // the AdMob fallback.
        MaxFullscreenAd.failLoads = true;
        Launch.app();
        assertTrue(AdSDK.isRewardedReady());
        AdSDK.showRewarded(3);
        Launch.idle();
        assertEquals(Arrays.asList("adClosed 3 true 0 USD", "rewardedClosed 1"),
                ShadowAdSDK.calls.subList(ShadowAdSDK.calls.size() - 2, ShadowAdSDK.calls.size()));
        // The fallback's revenue is logged once to FirebaseAnalytics under Ad_Impression_Revenue.
        assertEquals(1, Launch.logs("FirebaseAnalytics", "Ad_Impression_Revenue").size());
        // The dismissal reloads the fallback, so rewarded ads are ready again.
        assertTrue(AdSDK.isRewardedReady());
    }

    @Test
    public void openAdShowsWhenNothingElseIsShowing() {
        Launch.app();
        assertTrue(AdSDK.isBackgroundReady());
        AdSDK.showBackground(4);
        // Runs only the show task, so the open ad is displayed while readiness is checked.
        shadowOf(Looper.getMainLooper()).runOneTask();
        AdSDK.lastShowTime = 0;
        // The cooldown is cleared, yet background is not ready because the open ad is still on
        // screen.
        assertFalse(AdSDK.isBackgroundReady());
        Launch.idle();
        assertEquals(Arrays.asList("adClosed 4 true 0 USD", "openAdClosed"),
                ShadowAdSDK.calls.subList(ShadowAdSDK.calls.size() - 2, ShadowAdSDK.calls.size()));
        // After the ad closes and the cooldown is cleared again, the reloaded open ad is ready.
        AdSDK.lastShowTime = 0;
        assertTrue(AdSDK.isBackgroundReady());
    }
}
