/*
 * Turns GestureDetector callbacks into tap flags on a ZoomageView. A single tap-up raises
 * singleTapDetected, which is cleared again once the tap is confirmed as single or becomes part of
 * a double tap. doubleTapDetected is raised when the second tap's finger lifts. Every handler
 * except onDown returns false, leaving those events unconsumed.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.obmenex.mahakumbh.UIHelper.ZoomageView;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomageView zoomView;

    @Override
    public boolean onDown(MotionEvent e) {
        if (e == null) {
            Intrinsics.checkNotNullParameter(e, "e");
            throw null;
        }
        // Returning true reports the down event as consumed.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (e == null) {
            Intrinsics.checkNotNullParameter(e, "e");
            throw null;
        }
        this.zoomView.singleTapDetected = true;
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (e == null) {
            Intrinsics.checkNotNullParameter(e, "e");
            throw null;
        }
        this.zoomView.singleTapDetected = false;
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        if (e == null) {
            Intrinsics.checkNotNullParameter(e, "e");
            throw null;
        }
        // ACTION_UP ends the double tap
        if (e.getAction() == MotionEvent.ACTION_UP) {
            ZoomageView view = this.zoomView;
            view.doubleTapDetected = true;
        }

        // Every event of a double tap clears the single-tap flag raised by the first tap's up.
        this.zoomView.singleTapDetected = false;
        return false;
    }

    public ZoomGestureListener(ZoomageView zoomView) {
        super();
        this.zoomView = zoomView;
    }
}
