package com.vungle.mediation;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the adapter's settings: the app id and the placement from the server parameters, the
 * other placements of the app from the network extras.
 */
final class Sg_2 {
    // Server parameter: the Vungle app id.
    static final String A_bC = "appid";
    // Server parameter: the placement of the ad unit.
    static final String T5IQCsLDaOMY = "placementID";
    // Network extra: every placement the app uses (a string array).
    static final String aOdUI62 = "allPlacements";
    // Network extra: the placement to load and play instead of the server's.
    static final String w6SyVot0wsV6HCc7A17o = "playPlacement";
    // Network extra: start the video muted (a boolean).
    static final String ymRsgBvoAGbTd9 = "startMuted";

    private Sg_2() {
    }

    /**
     * The app id and the placements (the extras' ones, then the server's), for the SDK's
     * initialisation. Throws IllegalArgumentException when the app id is missing.
     */
    static Sg_3 Sg(Bundle networkExtras, Bundle serverParameters) {
        String appId = serverParameters != null ? serverParameters.getString(A_bC) : null;
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("Missing " + A_bC);
        }
        List<String> placements = new ArrayList<String>();
        String[] all = networkExtras != null ? networkExtras.getStringArray(aOdUI62) : null;
        if (all != null) {
            placements.addAll(Arrays.asList(all));
        }
        String placement = serverParameters.getString(T5IQCsLDaOMY);
        if (!TextUtils.isEmpty(placement) && !placements.contains(placement)) {
            placements.add(placement);
        }
        return new Sg_3(appId, placements.toArray(new String[0]));
    }

    /**
     * The settings read: the app id and its placements.
     */
    static final class Sg_3 {
        private final String Sg;
        private final String[] ymRsgBvoAGbTd9;

        Sg_3(String appId, String[] placements) {
            this.Sg = appId;
            this.ymRsgBvoAGbTd9 = placements;
        }

        String Sg() {
            return Sg;
        }

        String[] ymRsgBvoAGbTd9() {
            return ymRsgBvoAGbTd9;
        }
    }
}
