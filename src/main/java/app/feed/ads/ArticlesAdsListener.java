/*
 * Puts loaded native ads into the list shown by ArticlesFragment once the load that fragment
 * started finishes. For each distinct ad, any ad already held at the same index is taken out along
 * with its row. The new ad is then stored in nativeAds and inserted into articleItems, the same
 * list object the fragment's adapter reads, so each change is followed by an adapter notify call.
 */
package app.feed.ads;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;

public final class ArticlesAdsListener implements NativeAdsManager.Listener {

    public final ArticlesFragment fragment;

    @Override // com.facebook.ads.NativeAdsManager.Listener
    public void onAdError(AdError adError) {
        // Failed ad loads are ignored; the list is shown without ads.
    }

    @Override // com.facebook.ads.NativeAdsManager.Listener
    public void onAdsLoaded() {
        // The count covers distinct ads only; nextNativeAd is called exactly that many times, once
        // per index.
        int uniqueNativeAdCount = fragment.nativeAdsManager.getUniqueNativeAdCount();
        for (int i = 0; i < uniqueNativeAdCount; i++) {
            NativeAd nativeAd = fragment.nativeAdsManager.nextNativeAd();
            try {
                // Ad i sits at adOffset + adSpacing * i in the item list
                if(fragment.nativeAds.size()>i){
                    if(fragment.nativeAds.get(i)!=null){
                        fragment.nativeAds.get(i).unregisterView();
                        fragment.articleItems.remove(fragment.adOffset + (fragment.adSpacing * i));
                        // The old ad leaves nativeAds at index i before the new one is added at i,
                        // so index i keeps meaning ad i.
                        fragment.nativeAds.remove(i);
                        fragment.adapter.notifyDataSetChanged();
                    }
                }

                // The ad is kept at index i even when the check below finds no room for it in the
                // list.
                fragment.nativeAds.add(i,nativeAd);
                // An ad only goes between existing rows, never after the last one. With 4 posts,
                // ad 0 goes to index 1 (size becomes 5), ad 1 to 3 (size 6) and ad 2 to 5 (size
                // 7). Ad 3 would need index 7, which is not below 7, so it gets no row.
                if(fragment.articleItems.size()>fragment.adOffset + (fragment.adSpacing * i)){
                    fragment.articleItems.add(fragment.adOffset + (fragment.adSpacing * i),nativeAd);
                    fragment.adapter.notifyItemInserted(fragment.adOffset + (fragment.adSpacing * i));
                }
            }
            catch (Exception e){

            }

        }
    }

    public ArticlesAdsListener(ArticlesFragment articlesFragment) {
        fragment = articlesFragment;
    }
}
