package app.comments;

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
        c.c.a.i_2 requestManager = c.c.a.b.e(this.adapter.context);
        // String.valueOf turns a null value into the text "null".
        String photoUrl = String.valueOf(snapshot.getValue());
        c.c.a.h_2 request = requestManager.i();
        // the photo URL is set directly as the request's model
        request.K = photoUrl;
        request.N = true;
        ((c.c.a.h_2) ((c.c.a.h_2) request.c()).f(this.adapter.cacheStrategy)).w(this.holder.profileImage);
    }
}
