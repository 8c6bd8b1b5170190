/*
 * Zooms an image by scaling the view itself, clamped between 1 and MAX_SCALE. Every touch goes to
 * both detectors; a pinch multiplies currentScale by the gesture's factor, while the double-tap
 * flag raised by the gesture listener is consumed after the detectors have run on the same event.
 */
package com.obmenex.mahakumbh.UIHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import app.ui.ZoomGestureListener;

/**
 * An ImageView that zooms with a pinch and toggles zoom with a double tap. ZoomGestureListener
 * sets the tap flags.
 */
public class ZoomageView extends ImageView {
    public static final float MAX_SCALE = 4f;
    public boolean singleTapDetected;
    public boolean doubleTapDetected;
    public float currentScale = 1f;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public ZoomageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Factors compound: at 3x a pinch factor of 2 asks for 6, which zoomTo clamps to
                // 4.
                zoomTo(currentScale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new ZoomGestureListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // A finished double tap zooms in, or back out when already zoomed.
        if (doubleTapDetected) {
            doubleTapDetected = false;
            zoomTo(currentScale > 1f ? 1f : 2f);
        }
        // Always consumes the event so the detectors keep receiving the rest of the gesture.
        return true;
    }

    public final void zoomTo(float scale) {
        // Every scale change goes through here, so currentScale never leaves the range 1 to 4.
        currentScale = Math.max(1f, Math.min(scale, MAX_SCALE));
        setScaleX(currentScale);
        setScaleY(currentScale);
    }
}
