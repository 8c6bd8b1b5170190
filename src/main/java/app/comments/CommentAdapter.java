package app.comments;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.c.a.m.u.k_2;

import com.obmenex.mahakumbh.Class.CircleImageView;
import com.obmenex.mahakumbh.Model.CommentModel;
import com.obmenex.mahakumbh.R;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class CommentAdapter extends RecyclerView.g_2 {
    public final Context context;
    public final ArrayList<CommentModel> data;
    public final k_2 cacheStrategy;

    @Override
    public void e(RecyclerView.d0 viewHolder, int position) {
        CommentHolder holder = (CommentHolder) viewHolder;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }

        // position must lie within data, or ArrayList.get throws IndexOutOfBoundsException.
        CommentModel mData = (CommentModel)this.data.get(position);
        TextView holderName = holder.nameView;
        Intrinsics.checkNotNullExpressionValue(holderName, "holder.name");
        holderName.setText(mData.getName());
        TextView textView = holder.dateView;
        Intrinsics.checkNotNullExpressionValue(textView, "holder.date");
        textView.setText(mData.getDate());
        textView = holder.commentView;
        Intrinsics.checkNotNullExpressionValue(textView, "holder.comment");
        textView.setText(mData.getComment());

        // The text fields are set before this step, so if the image load fails and is only logged,
        // name, date and comment are still shown.
        try {
            ((c.c.a.h_2) ((c.c.a.h_2) ((c.c.a.h_2) c.c.a.b.e(context)
                    .l(mData.getPhoto())
                    .g())
                    .f(this.cacheStrategy))
                    .c())
                    .w(holder.profileView);
        } catch (Exception e) {
            Log.println(7, "Exception Comment", String.valueOf(e));
        }

    }

    @Override
    public RecyclerView.d0 f(ViewGroup parent, int viewType) {
        if (parent != null) {
            // attachToRoot is false: parent only supplies layout params, and the row is not added
            // to it here.
            View view = LayoutInflater.from(this.context).inflate(R.layout.comment_layout, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new CommentAdapter.CommentHolder(view);
        } else {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
    }

    @Override
    public int a() {
        return this.data.size();
    }

    public CommentAdapter(Context context, ArrayList<CommentModel> mData) {
        super();
        // A null list throws. Context must also be non-null, because its preferences are read
        // below.
        if (mData != null) {
            this.context = context;
            // The list is kept as passed, not copied, so the row count follows changes the caller
            // makes to it.
            this.data = mData;
            // The CACHE flag in the private APP_DATA preferences defaults to true when unset. True
            // selects k_2.c_4 and false selects k_2.a_5.
            boolean cacheEnabled = context.getSharedPreferences("APP_DATA", 0).getBoolean("CACHE", true);
            k_2 strategy;
            if (cacheEnabled) {
                strategy = k_2.c_4;
            } else {
                if (cacheEnabled) {
                    throw new NoWhenBranchMatchedException();
                }

                strategy = k_2.a_5;
            }

            this.cacheStrategy = strategy;
        } else {
            Intrinsics.checkNotNullParameter(mData, "mData");
            throw null;
        }
    }

    public final class CommentHolder extends RecyclerView.d0 {
        public final TextView nameView;
        public final TextView dateView;
        public final TextView commentView;
        public final CircleImageView profileView;

        public CommentHolder(View itemView) {
            super(itemView);
            // comment_layout must hold these IDs with matching view types, or the casts throw
            // ClassCastException.
            this.nameView = (TextView)itemView.findViewById(R.id.name);
            this.dateView = (TextView)itemView.findViewById(R.id.date);
            this.commentView = (TextView)itemView.findViewById(R.id.comment);
            this.profileView = (CircleImageView)itemView.findViewById(R.id.profile);
        }
    }
}
