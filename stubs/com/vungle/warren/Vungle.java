package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Vungle SDK's entry point (com.vungle.warren.Vungle). The placements given at
 * init are known: a load of one of them caches an ad at once, a load of another fails. Playing a
 * cached ad uses it up; the stand-in video runs to its end without a click. Every callback comes
 * later, on the main looper.
 */
public final class Vungle {
    private static final Set<String> placements = new HashSet<String>();
    private static final Set<String> cached = new HashSet<String>();

    private Vungle() {
    }

    public static void init(Collection<String> placementIds, String appId, Context context, final InitCallback callback) {
        placements.clear();
        cached.clear();
        placements.addAll(placementIds);
        post(new Runnable() {
            @Override
            public void run() {
                if (placements.isEmpty()) {
                    callback.onError(new IllegalArgumentException("No placements"));
                } else {
                    callback.onSuccess();
                }
            }
        });
    }

    /** The user the rewards are for and the close dialog's texts: the stand-in needs none of them. */
    public static void setIncentivizedFields(String userId, String title, String body, String keepWatching, String close) {
    }

    public static boolean canPlayAd(String placementId) {
        return cached.contains(placementId);
    }

    public static void loadAd(final String placementId, final LoadAdCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (placements.contains(placementId)) {
                    cached.add(placementId);
                    callback.onAdLoad(placementId);
                } else {
                    callback.onError(placementId, new IllegalArgumentException("Unknown placement " + placementId));
                }
            }
        });
    }

    public static void playAd(final String placementId, AdConfig adConfig, final PlayAdCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (cached.remove(placementId)) {
                    callback.onAdStart(placementId);
                    callback.onAdEnd(placementId, true, false);
                } else {
                    callback.onError(placementId, new IllegalStateException("No ad for " + placementId));
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
