// Stand-in for the Google Mobile Ads SDK's reward (ad services are not rebuilt): the game reads nothing from it.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
