// Stand-in for Audience Network's NativeAdsManager: loads a batch of native ads, answering later on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * loadAds posts: the batch becomes loaded (getUniqueNativeAdCount() is the requested count),
 * then the listener set at that time hears onAdsLoaded. Once loaded, nextNativeAd() gives a new
 * NativeAd on every call; before that it gives null.
 */
public class NativeAdsManager {
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private final int count;
    private Listener listener;
    private boolean loaded;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.context = context;
        this.placementId = placementId;
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Every load succeeds here: onAdError is never called, though the real manager reports a
     * failed load through it.
     */
    public void loadAds() {
        main.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdsLoaded();
            }
        });
    }

    public int getUniqueNativeAdCount() {
        return loaded ? count : 0;
    }

    /**
     * This never runs out: it makes a new NativeAd on every call, while the real manager returns
     * ads from the batch it loaded.
     */
    public NativeAd nextNativeAd() {
        return loaded ? new NativeAd(context, placementId) : null;
    }
}
