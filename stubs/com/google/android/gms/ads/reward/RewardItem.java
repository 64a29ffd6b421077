package com.google.android.gms.ads.reward;

/**
 * Stand-in for AdMob's reward of a rewarded video (Google Mobile Ads SDK): its type and amount.
 */
public interface RewardItem {
    String getType();

    int getAmount();
}
