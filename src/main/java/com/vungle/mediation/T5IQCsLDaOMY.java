package com.vungle.mediation;

import android.os.Bundle;

import com.vungle.warren.AdConfig;

/**
 * Builds the SDK's play options from the network extras.
 */
final class T5IQCsLDaOMY {
    private T5IQCsLDaOMY() {
    }

    static AdConfig Sg(Bundle networkExtras) {
        AdConfig adConfig = new AdConfig();
        if (networkExtras != null) {
            adConfig.setMuted(networkExtras.getBoolean(Sg_2.ymRsgBvoAGbTd9, false));
        }
        return adConfig;
    }
}
