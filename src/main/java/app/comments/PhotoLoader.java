/*
 * Loads a profile photo from a snapshot into a user row's profile view with Glide, center-cropped
 * and using the adapter's context and cache strategy. Exceptions raised while building the request
 * are logged under "Exception Comment".
 */
package app.comments;

import android.graphics.drawable.Drawable;
import android.util.Log;

import app.callback.DataCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.firebase.database.DataSnapshot;

public final class PhotoLoader implements DataCallback {
    public final UserAdapter adapter;
    public final UserAdapter.UserHolder holder;

    @Override
    public void onResult(int position, DataSnapshot data) {
        try {
            RequestManager requests = Glide.with(adapter.context);
            // An absent value becomes the text "null" and is still passed on as the request model.
            String photo = String.valueOf(data.getValue());
            // Use the photo URL as the request's model
            RequestBuilder<Drawable> request = requests.load(photo);
            request.g().diskCacheStrategy(adapter.cacheStrategy).centerCrop().into(holder.profileView);
        } catch (Exception e) {
            Log.println(Log.ASSERT, "Exception Comment", String.valueOf(e));
        }

    }

    public PhotoLoader(UserAdapter adapter, UserAdapter.UserHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
