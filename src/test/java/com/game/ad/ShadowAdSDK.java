/*
 * Robolectric shadow that replaces AdSDK's static native callbacks with recorders. Each call adds
 * one string to the shared calls list. adClosed keeps only the location, whether startTime was
 * set, the duration and the currency. Load records keep the type and success but drop the time
 * taken.
 */
package com.game.ad;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Records AdSDK's callbacks into the game's native library. */
@Implements(AdSDK.class)
public class ShadowAdSDK {
    /**
     * Static and shared by every test in the JVM, so each test class has to clear it in its setUp.
     */
    static final List<String> calls = new ArrayList<>();

    @Implementation
    protected static void openAdClosed() {
        calls.add("openAdClosed");
    }

    @Implementation
    protected static void interstitialClosed() {
        calls.add("interstitialClosed");
    }

    @Implementation
    protected static void rewardedClosed(int value) {
        calls.add("rewardedClosed " + value);
    }

    @Implementation
    protected static void adClosed(int location, String startTime, String endTime, int duration, int isClicked,
                                   double revenue, String currencyCode) {
        calls.add("adClosed " + location + " " + (startTime != null) + " " + duration + " " + currencyCode);
    }

    @Implementation
    protected static void logUseTimeOfLoad(int type, int success, int useTime) {
        calls.add("load " + type + " " + success);
    }
}
