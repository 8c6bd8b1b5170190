package app.comments;

import c.d.c.o.t;

import kotlin.NotImplementedError;

public final class EmailListener implements t {

    public final SearchAdapter.SearchViewHolder holder;

    public EmailListener(SearchAdapter.SearchViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(c.d.c.o.b error) {
        String message = "An operation is not implemented: " + "Not yet implemented";
        throw new NotImplementedError(message);
    }

    @Override
    public void b(c.d.c.o.a snapshot) {
        // This replaces the "Email : Loading..." placeholder without the prefix, and a null value
        // shows as "null".
        this.holder.emailText.setText(String.valueOf(snapshot.f()));
    }
}
