package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's ad: what its listeners are told about.
 */
public interface Ad {
    void loadAd();

    void destroy();
}
