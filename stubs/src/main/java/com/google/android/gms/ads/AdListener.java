// Stand-in for Google Mobile Ads' AdListener: onAdClosed() is "the ad was closed".
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
