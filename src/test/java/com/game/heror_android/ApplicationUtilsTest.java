/*
 * Robolectric tests for the static ApplicationUtils helpers: locale, country flag, time zone
 * offset, safe-area padding, unique ids, clipboard, toast, email and store review. setUp launches
 * the app before each test because the helpers need a running activity. The JVM default locale and
 * time zone are saved when the test object is created and restored afterwards.
 */
package com.game.heror_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;

import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplicationUtilsTest {
    /**
     * Captured when each test instance is created, before any test changes the defaults, so
     * tearDown can restore them.
     */
    private final Locale locale = Locale.getDefault();
    private final TimeZone timeZone = TimeZone.getDefault();
    private AppActivity activity;

    @Before
    public void setUp() {
        Launch.reset();
        activity = Launch.app();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        TimeZone.setDefault(timeZone);
    }

    @Test
    public void localeCountryAndFlag() {
        Locale.setDefault(Locale.US);
        assertEquals("en_US", ApplicationUtils.cpp_getCurrentLocaleCode());
        assertEquals("US", ApplicationUtils.cpp_getCurrentCountry());
        assertEquals("\uD83C\uDDFA\uD83C\uDDF8", ApplicationUtils.cpp_getCountryEmoji("us"));
        // Country codes are accepted in lower case, and an empty code falls back to the current
        // country, so both give the same flag as US.
        assertEquals("\uD83C\uDDFA\uD83C\uDDF8", ApplicationUtils.cpp_getCountryEmoji(""));
        assertEquals("", ApplicationUtils.cpp_getCountryEmoji("u"));
        // A one-letter code or a code that is not two letters gives an empty string.
        assertEquals("", ApplicationUtils.cpp_getCountryEmoji("1a"));
    }

    @Test
    public void timezoneOffsetIsInSeconds() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        // GMT+08:00 is 8 × 3600 = 28800 seconds east of UTC.
        assertEquals(28800, ApplicationUtils.cpp_getTimezoneOffset());
    }

    @Test
    public void noCutoutMeansNoPadding() {
        // The test device has no display cutout, so both paddings are 0.
        assertEquals(0f, ApplicationUtils.cpp_getTopPadding(), 0f);
        assertEquals(0f, ApplicationUtils.cpp_getBottomPadding(), 0f);
    }

    @Test
    public void uniqueIdentifiersDiffer() {
        String id = ApplicationUtils.cpp_generateUniqueIdentifier();
        // The id is in canonical UUID form, since parsing and printing it gives the same string,
        // and a second call gives a different id.
        assertEquals(id, UUID.fromString(id).toString());
        assertNotEquals(id, ApplicationUtils.cpp_generateUniqueIdentifier());
    }

    @Test
    public void copyToClipboard() {
        ApplicationUtils.cpp_copyToClipboard("code 42");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void toastIsCentred() {
        ApplicationUtils.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void emailOpensMailtoWithTheSubjectEncoded() {
        ApplicationUtils.cpp_openEmail("a@b.com", "Hi there&");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        // The subject is percent-encoded: the space becomes %20 and the & becomes %26, so it
        // cannot end the query.
        assertEquals("mailto:a@b.com?subject=Hi%20there%26", intent.getDataString());

        // With activity checking on, no app handles mailto, so the second call passes only if the
        // failure is not thrown back to the caller.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ApplicationUtils.cpp_openEmail("a@b.com", "no mail app");
    }

    @Test
    public void reviewOpensTheStoreElseTheWebPage() {
        ApplicationUtils.cpp_askReview("com.game.heror_android");
        assertEquals("market://details?id=com.game.heror_android", shadowOf(activity).getNextStartedActivity().getDataString());

        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        // With activity checking on and only a browser registered for the https page, the review
        // falls back to the web URL.
        application.checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=x"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        ApplicationUtils.cpp_askReview("x");
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
