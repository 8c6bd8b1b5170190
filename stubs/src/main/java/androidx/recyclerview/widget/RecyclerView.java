// Stand-in for AndroidX's RecyclerView (obf nested names: g_2 Adapter, d0 ViewHolder, o LayoutManager): a LinearLayout
// whose rows are rebuilt, synchronously, on setAdapter, setLayoutManager and every adapter notice, through the layout manager.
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

public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private g_2 adapter;
    private o layoutManager;
    private boolean layoutSuppressed;
    private boolean computingLayout;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setAdapter(g_2 newAdapter) {
        if (adapter != null) {
            adapter.a_5.views.remove(this);
        }
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.a_5.views.add(this);
        }
        rebuild();
    }

    public g_2 getAdapter() {
        return adapter;
    }

    public void setLayoutManager(o manager) {
        layoutManager = manager;
        rebuild();
    }

    public o getLayoutManager() {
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
                layoutManager.onLayoutChildren(new Recycler(this), new State(adapter.a()));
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

    /** Obf name of the adapter's change notices (field a_5 of every adapter). */
    public static class AdapterDataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        /** Obf notifyChanged: every item changed. */
        public void b() {
            changed();
        }

        /** Obf notifyItemRangeChanged(start, count). */
        public void c(int positionStart, int itemCount) {
            changed();
        }

        void changed() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.rebuild();
            }
        }
    }

    /** Obf name of RecyclerView.Adapter: a() item count, f() create holder, e() bind holder. */
    public abstract static class g_2 {
        public final AdapterDataObservable a_5 = new AdapterDataObservable();

        public abstract int a();

        public abstract d0 f(ViewGroup parent, int viewType);

        public abstract void e(d0 holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        /** Obf notifyItemInserted. */
        public final void d(int position) {
            a_5.changed();
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> extends g_2 {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        @Override
        public final int a() {
            return getItemCount();
        }

        @Override
        public final d0 f(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public final void e(d0 holder, int position) {
            onBindViewHolder((VH) holder, position);
        }

        public final void notifyDataSetChanged() {
            a_5.b();
        }

        public final void notifyItemInserted(int position) {
            d(position);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            a_5.changed();
        }
    }

    /** Obf name of RecyclerView.ViewHolder. */
    public abstract static class d0 {
        public final View itemView;
        int itemViewType;

        public d0(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    public abstract static class ViewHolder extends d0 {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Obf name of RecyclerView.LayoutManager; the base lays out nothing. */
    public abstract static class o {
        public void onLayoutChildren(Recycler recycler, State state) {
            Log.e("RecyclerView", "You must override onLayoutChildren(Recycler recycler, State state) ");
        }
    }

    public abstract static class LayoutManager extends o {
    }

    /** Hands out bound row views for adapter positions. */
    public static final class Recycler {
        final RecyclerView recyclerView;

        Recycler(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /** A new holder for that position, created with its view type and bound; returns its itemView. */
        public View getViewForPosition(int position) {
            g_2 adapter = recyclerView.adapter;
            int count = adapter.a();
            if (position < 0 || position >= count) {
                throw new IndexOutOfBoundsException("Invalid item position " + position + ". Item count:" + count);
            }
            int viewType = adapter.getItemViewType(position);
            d0 holder = adapter.f(recyclerView, viewType);
            holder.itemViewType = viewType;
            adapter.e(holder, position);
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
