package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AppLovin SDK's ad service. The rule of the stand-in: a zone id of 16 hex
 * digits gives an ad; any other (also an empty or missing one) fails with error 204, no fill.
 * The outcome reaches the listener on the main thread, as the SDK's does.
 */
public class AppLovinAdService {
    static final int NO_FILL = 204;

    AppLovinAdService() {
    }

    public void loadNextAdForZoneId(final String zoneId, final AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (zoneId != null && zoneId.matches("[0-9a-fA-F]{16}")) {
                    listener.adReceived(new AppLovinAd() {
                    });
                } else {
                    listener.failedToReceiveAd(NO_FILL);
                }
            }
        });
    }
}
