/*
 * Process-wide startup that initializes the Audience Network ads SDK before any activity runs. It
 * then creates the shared InstanceHolder.instance once, only if it is not already set.
 */
package com.obmenex.mahakumbh.Util;

import android.app.Application;

import app.holder.InstanceHolder;

import com.facebook.ads.AudienceNetworkAds;

public class KumbhApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
        if (InstanceHolder.instance == null) {
            InstanceHolder.instance = new InstanceHolder();
        }
        if (InstanceHolder.instance == null) {
            throw new NullPointerException();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
