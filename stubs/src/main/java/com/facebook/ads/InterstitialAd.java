// Stand-in for Audience Network's InterstitialAd: loads and shows answer later on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumSet;

/**
 * loadAd posts: the ad becomes loaded, then the listener hears onAdLoaded. show() on a loaded
 * ad makes it unloaded at once and posts onInterstitialDisplayed, then onInterstitialDismissed
 * (nothing is drawn). Each callback goes to the listener set when it is delivered, not when it
 * was posted.
 */
public class InterstitialAd implements Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(EnumSet<CacheFlag> cacheFlags) {
        main.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Returns false (and does nothing) when no ad is loaded. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        main.post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
            }
        });
        main.post(() -> {
            if (listener != null) {
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }

    /** Frees the ad: it is no longer loaded and its listener hears nothing more. */
    public void destroy() {
        loaded = false;
        listener = null;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }
}
