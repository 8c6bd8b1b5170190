// Stand-in for Material's Snackbar: a dark TextView with the text at the bottom
// of the window's content FrameLayout (or the nearest FrameLayout above the view), removed when its duration ends.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static Snackbar shown;

    private final ViewGroup parent;
    private final TextView view;
    private final int duration;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        float density = parent.getResources().getDisplayMetrics().density;
        view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(14);
        view.setBackgroundColor(0xFF323232);
        view.setElevation(6 * density);
        view.setPadding((int) (16 * density), (int) (14 * density), (int) (16 * density), (int) (14 * density));
    }

    /** A snackbar for the window that holds the view. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(parent, text, duration);
    }

    /** Adds the text at the bottom of the parent now (on the main thread), replacing any snackbar shown. */
    public void show() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow();
        } else {
            new Handler(Looper.getMainLooper()).post(this::showNow);
        }
    }

    private void showNow() {
        if (shown != null) {
            shown.dismiss();
        }
        shown = this;
        ViewGroup.LayoutParams params = parent instanceof FrameLayout
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bar is added at once, with no slide-in animation, action button or swipe-to-dismiss,
        // unlike the real Snackbar.
        parent.addView(view, params);
        long millis = duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration;
        if (duration != LENGTH_INDEFINITE && millis > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, millis);
        }
    }

    private void dismiss() {
        parent.removeView(view);
        if (shown == this) {
            shown = null;
        }
    }

    private static ViewGroup findSuitableParent(View view) {
        FrameLayout fallback = null;
        while (view != null) {
            // No CoordinatorLayout is looked for here; the real search stops at the first one,
            // while this climbs on to the content view.
            if (view instanceof ViewGroup && view.getId() == android.R.id.content) {
                return (ViewGroup) view;
            }
            if (view instanceof FrameLayout) {
                fallback = (FrameLayout) view;
            }
            ViewParent next = view.getParent();
            view = next instanceof View ? (View) next : null;
        }
        return fallback;
    }
}
