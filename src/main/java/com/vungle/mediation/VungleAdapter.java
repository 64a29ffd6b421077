/*
 * Bridges Google Mobile Ads rewarded-video mediation to Vungle. initialize builds settings from
 * the extras and server bundles, obtains A_bC from QEoa3FMZ42LiVEEkcb_L and registers
 * opNwHrC19k2DU4mcOiWh with it under the key "rewardBased". loadAd picks a placement and either
 * reports it loaded or asks A_bC to load it, and showVideo plays that placement with the AdConfig
 * cached by loadAd. loadAd and showVideo dereference A_bC without a null check, so initialize must
 * run first. onDestroy passes the same key to A_bC.Sg and clears the initialized flag.
 */
package com.vungle.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;
import com.vungle.warren.AdConfig;

/**
 * This adapter allows mediation with Vungle.
 */
public class VungleAdapter implements MediationRewardedVideoAdAdapter {
    /**
     * Key used when registering the listener, showing the video and tearing down, so all three
     * calls must use the same value.
     */
    private static final String Sg = "rewardBased";
    private QEoa3FMZ42LiVEEkcb_L A_bC;
    private AdConfig T5IQCsLDaOMY_3;
    /**
     * Placement chosen by the most recent loadAd; showVideo reads it, so it is null until loadAd
     * runs.
     */
    String aOdUI62;
    /**
     * Set to true here only when A_bC.Sg() reports true in initialize; onDestroy resets it to
     * false.
     */
    boolean w6SyVot0wsV6HCc7A17o;
    /**
     * Listener stored by initialize; loadAd checks it for null before calling onAdLoaded.
     */
    MediationRewardedVideoAdListener ymRsgBvoAGbTd9;

    /**
     * Created with a reference to this adapter and registered with A_bC in initialize.
     */
    private final opNwHrC19k2DU4mcOiWh opNwHrC19k2DU4mcOiWh = new w6SyVot0wsV6HCc7A17o(this);

    @Override
    public void onDestroy() {
        if (A_bC != null) {
            A_bC.Sg(Sg);
        }
        w6SyVot0wsV6HCc7A17o = false;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
    }

    @Override
    public void initialize(Context context, MediationAdRequest mediationAdRequest, String userId, MediationRewardedVideoAdListener listener, Bundle serverParameters, Bundle networkExtras) {
        // Only IllegalArgumentException is caught, and failure is reported only when a listener
        // was supplied; any other exception reaches the caller.
        try {
            com.vungle.mediation.Sg_2.Sg_3 settings = com.vungle.mediation.Sg_2.Sg(networkExtras, serverParameters);
            this.ymRsgBvoAGbTd9 = listener;
            A_bC = QEoa3FMZ42LiVEEkcb_L.Sg(settings.Sg(), settings.ymRsgBvoAGbTd9());
            A_bC.Sg(Sg, opNwHrC19k2DU4mcOiWh);
            // Check if Vungle is initialized.
            if (A_bC.Sg()) {
                w6SyVot0wsV6HCc7A17o = true;
                this.ymRsgBvoAGbTd9.onInitializationSucceeded(VungleAdapter.this);
            } else {
                // Initialize Vungle.
                opNwHrC19k2DU4mcOiWh.ymRsgBvoAGbTd9(true);
                A_bC.Sg(context);
            }
        } catch (IllegalArgumentException e) {
            if (listener != null) {
                listener.onInitializationFailed(this, 1);
            }
        }
    }

    @Override
    public boolean isInitialized() {
        return w6SyVot0wsV6HCc7A17o;
    }

    @Override
    public void loadAd(MediationAdRequest mediationAdRequest, Bundle serverParameters, Bundle networkExtras) {
        // A missing extras bundle gives an empty user id rather than null, though an absent
        // "userId" key in a present bundle still yields null from getString.
        String userId = networkExtras != null ? networkExtras.getString("userId") : "";
        A_bC.Sg(userId, null, null, null, null);
        // Caching the AdConfig so showVideo will show the ad with this config.
        T5IQCsLDaOMY_3 = T5IQCsLDaOMY.Sg(networkExtras);
        // Caching the placement so showVideo will show the ad for it.
        aOdUI62 = A_bC.Sg(networkExtras, serverParameters);
        if (A_bC.ymRsgBvoAGbTd9(aOdUI62)) {
            // A cached ad is available to play for the placement.
            if (ymRsgBvoAGbTd9 != null) {
                ymRsgBvoAGbTd9.onAdLoaded(VungleAdapter.this);
            }
        } else {
            // This placement is not cached.
            opNwHrC19k2DU4mcOiWh.w6SyVot0wsV6HCc7A17o(aOdUI62);
            A_bC.w6SyVot0wsV6HCc7A17o(aOdUI62);
        }
    }

    @Override
    public void showVideo() {
        // Uses the placement and config from the most recent loadAd, so calling this before any
        // load passes null for both.
        A_bC.Sg(aOdUI62, T5IQCsLDaOMY_3, Sg);
    }

    /**
     * RewardItem whose type and amount are fixed at construction and returned unchanged by the
     * getters.
     */
    class Sg_2 implements RewardItem {
        private final String ymRsgBvoAGbTd9;
        private final int w6SyVot0wsV6HCc7A17o;

        Sg_2(final String type, final int amount) {
            this.ymRsgBvoAGbTd9 = type;
            this.w6SyVot0wsV6HCc7A17o = amount;
        }

        @Override
        public int getAmount() {
            return w6SyVot0wsV6HCc7A17o;
        }

        @Override
        public String getType() {
            return ymRsgBvoAGbTd9;
        }
    }
}
