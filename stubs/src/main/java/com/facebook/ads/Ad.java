// Stand-in for Audience Network's Ad: what every ad (banner, interstitial, native) is.
package com.facebook.ads;

/**
 * Only getPlacementId here; Audience Network's Ad also declares loadAd and destroy.
 */
public interface Ad {
    String getPlacementId();
}
