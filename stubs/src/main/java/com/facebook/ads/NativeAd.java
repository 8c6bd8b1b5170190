// Stand-in for Audience Network's NativeAd: an ad for a list row, drawn by NativeAdView.render.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Frees the ad's view; the stand-in holds no view, so there is nothing to free. */
    public void unregisterView() {
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }
}
