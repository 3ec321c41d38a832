/*
 * Robolectric tests for AppActivity: launch, lifecycle, device info, network state, text,
 * vibration, event logging, billing, activity results and video. Launch.app() starts the activity
 * and Launch.logs() selects log lines by tag and text, which is how SDK calls are checked.
 */
package com.game.heror_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.VideoView;

import com.android.billingclient.api.a_2;
import com.game.ad.AdSDK;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Before
    public void setUp() {
        Launch.reset();
    }

    @Test
    public void launchSetsUpTheAppAndLoadsAds() {
        AppActivity activity = Launch.app();
        // The launched activity is kept as the static instance, and the first launch is reported
        // as such.
        assertSame(activity, AppActivity.getinstance());
        assertTrue(AppActivity.isFirstLaunch());
        assertSame(activity.getWindow().getDecorView(), activity.getVideoLayout().getRootView());
        assertTrue(AdSDK.isRewardedReady());
        assertFalse(Launch.logs("Adjust", "start adjust_app_token").isEmpty());

        // Clearing AdSDK.instance lets a second launch run within the same test, and isFirstLaunch
        // then reports false.
        AdSDK.instance = null;
        Launch.app();
        assertFalse(AppActivity.isFirstLaunch());
    }

    @Test
    public void launchThatIsNotTaskRootSkipsSetUp() {
        // The activity is marked as not task root before setup, so onCreate sets up nothing: there
        // is no static instance and no video layout.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.setup();
        assertNull(AppActivity.getinstance());
        assertNull(controller.get().getVideoLayout());
    }

    @Test
    public void resumeAndPauseReachTheSdksAndLoginTimeStaysOne() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        controller.pause().resume();
        // setup() resumes once and pause().resume() resumes again, giving 2 resumes and 1 pause;
        // loginTime stays 1, so resuming does not count as a new login.
        assertEquals(1, controller.get().loginTime);
        assertEquals(2, Launch.logs("Adjust", "onResume").size());
        assertEquals(1, Launch.logs("Adjust", "onPause").size());
        assertEquals(2, Launch.logs("IronSource", "onResume").size());
        assertEquals(1, Launch.logs("IronSource", "onPause").size());
    }

    @Test
    public void deviceAndAppInfo() {
        // ANDROID_ID is set before launch, and getDeviceNo returns that value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
        Launch.app();
        assertEquals("1.2.9", AppActivity.getAppVersion());
        assertEquals("1.2.9", AppActivity.getAppVersionName());
        assertEquals("device-1", AppActivity.getDeviceNo());
        assertNotNull(AppActivity.getIdfa());
        // The advertising id is non-null and the same on repeated calls.
        assertEquals(AppActivity.getIdfa(), AppActivity.getIdfa());
    }

    @Test
    public void internetStateFollowsTheActiveNetwork() {
        Launch.app();
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.setActiveNetworkInfo(null);
        assertEquals("none", AppActivity.getIntenetState());
        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, false));
        // A mobile LTE network that is not connected still reads "none", because the connection
        // check comes before the type.
        assertEquals("none", AppActivity.getIntenetState());
        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, 0, true));
        assertEquals("wifi", AppActivity.getIntenetState());
        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true));
        assertEquals("2g", AppActivity.getIntenetState());
        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSPAP, true));
        assertEquals("3g", AppActivity.getIntenetState());
        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true));
        assertEquals("4g", AppActivity.getIntenetState());
        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR, true));
        // NR is missing from IntenetUtil's mobile subtypes and Ethernet is not mobile, so both map
        // to code 5, shown as "unknown".
        assertEquals("unknown", AppActivity.getIntenetState());
        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_ETHERNET, 0, true));
        assertEquals("unknown", AppActivity.getIntenetState());
    }

    /**
     * Builds a NetworkInfo whose detailed state matches the connected flag; it is always marked
     * available.
     */
    private static NetworkInfo network(int type, int subtype, boolean connected) {
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, subtype, true, connected);
    }

    @Test
    public void textComesInTheSystemLanguageElseEnglish() {
        Launch.app();
        Locale locale = Locale.getDefault();
        // The default locale is JVM-wide, so it is restored in finally even when an assertion
        // fails.
        try {
            Locale.setDefault(Locale.CHINA);
            assertEquals("开始", AppActivity.getText("start"));
            Locale.setDefault(Locale.FRANCE);
            // French has no text of its own and falls back to English; an unknown key returns an
            // empty string.
            assertEquals("Start", AppActivity.getText("start"));
            assertEquals("", AppActivity.getText("missing"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void vibrateReachesTheVibrator() {
        Launch.app();
        AppActivity.vibrate(120);
        // The duration in milliseconds reaches the system vibrator unchanged.
        assertEquals(120, shadowOf(AppActivity.myVibrator).getMilliseconds());
    }

    @Test
    public void eventsReachTheirSdks() {
        Launch.app();
        AppActivity.logAdjustEvent("adj1");
        AppActivity.logFacebookEvent("fb1");
        AppActivity.logFireBaseEvent("fire1");
        AppActivity.logUmengEvent("um1");
        assertEquals(Arrays.asList("event adj1"), Launch.logs("Adjust", "event"));
        assertEquals(Arrays.asList("fb1"), Launch.logs("FacebookAppEvents", "fb1"));
        // Firebase events are sent with an empty Bundle.
        assertEquals(Arrays.asList("fire1 Bundle[{}]"), Launch.logs("FirebaseAnalytics", "fire1"));
        assertEquals(Arrays.asList("event um1"), Launch.logs("Umeng", "event"));
    }

    @Test
    public void purchaseIsUnpaidUnlessTheTestSetsPaid() {
        Launch.app();
        AppActivity.payGoogle("gold_100");
        Launch.idle();
        // Without the paid flag, the result code is 3, not a_2.OK, so no consume is attempted.
        assertEquals(Arrays.asList("pay result: gold_100 responseCode=3"), Launch.logs("===GooglePayUtils", "pay result"));
        assertTrue(Launch.logs("===GooglePayUtils", "consume").isEmpty());

        // The flag is static on a_2, so every later purchase in this test is treated as paid.
        a_2.setPaidForTest(true);
        AppActivity.payGoogle("gold_100");
        Launch.idle();
        // Log lines add up, so the second purchase's result is at index 1.
        assertEquals("pay result: gold_100 responseCode=0", Launch.logs("===GooglePayUtils", "pay result").get(1));
        assertEquals(Arrays.asList("consume result: gold_100 responseCode=0"), Launch.logs("===GooglePayUtils", "consume"));
    }

    @Test
    public void signInResultChangesNothing() {
        AppActivity activity = Launch.app();
        // An activity result leaves the static instance and loginTime unchanged.
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        assertSame(activity, AppActivity.getinstance());
        assertEquals(1, activity.loginTime);
    }

    @Test
    public void videoPlayerJoinsAndLeavesTheVideoLayer() {
        AppActivity activity = Launch.app();
        NativeVideoPlayer player = new NativeVideoPlayer(activity);
        player.play("android.resource://com.game.heror_android/raw/intro");
        // videoPlayers is private, so it is read by reflection to check that play() registered the
        // player.
        List<NativeVideoPlayer> players = ReflectionHelpers.getField(activity, "videoPlayers");
        assertEquals(Arrays.asList(player), players);
        VideoView view = (VideoView) activity.getVideoLayout().getChildAt(0);
        assertEquals("android.resource://com.game.heror_android/raw/intro", shadowOf(view).getVideoURIString());

        // Firing the completion listener directly runs stop(), which removes both the view and the
        // registration.
        shadowOf(view).getOnCompletionListener().onCompletion(null);
        assertEquals(0, activity.getVideoLayout().getChildCount());
        assertTrue(players.isEmpty());
    }
}
