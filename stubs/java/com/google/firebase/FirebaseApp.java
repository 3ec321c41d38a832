// Stand-in for Firebase's app (no Firebase server here): starting it is logged.
package com.google.firebase;

import android.content.Context;
import android.util.Log;

public class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        Log.i("FirebaseApp", "initializeApp: " + context.getPackageName());
        // This makes a new object on every call, while Firebase keeps one default app.
        return new FirebaseApp();
    }
}
