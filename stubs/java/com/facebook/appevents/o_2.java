// Stand-in for the Facebook app-events logger (analytics, replaced): each event and its values go to the
// Android log under the tag FacebookAppEvents; nothing is sent.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class o_2 {
    private static final String TAG = "FacebookAppEvents";

    public static o_2 e(Context context) {
        return new o_2();
    }

    public void b(String eventName) {
        Log.i(TAG, eventName);
    }

    public void c(String eventName, double valueToSum, Bundle parameters) {
        Log.i(TAG, eventName + " " + valueToSum + " " + parameters);
    }
}
