// Stand-in for Firebase Remote Config (no Firebase server here). The published values are a JSON object in
// the file that the system property firebase.remoteconfig.file names; a fetch fails when it can't be read.
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private JSONObject activeValues = new JSONObject();

    public static FirebaseRemoteConfig getInstance() {
        // Each call gets a fresh object, so active values are not shared between callers. Firebase
        // returns one instance.
        return new FirebaseRemoteConfig();
    }

    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are only logged, so the fetch interval is never applied to fetches.
        Log.d(TAG, "minimum fetch interval: " + settings.minimumFetchIntervalSeconds + " s");
    }

    /** Fetches and activates; the result tells whether the active values changed. */
    public Task<Boolean> fetchAndActivate() {
        try {
            String file = System.getProperty("firebase.remoteconfig.file", "");
            JSONObject fetched = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            boolean updated = !fetched.toString().equals(activeValues.toString());
            activeValues = fetched;
            return new Task<>(updated, null);
        } catch (Exception e) {
            Log.w(TAG, "fetch failed: " + e);
            return new Task<>(null, e);
        }
    }

    public double getDouble(String key) {
        return activeValues.optDouble(key, 0);
    }
}
