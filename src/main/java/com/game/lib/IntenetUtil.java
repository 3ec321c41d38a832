/*
 * Reads the active network from ConnectivityManager and classifies it in order: missing or not
 * connected, then Wi-Fi, then any type that is not mobile, then a mobile network by subtype. Only
 * mobile networks reach the subtype switch. Any mobile subtype not listed, for example
 * NETWORK_TYPE_NR, falls to the default and returns 5, the same code as Ethernet.
 */
package com.game.lib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The active network as a code: 0 none, 1 wifi, 2/3/4 mobile 2G/3G/4G by network subtype, 5 for
 * any other network.
 */
public class IntenetUtil {
    public static final int NETWORN_NONE = 0;
    public static final int NETWORN_WIFI = 1;
    public static final int NETWORN_2G = 2;
    public static final int NETWORN_3G = 3;
    public static final int NETWORN_4G = 4;
    public static final int NETWORN_OTHER = 5;

    public static int getNetworkState(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network; a network that
        // exists but is not connected also counts as 0.
        if (activeNetInfo == null || !activeNetInfo.isConnected()) {
            return NETWORN_NONE;
        }
        if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORN_WIFI;
        }
        // A connected Ethernet network returns 5 here without its subtype being read.
        if (activeNetInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORN_OTHER;
        }
        // For mobile networks the subtype is a TelephonyManager NETWORK_TYPE constant; for example
        // EDGE gives 2 and HSPAP gives 3.
        switch (activeNetInfo.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORN_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORN_3G;
            // LTE is the only subtype that maps to 4.
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORN_4G;
            default:
                return NETWORN_OTHER;
        }
    }
}
