package com.vungle.warren;

/**
 * Stand-in for the Vungle SDK's play options (com.vungle.warren.AdConfig). The stand-in ad has
 * no sound, so it only keeps the option.
 */
public class AdConfig {
    private boolean muted;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
