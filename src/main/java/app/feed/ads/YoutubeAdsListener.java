/*
 * Adds loaded native ads into YoutubeFragment's list once that fragment's NativeAdsManager reports
 * success. For each distinct ad i, an ad already stored at nativeAds index i is unregistered and
 * its row is dropped. The new ad is then stored at index i and inserted into youtubeItems, the
 * list the adapter renders.
 */
package app.feed.ads;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;

public final class YoutubeAdsListener implements NativeAdsManager.Listener {
    public final YoutubeFragment fragment;

    @Override // com.facebook.ads.NativeAdsManager.Listener
    public void onAdError(AdError adError) {
        // Failed ad loads are ignored; the list is shown without ads.
    }

    @Override // com.facebook.ads.NativeAdsManager.Listener
    public void onAdsLoaded() {
        int uniqueNativeAdCount = fragment.nativeAdsManager.getUniqueNativeAdCount();
        for (int i = 0; i < uniqueNativeAdCount; i++) {
            NativeAd nativeAd = fragment.nativeAdsManager.nextNativeAd();
            try {
                ArrayList<NativeAd> nativeAds = fragment.nativeAds;
                ArrayList<Object> items = fragment.youtubeItems;
                // Ad i sits at adOffset + adSpacing * i in the item list
                int position = (fragment.adSpacing * i) + fragment.adOffset;
                if (nativeAds.size() > i && nativeAds.get(i) != null) {
                    nativeAds.get(i).unregisterView();
                    items.remove(position);
                    // Removing here before the add at i keeps nativeAds aligned so that ad i sits
                    // at index i.
                    fragment.nativeAds.remove(i);
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.nativeAds.add(i, nativeAd);
                // Ads go only between existing rows. With 5 posts, ad 0 goes to 1 (size 6) and ad
                // 1 to 4 (size 7). Ad 2 at 7 is skipped.
                if (items.size() > position) {
                    items.add(position, nativeAd);
                    fragment.adapter.notifyItemInserted(position);
                }
            } catch (Exception e) {
            }
        }
    }

    public YoutubeAdsListener(YoutubeFragment youtubeFragment) {
        fragment = youtubeFragment;
    }
}
