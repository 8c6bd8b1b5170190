/*
 * Loads a user's profile photo into a search row after its URL arrives from a single Realtime
 * Database read. The adapter supplies the Context for Glide and the disk cache strategy it chose
 * from the stored setting. The holder supplies the target ImageView.
 */
package app.comments;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import kotlin.NotImplementedError;

public final class PhotoListener implements ValueEventListener {

    public final SearchAdapter adapter;
    public final SearchAdapter.SearchViewHolder holder;

    public PhotoListener(SearchAdapter adapter, SearchAdapter.SearchViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        String message = "An operation is not implemented: " + "Not yet implemented";
        throw new NotImplementedError(message);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Glide is obtained from the same Context the adapter uses to inflate its rows.
        RequestManager requestManager = Glide.with(this.adapter.context);
        String photoUrl = String.valueOf(snapshot.getValue());
        // the photo URL is set directly as the request's model
        RequestBuilder<Drawable> request = requestManager.load(photoUrl);
        // Center-cropping fills the round or square ImageView without distortion; with
        // DiskCacheStrategy.NONE nothing is written to Glide's disk cache, while AUTOMATIC lets
        // Glide choose what to keep.
        request.centerCrop().diskCacheStrategy(this.adapter.cacheStrategy).into(this.holder.profileImage);
    }
}
