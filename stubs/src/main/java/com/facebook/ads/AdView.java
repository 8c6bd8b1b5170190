// Stand-in for Audience Network's banner AdView: a strip labelled "Ad" (see AdLabels).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * This stub takes no AdListener, so no load callbacks ever come. Audience Network's banner reports
 * loads and errors.
 */
public class AdView extends FrameLayout implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        addView(AdLabels.label(context, adSize.getHeight()));
    }

    /** The banner has nothing to fetch: its label shows from the start. */
    public void loadAd() {
    }

    /** Frees the banner: its label goes. */
    public void destroy() {
        removeAllViews();
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }
}
