// Stand-in for the Google Mobile Ads SDK's entry point (ad services are not rebuilt).
package com.google.android.gms.ads;

import android.util.Log;

public class MobileAds {
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        // Only logged; Google's MobileAds applies the configuration to later requests.
        Log.d("MobileAds", "test devices: " + configuration.testDeviceIds);
    }
}
