// Stand-in for AndroidX's RecyclerView: a LinearLayout whose rows are rebuilt, synchronously, on setAdapter,
// setLayoutManager and every adapter notice, through the layout manager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub is a LinearLayout that does no scrolling of its own. AndroidX's RecyclerView extends
 * ViewGroup and scrolls.
 */
public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private boolean layoutSuppressed;
    private boolean computingLayout;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setAdapter(Adapter<?> newAdapter) {
        if (adapter != null) {
            adapter.mObservable.views.remove(this);
        }
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.mObservable.views.add(this);
        }
        rebuild();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    /**
     * A manager that another list already uses is accepted here; AndroidX throws
     * IllegalArgumentException for it.
     */
    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** Recorded only: rows are still rebuilt on every notice. */
    public void suppressLayout(boolean suppress) {
        layoutSuppressed = suppress;
    }

    public boolean isLayoutSuppressed() {
        return layoutSuppressed;
    }

    /** Removes every row, then lets the layout manager make a row per adapter position. */
    void rebuild() {
        if (computingLayout) {
            throw new IllegalStateException("Cannot call this method while RecyclerView is computing a layout");
        }
        computingLayout = true;
        try {
            removeAllViews();
            if (adapter != null && layoutManager != null) {
                layoutManager.onLayoutChildren(new Recycler(this), new State(adapter.getItemCount()));
            }
        } finally {
            computingLayout = false;
        }
    }

    void addRow(View row) {
        ViewParent parent = row.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(row);
        }
        addView(row);
    }

    /** The adapter's change notices (field mObservable of every adapter). */
    static class AdapterDataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        void changed() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.rebuild();
            }
        }
    }

    /** Every notice makes the lists showing the adapter rebuild all their rows. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            mObservable.changed();
        }

        public final void notifyItemChanged(int position) {
            mObservable.changed();
        }

        public final void notifyItemInserted(int position) {
            mObservable.changed();
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            mObservable.changed();
        }
    }

    public abstract static class ViewHolder {
        /**
         * There is no getAdapterPosition or getLayoutPosition here, unlike AndroidX.
         */
        public final View itemView;
        int itemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    /** The base lays out nothing. */
    public abstract static class LayoutManager {
        public void onLayoutChildren(Recycler recycler, State state) {
            Log.e("RecyclerView", "You must override onLayoutChildren(Recycler recycler, State state) ");
        }
    }

    /** Hands out bound row views for adapter positions. */
    public static final class Recycler {
        final RecyclerView recyclerView;

        Recycler(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /** A new holder for that position, created with its view type and bound; returns its itemView. */
        public View getViewForPosition(int position) {
            @SuppressWarnings("unchecked")
            Adapter<ViewHolder> adapter = (Adapter<ViewHolder>) recyclerView.adapter;
            int count = adapter.getItemCount();
            if (position < 0 || position >= count) {
                throw new IndexOutOfBoundsException("Invalid item position " + position + ". Item count:" + count);
            }
            int viewType = adapter.getItemViewType(position);
            // This stub creates a fresh holder for every position on every rebuild. AndroidX
            // reuses recycled holders and rebinds them.
            ViewHolder holder = adapter.onCreateViewHolder(recyclerView, viewType);
            holder.itemViewType = viewType;
            adapter.onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    public static class State {
        private final int itemCount;

        State(int itemCount) {
            this.itemCount = itemCount;
        }

        public int getItemCount() {
            return itemCount;
        }
    }
}
