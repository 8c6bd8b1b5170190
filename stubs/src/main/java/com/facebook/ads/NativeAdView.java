// Stand-in for Audience Network's NativeAdView: renders a native ad as a block labelled "Ad".
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public final class NativeAdView {
    public enum Type {
        HEIGHT_300(300);

        private final int height;

        Type(int height) {
            this.height = height;
        }

        /** The rendered view's height in dp. */
        public int getHeight() {
            return height;
        }
    }

    private NativeAdView() {
    }

    /** A TextView reading "Ad" on an amber background, type.getHeight() dp tall. */
    public static View render(Context context, NativeAd nativeAd, Type type) {
        // The NativeAd is ignored; nothing from it is drawn, only the label.
        return AdLabels.label(context, type.getHeight());
    }
}
