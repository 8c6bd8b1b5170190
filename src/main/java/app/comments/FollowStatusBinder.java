/*
 * Fills a user row from a followers snapshot. The button reads "Following" when the snapshot has a
 * child keyed by the viewer's uid and "Follow" otherwise, and the follower count is the number of
 * children. For example, three children including the own uid give "Following" and "Followers :
 * 3".
 */
package app.comments;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import app.callback.DataCallback;

import com.google.firebase.database.DataSnapshot;

import kotlin.jvm.internal.Intrinsics;

public final class FollowStatusBinder implements DataCallback {
    public final UserAdapter adapter;
    public final UserAdapter.UserHolder holder;

    @Override
    public void onResult(int position, DataSnapshot data) {
        // Any exception here, such as a null prefs uid, is logged under "Follow Adapter Ex" and
        // leaves the row's remaining views unchanged.
        try {
            if (data.child(adapter.prefs.getUid()).exists()) {
                Button followButton = holder.followButton;
                Intrinsics.checkNotNullExpressionValue(followButton, "holder.follow");
                followButton.setText("Following");
            } else {
                Button followButton = holder.followButton;
                Intrinsics.checkNotNullExpressionValue(followButton, "holder.follow");
                followButton.setText("Follow");
            }

            TextView followerView = holder.followerView;
            Intrinsics.checkNotNullExpressionValue(followerView, "holder.follower");
            // getChildrenCount returns a long; the int cast is what is shown.
            followerView.setText("Followers : " + (int) data.getChildrenCount());
        } catch (Exception e) {
            Log.println(Log.ASSERT, "Follow Adapter Ex", String.valueOf(e));
        }

    }

    public FollowStatusBinder(UserAdapter adapter, UserAdapter.UserHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
