// Stand-in for Audience Network's AudienceNetworkAds: the SDK set-up call (nothing to set up here).
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
