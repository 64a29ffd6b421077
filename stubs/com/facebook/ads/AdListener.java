package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's ad listener: how a load turned out.
 */
public interface AdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);
}
