// Stand-in for Glide's RequestBuilder: a model, options and a target view.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * into(view): a Drawable or Bitmap model is shown at once; a String model is read as a URL
 * (java.net.URL, so file: works) on Glide's load executor and, if BitmapFactory decodes it, set
 * on the view on the main thread, unless a newer request has been started into that view since.
 * Anything else (no model, a bad URL, no network, not an image) leaves the view as it was and is
 * logged. Nothing is cached; the disk cache strategy is only kept.
 */
public class RequestBuilder<T> {
    private static final String TAG = "Glide";
    private static final int TIMEOUT_MS = 15_000;

    /** The latest request into each view; read and written on the main thread only. */
    static final Map<ImageView, RequestBuilder<?>> latest = new WeakHashMap<>();

    private Object model;
    private boolean isModelSet;

    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;

    RequestBuilder() {
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        isModelSet = true;
        return this;
    }

    /** Crop option: kept as a call, the image is shown as the view's scale type says. */
    public RequestBuilder<T> centerCrop() {
        return this;
    }

    /** An option known only by this short name (its use does not show which): kept as a call, changes nothing here. */
    public RequestBuilder<T> g() {
        return this;
    }

    public RequestBuilder<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    /** The model, or null when none was set. */
    public Object getModel() {
        return isModelSet ? model : null;
    }

    public void into(ImageView view) {
        if (view == null) {
            throw new IllegalArgumentException("You must pass in a non null View");
        }
        // Off the main thread, this stub reposts the call to the main thread. Glide throws
        // IllegalArgumentException instead.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> into(view));
            return;
        }
        // The old image stays until the new bitmap is set. Glide clears the view as soon as a new
        // request starts into it.
        latest.put(view, this);
        Object model = getModel();
        if (model instanceof Drawable) {
            view.setImageDrawable((Drawable) model);
        } else if (model instanceof Bitmap) {
            view.setImageBitmap((Bitmap) model);
        } else if (model instanceof String) {
            String url = (String) model;
            Glide.loadExecutor().execute(() -> fetch(url, view));
        } else {
            // Integer resource ids, Uri and File models end here, so nothing is shown. Glide loads
            // all three.
            Log.w(TAG, "Nothing to load: " + model);
        }
    }

    private void fetch(String url, ImageView view) {
        Bitmap bitmap;
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            Log.w(TAG, "Load failed: " + url + ": " + e);
            return;
        }
        if (bitmap == null) {
            Log.w(TAG, "Not an image: " + url);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (latest.get(view) == this) {
                view.setImageBitmap(bitmap);
            }
        });
    }
}
