/*
 * A RecyclerView adapter that shows a list of CommentModel entries. onCreateViewHolder inflates
 * comment_layout into a CommentHolder, which looks up the name, date, comment and profile views
 * once. onBindViewHolder fills the three texts from the model at that position and asks Glide to
 * load the photo into the profile view. The disk cache strategy is fixed once in the constructor
 * from the app preferences. The caller's list is kept by reference, so changes to it appear only
 * after the usual notify calls.
 */
package app.comments;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obmenex.mahakumbh.Class.CircleImageView;
import com.obmenex.mahakumbh.Model.CommentModel;
import com.obmenex.mahakumbh.R;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class CommentAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<CommentModel> data;
    public final DiskCacheStrategy cacheStrategy;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Casting null succeeds in Java, so the null check after the cast still catches a missing
        // holder.
        CommentHolder holder = (CommentHolder) viewHolder;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }

        // The position indexes the list directly; a position at or beyond size() throws
        // IndexOutOfBoundsException.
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

        // The texts are already set, so if building the image request throws, the row still shows
        // its text and the error is only logged.
        try {
            Glide.with(context)
                    .load(mData.getPhoto())
                    .g()
                    .diskCacheStrategy(this.cacheStrategy)
                    .centerCrop()
                    .into(holder.profileView);
        } catch (Exception e) {
            Log.println(Log.ASSERT, "Exception Comment", String.valueOf(e));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent != null) {
            // Passing parent with attachToRoot false applies the parent's layout params while
            // leaving the RecyclerView to attach the row itself.
            View view = LayoutInflater.from(this.context).inflate(R.layout.comment_layout, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new CommentAdapter.CommentHolder(view);
        } else {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * The context is not checked here but is read for the preferences immediately below, so it
     * must be non-null.
     */
    public CommentAdapter(Context context, ArrayList<CommentModel> mData) {
        super();
        if (mData != null) {
            this.context = context;
            this.data = mData;
            // The CACHE flag in the private APP_DATA preferences defaults to true when unset. True
            // selects DiskCacheStrategy.AUTOMATIC and false selects DiskCacheStrategy.NONE.
            boolean cacheEnabled = context.getSharedPreferences("APP_DATA", 0).getBoolean("CACHE", true);
            DiskCacheStrategy strategy;
            if (cacheEnabled) {
                strategy = DiskCacheStrategy.AUTOMATIC;
            } else {
                if (cacheEnabled) {
                    throw new NoWhenBranchMatchedException();
                }

                strategy = DiskCacheStrategy.NONE;
            }

            this.cacheStrategy = strategy;
        } else {
            Intrinsics.checkNotNullParameter(mData, "mData");
            throw null;
        }
    }

    /**
     * The holder is an inner class, so each instance keeps a reference to its adapter.
     */
    public final class CommentHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView dateView;
        public final TextView commentView;
        public final CircleImageView profileView;

        public CommentHolder(View itemView) {
            super(itemView);
            // Each id must exist in comment_layout. A missing one leaves a null field, which the
            // checks in onBindViewHolder report by name.
            this.nameView = (TextView)itemView.findViewById(R.id.name);
            this.dateView = (TextView)itemView.findViewById(R.id.date);
            this.commentView = (TextView)itemView.findViewById(R.id.comment);
            this.profileView = (CircleImageView)itemView.findViewById(R.id.profile);
        }
    }
}
