// Stand-in for AndroidX's LinearLayoutManager: puts one row per adapter position into the RecyclerView, in order (or reversed).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int orientation;
    private final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    /** Layout attributes are not read: vertical, in order. */
    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, VERTICAL, false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        RecyclerView list = recycler.recyclerView;
        list.setOrientation(orientation == HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        int count = state.getItemCount();
        for (int n = 0; n < count; n++) {
            list.addRow(recycler.getViewForPosition(reverseLayout ? count - 1 - n : n));
        }
    }

    public boolean supportsPredictiveItemAnimations() {
        // Always true in this stub. AndroidX returns false while saved state is pending or after
        // stack-from-end has changed.
        return true;
    }
}
