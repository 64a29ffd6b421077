package com.vungle.mediation;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.vungle.warren.AdConfig;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Talks to the Vungle SDK for one app id: initialises it with the app's placements, loads and
 * plays their ads, and passes the SDK's callbacks on to the listeners it keeps by key.
 */
class QEoa3FMZ42LiVEEkcb_L {
    // The managers, by app id.
    private static final Map<String, QEoa3FMZ42LiVEEkcb_L> A_bC = new HashMap<String, QEoa3FMZ42LiVEEkcb_L>();

    private final String T5IQCsLDaOMY;
    private String[] aOdUI62;
    // The listeners, by key.
    private final Map<String, opNwHrC19k2DU4mcOiWh> w6SyVot0wsV6HCc7A17o = new HashMap<String, opNwHrC19k2DU4mcOiWh>();
    // Set once the SDK has been initialised for this app.
    private boolean ymRsgBvoAGbTd9;

    private QEoa3FMZ42LiVEEkcb_L(String appId, String[] placements) {
        this.T5IQCsLDaOMY = appId;
        this.aOdUI62 = placements;
    }

    /**
     * The manager of the app id, made with these placements the first time; until it is
     * initialised, it takes the placements of each call, so that a failed initialisation can be
     * tried again with others.
     */
    static QEoa3FMZ42LiVEEkcb_L Sg(String appId, String[] placements) {
        QEoa3FMZ42LiVEEkcb_L manager = A_bC.get(appId);
        if (manager == null) {
            manager = new QEoa3FMZ42LiVEEkcb_L(appId, placements);
            A_bC.put(appId, manager);
        } else if (!manager.ymRsgBvoAGbTd9) {
            manager.aOdUI62 = placements;
        }
        return manager;
    }

    void Sg(String key, opNwHrC19k2DU4mcOiWh listener) {
        w6SyVot0wsV6HCc7A17o.put(key, listener);
    }

    void Sg(String key) {
        w6SyVot0wsV6HCc7A17o.remove(key);
    }

    boolean Sg() {
        return ymRsgBvoAGbTd9;
    }

    /**
     * Initialises the SDK with the app's placements and tells every listener how it ended.
     */
    void Sg(Context context) {
        Vungle.init(Arrays.asList(aOdUI62), T5IQCsLDaOMY, context, new InitCallback() {
            @Override
            public void onSuccess() {
                ymRsgBvoAGbTd9 = true;
                for (opNwHrC19k2DU4mcOiWh listener : ymRsgBvoAGbTd9_2()) {
                    listener.Sg(true);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                for (opNwHrC19k2DU4mcOiWh listener : ymRsgBvoAGbTd9_2()) {
                    listener.Sg(false);
                }
            }
        });
    }

    /**
     * The user the rewards are for, and the texts of the SDK's close dialog (null for its own).
     */
    void Sg(String userId, String title, String body, String keepWatching, String close) {
        Vungle.setIncentivizedFields(userId, title, body, keepWatching, close);
    }

    /**
     * The placement to load and play: the extras' one, else the server's.
     */
    String Sg(Bundle networkExtras, Bundle serverParameters) {
        String placement = networkExtras != null ? networkExtras.getString(Sg_2.w6SyVot0wsV6HCc7A17o) : null;
        if (TextUtils.isEmpty(placement) && serverParameters != null) {
            placement = serverParameters.getString(Sg_2.T5IQCsLDaOMY);
        }
        return placement;
    }

    boolean ymRsgBvoAGbTd9(String placement) {
        return Vungle.canPlayAd(placement);
    }

    /**
     * Loads an ad for the placement and tells every listener how it ended.
     */
    void w6SyVot0wsV6HCc7A17o(String placement) {
        Vungle.loadAd(placement, new LoadAdCallback() {
            @Override
            public void onAdLoad(String placementId) {
                for (opNwHrC19k2DU4mcOiWh listener : ymRsgBvoAGbTd9_2()) {
                    listener.Sg(placementId, true);
                }
            }

            @Override
            public void onError(String placementId, Throwable throwable) {
                for (opNwHrC19k2DU4mcOiWh listener : ymRsgBvoAGbTd9_2()) {
                    listener.Sg(placementId, false);
                }
            }
        });
    }

    /**
     * Plays the placement's ad and tells the listener of the key how it goes.
     */
    void Sg(String placement, AdConfig adConfig, final String key) {
        Vungle.playAd(placement, adConfig, new PlayAdCallback() {
            @Override
            public void onAdStart(String placementId) {
                opNwHrC19k2DU4mcOiWh listener = w6SyVot0wsV6HCc7A17o.get(key);
                if (listener != null) {
                    listener.T5IQCsLDaOMY();
                }
            }

            @Override
            public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
                aOdUI62_2(key, completed);
            }

            @Override
            public void onError(String placementId, Throwable throwable) {
                aOdUI62_2(key, false);
            }
        });
    }

    // The listeners now, so that one may remove itself while being told.
    private ArrayList<opNwHrC19k2DU4mcOiWh> ymRsgBvoAGbTd9_2() {
        return new ArrayList<opNwHrC19k2DU4mcOiWh>(w6SyVot0wsV6HCc7A17o.values());
    }

    // Tells the listener of the key that its ad closed.
    private void aOdUI62_2(String key, boolean completed) {
        opNwHrC19k2DU4mcOiWh listener = w6SyVot0wsV6HCc7A17o.get(key);
        if (listener != null) {
            listener.aOdUI62(completed);
        }
    }
}
