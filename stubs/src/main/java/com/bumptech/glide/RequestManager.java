// Stand-in for Glide's RequestManager (obf c.c.a.i_2, the only kind made): starts request builders.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class RequestManager {
    protected final Context context;

    protected RequestManager(Context context) {
        this.context = context;
    }

    /** A builder with no model yet. */
    public abstract RequestBuilder<Drawable> asDrawable();

    public RequestBuilder<Drawable> load(Object model) {
        return asDrawable().load(model);
    }
}
