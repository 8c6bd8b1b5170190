// Stand-in for Google Mobile Ads' InterstitialAd: loads and closes answer later on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * setAdUnitId(id) is needed before a load, as the real ad demands; loadAd(request) posts "loaded";
 * show() on a loaded ad makes it unloaded at once and posts the close to the listener set when the
 * close is delivered (its onAdClosed()). Nothing is drawn.
 */
public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        // A second call just replaces the id here; the real ad throws IllegalStateException, since
        // its unit id can be set only once.
        this.adUnitId = adUnitId;
    }

    /** Loads an ad; it counts as loaded once the main looper runs. */
    public void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        }
        // The listener hears nothing about the load here, while the real ad reports it through its
        // AdListener.
        main.post(() -> loaded = true);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        main.post(() -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }
}
