// Stand-in for Glide's DiskCacheStrategy: the stand-in caches nothing under either strategy; a
// request only keeps the one it was given (RequestBuilder.getDiskCacheStrategy()).
package com.bumptech.glide.load.engine;

/**
 * Only AUTOMATIC and NONE exist here; Glide also has ALL, DATA and RESOURCE.
 */
public final class DiskCacheStrategy {
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy("AUTOMATIC");
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy("NONE");

    private final String name;

    private DiskCacheStrategy(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
