/*
 * Initializes the default Firebase app, using the activity as its context.
 */
package com.game.heror_android;

import com.google.firebase.FirebaseApp;

/**
 * Starts Firebase for the app.
 */
public class FireBaseSDK {
    public static void init(AppActivity activity) {
        FirebaseApp.initializeApp(activity);
    }
}
