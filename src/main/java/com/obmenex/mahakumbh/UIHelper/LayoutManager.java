/*
 * LinearLayoutManager built from XML attributes that turns off predictive item animations, so
 * RecyclerView skips the extra pre-layout pass those animations need.
 */
package com.obmenex.mahakumbh.UIHelper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LayoutManager extends LinearLayoutManager {

    public LayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
