/*
 * LinearLayoutManager variant that disables predictive item animations and catches
 * IndexOutOfBoundsException raised during child layout, logging it instead of letting it end the
 * process.
 */
package com.obmenex.mahakumbh.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutManager extends LinearLayoutManager {
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // When the base layout throws IndexOutOfBoundsException, the catch logs it and
            // returns. That layout pass may then leave children only partly placed until the next
            // layout.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("TAG", "meet a IOOBE in RecyclerView");
        }

    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    public LayoutManager(Context context, int orientation, boolean reverseLayout){
        super(context, orientation, reverseLayout);
    }

    public LayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
