package app.comments;

import android.util.Log;

import app.callback.DataCallback;

import com.google.firebase.database.DataSnapshot;

public final class PhotoLoader implements DataCallback {
    public final UserAdapter adapter;
    public final UserAdapter.UserHolder holder;

    @Override
    public void onResult(int position, DataSnapshot data) {
        try {
            // This uses the adapter's cacheStrategy. Any exception while building or starting the
            // request is caught and logged under the same "Exception Comment" tag as
            // CommentAdapter.
            c.c.a.i_2 requests = c.c.a.b.e(adapter.context);
            String photo = String.valueOf(data.getValue());
            c.c.a.h_2 request = requests.i();
            // Use the photo URL as the request's model
            request.K = photo;
            request.N = true;
            ((c.c.a.h_2) ((c.c.a.h_2) ((c.c.a.h_2) request.g()).f(adapter.cacheStrategy)).c()).w(holder.profileView);
        } catch (Exception e) {
            Log.println(7, "Exception Comment", String.valueOf(e));
        }

    }

    public PhotoLoader(UserAdapter adapter, UserAdapter.UserHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
