package com.quatadex.android.device;

public final class Clock {
    private Clock() {
    }

    /**
     * Seconds since the epoch, with the milliseconds as fraction.
     */
    public static double now() {
        return System.currentTimeMillis() / 1000.0;
    }
}
