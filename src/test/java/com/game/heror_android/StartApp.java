/*
 * Echoes the Android log to standard output before building AppActivity through create, start and
 * resume, so start-up lines print. It then drains the main looper so that callbacks the stubs
 * posted also run and log.
 */
package com.game.heror_android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part: Android launches AppActivity and runs its main looper. The README's start
 * command runs this and prints the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
