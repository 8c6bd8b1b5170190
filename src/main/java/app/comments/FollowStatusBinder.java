package app.comments;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import app.callback.DataCallback;

import kotlin.jvm.internal.Intrinsics;

public final class FollowStatusBinder implements DataCallback {
    public final UserAdapter adapter;
    public final UserAdapter.UserHolder holder;

    @Override
    public void onResult(int position, c.d.c.o.a data) {
        try {
            if (data.a(adapter.prefs.getUid()).b()) {
                Button followButton = holder.followButton;
                Intrinsics.checkNotNullExpressionValue(followButton, "holder.follow");
                // These labels must match the text FollowClickListener compares against, since it
                // treats any label other than "Follow" as a request to unfollow.
                followButton.setText("Following");
            } else {
                Button followButton = holder.followButton;
                Intrinsics.checkNotNullExpressionValue(followButton, "holder.follow");
                followButton.setText("Follow");
            }

            TextView followerView = holder.followerView;
            Intrinsics.checkNotNullExpressionValue(followerView, "holder.follower");
            // The (int) cast prints the count without a decimal part, for example "Followers : 3".
            followerView.setText("Followers : " + (int) data.d());
        } catch (Exception e) {
            Log.println(7, "Follow Adapter Ex", String.valueOf(e));
        }

    }

    public FollowStatusBinder(UserAdapter adapter, UserAdapter.UserHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
