/*
 * Builds an Adjust config for the production environment from the activity and its token resource,
 * then passes it to Adjust.onCreate.
 */
package com.game.heror_android;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

/**
 * Starts Adjust with the app token from the string resources.
 */
public class AdjustSDK {
    public static void init(AppActivity activity) {
        AdjustConfig config = new AdjustConfig(activity, activity.getString(R.string.adjust_app_token),
                AdjustConfig.ENVIRONMENT_PRODUCTION);
        Adjust.onCreate(config);
    }
}
