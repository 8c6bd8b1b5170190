package app.comments;

import android.widget.TextView;

import app.callback.DataCallback;

import kotlin.jvm.internal.Intrinsics;

public final class NameBinder implements DataCallback {
    public final UserAdapter.UserHolder holder;

    @Override
    public void onResult(int position, c.d.c.o.a data) {
        TextView holderName = holder.nameView;
        Intrinsics.checkNotNullExpressionValue(holderName, "holder.name");
        // position is ignored. String.valueOf shows a null value as the text "null".
        holderName.setText(String.valueOf(data.f()));
    }

    public NameBinder(UserAdapter.UserHolder holder) {
        this.holder = holder;
    }
}
