package com.google.android.gms.ads.mediation;

/**
 * Stand-in for AdMob's mediation ad request (Google Mobile Ads SDK), which the host hands to an
 * adapter. The adapter here reads nothing of it.
 */
public interface MediationAdRequest {
}
