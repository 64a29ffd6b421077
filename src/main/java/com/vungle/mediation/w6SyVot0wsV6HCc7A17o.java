package com.vungle.mediation;

import android.text.TextUtils;

/**
 * The adapter's listener: reports what the manager tells it to the adapter's
 * MediationRewardedVideoAdListener.
 */
class w6SyVot0wsV6HCc7A17o extends opNwHrC19k2DU4mcOiWh {
    // AdMob's error codes: an error of the SDK, and no ad for the placement.
    private static final int T5IQCsLDaOMY_2 = 0;
    private static final int T5IQCsLDaOMY_3 = 3;
    // The reward of a completed video: the SDK reports none, so one unit of Vungle's reward.
    private static final String aOdUI62_2 = "vungle";
    private static final int aOdUI62_3 = 1;

    private final VungleAdapter A_bC_2;

    w6SyVot0wsV6HCc7A17o(VungleAdapter adapter) {
        this.A_bC_2 = adapter;
    }

    @Override
    void Sg(boolean initialised) {
        if (!Sg) {
            return;
        }
        Sg = false;
        if (initialised) {
            A_bC_2.w6SyVot0wsV6HCc7A17o = true;
            A_bC_2.ymRsgBvoAGbTd9.onInitializationSucceeded(A_bC_2);
        } else {
            A_bC_2.ymRsgBvoAGbTd9.onInitializationFailed(A_bC_2, T5IQCsLDaOMY_2);
        }
    }

    @Override
    void Sg(String placement, boolean loaded) {
        if (!TextUtils.equals(A_bC, placement)) {
            return;
        }
        A_bC = null;
        if (loaded) {
            A_bC_2.ymRsgBvoAGbTd9.onAdLoaded(A_bC_2);
        } else {
            A_bC_2.ymRsgBvoAGbTd9.onAdFailedToLoad(A_bC_2, T5IQCsLDaOMY_3);
        }
    }

    @Override
    void T5IQCsLDaOMY() {
        A_bC_2.ymRsgBvoAGbTd9.onAdOpened(A_bC_2);
        A_bC_2.ymRsgBvoAGbTd9.onVideoStarted(A_bC_2);
    }

    @Override
    void aOdUI62(boolean completed) {
        if (completed) {
            A_bC_2.ymRsgBvoAGbTd9.onRewarded(A_bC_2, A_bC_2.new Sg_2(aOdUI62_2, aOdUI62_3));
        }
        A_bC_2.ymRsgBvoAGbTd9.onAdClosed(A_bC_2);
    }
}
