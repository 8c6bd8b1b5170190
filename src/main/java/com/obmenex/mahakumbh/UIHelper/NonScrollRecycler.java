/*
 * RecyclerView that sizes itself to the full height of its content, so it can sit inside another
 * scrolling container without scrolling on its own.
 */
package com.obmenex.mahakumbh.UIHelper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class NonScrollRecycler extends RecyclerView {
    public NonScrollRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
            // Measure with the largest possible height so every item is laid out
            heightSpec = MeasureSpec.makeMeasureSpec(0x1FFFFFFF, MeasureSpec.AT_MOST);
            super.onMeasure(widthSpec, heightSpec);
            // Pinning the layout height to the measured value makes later layout passes give the
            // list room for all its rows.
            this.getLayoutParams().height = this.getMeasuredHeight();
    }
}
