package app.comments;

import c.d.c.o.t;

import kotlin.NotImplementedError;

public final class PhotoListener implements t {

    public final SearchAdapter adapter;
    public final SearchAdapter.SearchViewHolder holder;

    public PhotoListener(SearchAdapter adapter, SearchAdapter.SearchViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void a(c.d.c.o.b error) {
        String message = "An operation is not implemented: " + "Not yet implemented";
        throw new NotImplementedError(message);
    }

    @Override
    public void b(c.d.c.o.a snapshot) {
        c.c.a.i_2 requestManager = c.c.a.b.e(this.adapter.context);
        // String.valueOf turns a null value into the text "null".
        String photoUrl = String.valueOf(snapshot.f());
        c.c.a.h_2 request = requestManager.i();
        // the photo URL is set directly as the request's model
        request.K = photoUrl;
        request.N = true;
        ((c.c.a.h_2) ((c.c.a.h_2) request.c()).f(this.adapter.cacheStrategy)).w(this.holder.profileImage);
    }
}
