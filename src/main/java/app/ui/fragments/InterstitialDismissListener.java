/*
 * Waits for the interstitial shown by FollowingFragment.startActivity to be dismissed, then opens
 * the activity class saved for that tap using the fragment's context. Every other ad callback,
 * errors included, does nothing, so only a dismissal starts the activity.
 */
package app.ui.fragments;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialDismissListener implements InterstitialAdListener {
    public final Class targetActivity;
    public final FollowingFragment fragment;


    public InterstitialDismissListener(FollowingFragment fragment, Class targetActivity) {
        this.fragment = fragment;
        this.targetActivity = targetActivity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) { }
    @Override
    public void onInterstitialDismissed(Ad ad) {
        fragment.startActivity(new Intent(fragment.getContext(), targetActivity));
    }

    @Override
    public void onError(Ad ad, AdError adError) { }

    @Override
    public void onAdLoaded(Ad ad) { }

    @Override
    public void onAdClicked(Ad ad) { }

    @Override
    public void onLoggingImpression(Ad ad) { }
}
