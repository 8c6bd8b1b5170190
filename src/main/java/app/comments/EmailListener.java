/*
 * Writes a user's email, read once from the Firebase Realtime Database, into the search row whose
 * holder SearchAdapter passed in when it bound that row.
 */
package app.comments;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import kotlin.NotImplementedError;

public final class EmailListener implements ValueEventListener {

    public final SearchAdapter.SearchViewHolder holder;

    public EmailListener(SearchAdapter.SearchViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        String message = "An operation is not implemented: " + "Not yet implemented";
        throw new NotImplementedError(message);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // The value's text replaces the Loading placeholder; a node with no value gives null,
        // which String.valueOf shows as the text null.
        this.holder.emailText.setText(String.valueOf(snapshot.getValue()));
    }
}
