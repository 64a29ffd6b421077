package com.google.android.gms.ads.reward.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdRequest;

/**
 * Stand-in for AdMob's rewarded video mediation adapter (Google Mobile Ads SDK): what the host
 * calls on an ad network's adapter.
 */
public interface MediationRewardedVideoAdAdapter {
    void onDestroy();

    void onPause();

    void onResume();

    void initialize(Context context, MediationAdRequest mediationAdRequest, String userId,
                    MediationRewardedVideoAdListener listener, Bundle serverParameters, Bundle networkExtras);

    boolean isInitialized();

    void loadAd(MediationAdRequest mediationAdRequest, Bundle serverParameters, Bundle networkExtras);

    void showVideo();
}
