package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK's load listener: how a load turned out.
 */
public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
