/*
 * Drives AdSDK's revenue handlers directly after a fresh launch and checks the lines logged under
 * the FirebaseAnalytics and FacebookAppEvents tags. It checks which events each payment produces,
 * that the one-day LTV thresholds fire once each and only within 24 hours of launch, and that they
 * stay off when the remote-config fetch fails.
 */
package com.game.heror_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.game.ad.AdSDK;
import com.google.android.gms.ads.AdValue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class RevenueTest {
    @Before
    public void setUp() {
        Launch.reset();
    }

    private static void applovin(String network, double revenue) {
        AdSDK.onAdRevenuePaid_Applovin(new MaxAd("inter_unit", MaxAdFormat.INTERSTITIAL, network, revenue));
    }

    /** The Firebase events logged since the last call, by name. */
    private static List<String> events() {
        // Cuts each message at its first space, so every message must contain one. clear empties
        // all tags, Facebook's too, so later counts start from this call.
        List<String> names = new ArrayList<>();
        for (String message : Launch.logs("FirebaseAnalytics", "")) {
            names.add(message.substring(0, message.indexOf(' ')));
        }
        ShadowLog.clear();
        return names;
    }

    @Test
    public void revenueReachesFirebaseAndFacebookAndCrossesEachThresholdOnce() {
        Launch.app();
        events();
        applovin("AppLovin", 0.004);
        assertEquals(Arrays.asList("ad_impression", "Ad_Impression_Revenue", "Ls_Ad_Impression_Test"), events());

        // Total 0.004 + 0.007 = 0.011 crosses Top60, which is logged with value 0.01, and no
        // higher threshold.
        applovin("AppLovin", 0.007);
        List<String> total = Launch.logs("FirebaseAnalytics", "Total_Ads_Revenue_001");
        // A prefix check: the logged total must begin 0.01099999, not read 0.011.
        assertTrue(total.get(0), total.get(0).contains("value=0.01099999"));
        String top60 = Launch.logs("FirebaseAnalytics", "AdLTV_OneDay_Top60Percent").get(0);
        assertTrue(top60, top60.matches(".*value=0\\.01[,}].*"));
        assertEquals(Arrays.asList("ad_impression", "Ad_Impression_Revenue", "Ls_Ad_Impression_Test",
                "Total_Ads_Revenue_001", "AdLTV_OneDay_Top60Percent"), events());

        // 1500000 micros is 1.5, so the total of 1.511 crosses all five remaining thresholds in
        // one payment.
        AdSDK.onAdRevenuePaid_Admob(new AdValue(AdValue.PrecisionType.ESTIMATED, 1500000));
        String admob = Launch.logs("FirebaseAnalytics", "Ad_Impression_Revenue").get(0);
        assertTrue(admob, admob.contains("value=1.5") && admob.contains("precisionType=ESTIMATED"));
        assertEquals(1, Launch.logs("FacebookAppEvents", "fb_mobile_purchase 1.5 ").size());
        assertEquals(Arrays.asList("Ad_Impression_Revenue", "Total_Ads_Revenue_001", "AdLTV_OneDay_Top50Percent",
                "AdLTV_OneDay_Top40Percent", "AdLTV_OneDay_Top30Percent", "AdLTV_OneDay_Top20Percent",
                "AdLTV_OneDay_Top10Percent"), events());

        // With every threshold crossed, none fires again, and this AppLovin payment from the AdMob
        // network logs no ad_impression.
        applovin("Google AdMob", 0.5);
        assertEquals(Arrays.asList("Ad_Impression_Revenue", "Ls_Ad_Impression_Test", "Total_Ads_Revenue_001"), events());
    }

    @Test
    public void admobPrecisionOutsideTheKnownCodesIsInvalid() {
        Launch.app();
        // 9 lies outside the precision codes 0 to 3.
        AdSDK.onAdRevenuePaid_Admob(new AdValue(9, 0));
        assertTrue(Launch.logs("FirebaseAnalytics", "Ad_Impression_Revenue").get(0).contains("precisionType=Invalid"));
    }

    @Test
    public void thresholdsCountOnlyWithinTheFirst24Hours() {
        // Moves the clock off its starting value before launch.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1000));
        Launch.app();
        // Exactly 86400 s after launch still falls within the first day.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(86400));
        applovin("AppLovin", 0.011);
        assertEquals(1, Launch.logs("FirebaseAnalytics", "AdLTV_OneDay_Top60Percent").size());

        // At 86401 s the total of 1.011 fires no threshold, though Facebook still logs a purchase
        // for each payment.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        applovin("AppLovin", 1.0);
        assertEquals(1, Launch.logs("FirebaseAnalytics", "AdLTV_OneDay_").size());
        assertEquals(2, Launch.logs("FacebookAppEvents", "fb_mobile_purchase").size());
    }

    @Test
    public void failedRemoteConfigFetchLeavesThresholdsOff() {
        String file = System.getProperty("firebase.remoteconfig.file");
        // Points remote config at a file the test expects not to exist; finally restores it even
        // if launch throws.
        System.setProperty("firebase.remoteconfig.file", file + ".missing");
        try {
            Launch.app();
        } finally {
            System.setProperty("firebase.remoteconfig.file", file);
        }
        applovin("AppLovin", 1.0);
        assertEquals(1, Launch.logs("FirebaseAnalytics", "Total_Ads_Revenue_001").size());
        assertTrue(Launch.logs("FirebaseAnalytics", "AdLTV_OneDay_").isEmpty());
    }
}
