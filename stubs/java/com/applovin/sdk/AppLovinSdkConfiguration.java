// Stand-in for the AppLovin SDK's configuration (ad services are not rebuilt): it carries nothing.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
