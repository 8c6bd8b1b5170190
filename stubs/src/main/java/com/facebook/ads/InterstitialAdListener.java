// Stand-in for Audience Network's InterstitialAdListener: adds the full-screen ad's shown/closed callbacks.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
