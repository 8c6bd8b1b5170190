// Stand-in for Glide's RequestManager: starts request builders.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    protected final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** A builder with no model yet. */
    public RequestBuilder<Drawable> asDrawable() {
        return new RequestBuilder<>();
    }

    public RequestBuilder<Drawable> load(Object model) {
        return asDrawable().load(model);
    }
}
