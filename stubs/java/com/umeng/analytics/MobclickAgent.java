// Stand-in for the Umeng SDK's event agent (analytics, replaced): each event goes to the Android log under
// the tag Umeng; nothing is sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        Log.i("Umeng", "event " + eventId);
    }
}
