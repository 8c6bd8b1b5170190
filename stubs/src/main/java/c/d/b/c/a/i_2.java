// Stand-in for Google Mobile Ads' InterstitialAd (obf c.d.b.c.a.i_2): loads and closes answer later on the main thread.
package c.d.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * c(id) sets the ad unit id (needed before a load, as the real ad demands); a(request) posts
 * "loaded"; show() on a loaded ad makes it unloaded at once and posts the close to the listener
 * set when the close is delivered (its a()). Nothing is drawn.
 */
public class i_2 {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private b listener;
    private boolean loaded;

    public i_2(Context context) {
    }

    /** Sets the ad unit id. */
    public void c(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad; it counts as loaded once the main looper runs. */
    public void a(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        }
        main.post(() -> loaded = true);
    }

    /** Sets the listener. */
    public void b(b listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        main.post(() -> {
            if (listener != null) {
                listener.a();
            }
        });
    }
}
