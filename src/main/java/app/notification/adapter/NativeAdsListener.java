/*
 * Places native ads into a NotificationsActivity's list once its NativeAdsManager reports them
 * loaded. Each of the manager's unique ads fills one slot i: it drops any ad already held at that
 * slot and stores the new ad in nativeAds at i. It also inserts the ad into the shared items list
 * at adInterval + adsToLoad * i, but only when that position lies inside the list. Ad errors are
 * otherwise ignored.
 */
package app.notification.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.obmenex.mahakumbh.activity.NotificationsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdsListener implements NativeAdsManager.Listener {
    public final NotificationsActivity activity;

    @Override
    public void onAdsLoaded() {
        NativeAdsManager manager = this.activity.mNativeAdsManager;

        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNativeAdsManager");
            throw null;
        }

        int adCount = manager.getUniqueNativeAdCount();
        int i = 0;
        while (i < adCount) {
            manager = this.activity.mNativeAdsManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mNativeAdsManager");
                throw null;
            }

            NativeAd ad = manager.nextNativeAd();
            NotificationsActivity owner = this.activity;
            Intrinsics.checkNotNullExpressionValue(ad, "ad");

            if (owner == null) {
                throw null;
            } else {
                NotificationsActivity adapter = owner;
                // an ad already sits in this slot: drop it before placing the new one
                if (adapter.nativeAds.size() > i) {
                    if (adapter.nativeAds.get(i) != null) {
                        adapter.nativeAds.get(i).unregisterView();
                        // The old ad's row is found with the same position formula used for
                        // insertion, so items and nativeAds shrink together.
                        adapter.items.remove(adapter.adInterval + adapter.adsToLoad * i);
                        adapter.nativeAds.remove(i);

                        owner = this.activity;
                        RecyclerView.Adapter<?> listAdapter = owner.adapter;
                        if (listAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        } else {
                            RecyclerView.Adapter<?> changedAdapter = listAdapter;
                            changedAdapter.notifyDataSetChanged();
                        }
                    }
                }

                owner.nativeAds.add(i, ad);
                // Example with adInterval 3, adsToLoad 5 and 10 items: slot 0 goes in at 3 (11
                // items) and slot 1 at 8 (12 items). Slot 2 at 13 is skipped because 12 is not
                // greater than 13, yet it stays in nativeAds.
                if (owner.items.size() > owner.adInterval + owner.adsToLoad * i) {
                    owner.items.add(owner.adInterval + owner.adsToLoad * i, ad);
                    RecyclerView.Adapter<?> listAdapter = owner.adapter;
                    if (listAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Only the inserted row is announced; the adapter must already be set by the
                    // time a slot fits inside the list, or this throws.
                    listAdapter.notifyItemInserted(owner.adInterval + owner.adsToLoad * i);
                }

                i++;
            }
        }
    }

    /**
     * Failures are neither logged nor retried, so the list keeps whatever ads it already holds.
     */
    @Override
    public void onAdError(AdError adError) {
        if (adError == null) {
            Intrinsics.checkNotNullParameter(adError, "adError");
            throw null;
        }
    }

    public NativeAdsListener(NotificationsActivity activity) {
        this.activity = activity;
    }
}
