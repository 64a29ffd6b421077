package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's ad request: built by its Builder, passed to a load.
 */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
