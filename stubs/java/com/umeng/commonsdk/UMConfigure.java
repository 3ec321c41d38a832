// Stand-in for the Umeng SDK's set-up (analytics, replaced): it goes to the Android log under the tag Umeng.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
        Log.i("Umeng", "preInit " + appKey + " " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        // pushSecret is ignored here.
        Log.i("Umeng", "init " + appKey + " " + channel + " " + deviceType);
    }
}
