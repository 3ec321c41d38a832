// Stand-in for the AppLovin SDK's reward (ad services are not rebuilt): the game reads nothing from it.
package com.applovin.mediation;

public class MaxReward {
}
