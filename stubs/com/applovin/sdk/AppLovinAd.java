package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK's ad: what a load listener receives.
 */
public interface AppLovinAd {
}
