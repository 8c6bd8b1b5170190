// Stand-in for Glide's entry point: with(context) gives a request manager.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Loads run as RequestBuilder.into describes: drawables and bitmaps at once, URL strings on a
 * background executor, the result set on the main thread.
 */
public class Glide {
    private static Executor loadExecutor = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "glide-load");
        thread.setDaemon(true);
        return thread;
    });

    protected Glide() {
    }

    public static RequestManager with(Context context) {
        // This stub returns a new manager on every call. Glide hands out one per context or
        // activity, tied to its lifecycle.
        return new RequestManager(context);
    }

    /** The request last started into this view (its model and disk cache strategy), or null. */
    public static RequestBuilder<?> requestFor(ImageView view) {
        return RequestBuilder.latest.get(view);
    }

    /** Where URL loads are read and decoded; a test may pass Runnable::run to load in place. */
    public static void setLoadExecutor(Executor executor) {
        loadExecutor = executor;
    }

    static Executor loadExecutor() {
        return loadExecutor;
    }
}
