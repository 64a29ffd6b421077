package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Facebook Audience Network SDK's banner view: a view of the banner's height
 * that loads by the rule in Placement.
 */
public class AdView extends View implements Ad {
    private final Placement placement;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        placement = new Placement(this, placementId);
        setMinimumHeight(Math.round(adSize.height * context.getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) {
        placement.listener = listener;
    }

    @Override
    public void loadAd() {
        placement.load();
    }

    @Override
    public void destroy() {
        placement.destroy();
    }
}
