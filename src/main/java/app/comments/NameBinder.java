/*
 * Writes a snapshot's value as text into a user row's name view; an absent value shows as the text
 * "null" through String.valueOf.
 */
package app.comments;

import android.widget.TextView;

import app.callback.DataCallback;

import com.google.firebase.database.DataSnapshot;

import kotlin.jvm.internal.Intrinsics;

public final class NameBinder implements DataCallback {
    public final UserAdapter.UserHolder holder;

    @Override
    public void onResult(int position, DataSnapshot data) {
        TextView holderName = holder.nameView;
        Intrinsics.checkNotNullExpressionValue(holderName, "holder.name");
        holderName.setText(String.valueOf(data.getValue()));
    }

    public NameBinder(UserAdapter.UserHolder holder) {
        this.holder = holder;
    }
}
