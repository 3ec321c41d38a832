// Stand-in for the Cocos2d-x engine's helper (the engine is not rebuilt): its key-value store, kept in
// SharedPreferences.
package org.cocos2dx.lib;

import android.content.SharedPreferences;

public class Cocos2dxHelper {
    private static SharedPreferences preferences() {
        return Cocos2dxActivity.getContext().getSharedPreferences("Cocos2dxPrefsFile", 0);
    }

    public static boolean getBoolForKey(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static void setBoolForKey(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
