// Stand-in for Glide's DiskCacheStrategy; the values are obf c.c.a.m.u.k_2 objects (AUTOMATIC is k_2.c_4, NONE is k_2.a_5).
package com.bumptech.glide.load.engine;

import c.c.a.m.u.k_2;

/**
 * An interface rather than a class so that its constants can be k_2 objects without a class
 * initialisation cycle. The stand-in caches nothing under either strategy; a request only keeps
 * the one it was given (RequestBuilder.getDiskCacheStrategy()).
 */
public interface DiskCacheStrategy {
    DiskCacheStrategy AUTOMATIC = k_2.c_4;
    DiskCacheStrategy NONE = k_2.a_5;
}
