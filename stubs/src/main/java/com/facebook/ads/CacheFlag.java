// Stand-in for Audience Network's CacheFlag: what to fetch ahead when an ad loads.
package com.facebook.ads;

public enum CacheFlag {
    VIDEO
}
