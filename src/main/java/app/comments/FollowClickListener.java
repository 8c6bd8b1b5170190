/*
 * Toggles the follow state for one user row, using the follow button's current label as the state.
 * When the label is "Follow", it marks userId as followed in adapter.followCache, sets
 * followRef/<own uid> to true and sets Following/<userId> under the adapter's dataPath for the own
 * uid. Any other label removes both entries and marks the user unfollowed. The row at the captured
 * position is then refreshed.
 */
package app.comments;

import android.view.View;
import android.widget.Button;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class FollowClickListener implements View.OnClickListener {
    public final UserAdapter adapter;
    public final UserAdapter.UserHolder holder;
    public final String userId;
    public final DatabaseReference followRef;
    public final int position;

    @Override
    public final void onClick(View it) {
        Button followButton;
        CharSequence label;
        // The labeled block acts as an if/else: break update skips the unfollow steps after a
        // follow.
        update: {
            followButton = holder.followButton;
            Intrinsics.checkNotNullExpressionValue(followButton, "holder.follow");
            label = followButton.getText();
            // "Following", the text FollowStatusBinder sets, fails this comparison, so a followed
            // user is unfollowed on tap.
            if (Intrinsics.areEqual(label, "Follow")) {
                adapter.followCache.setFollowed(userId, true);
                followRef.child(adapter.prefs.getUid()).setValue(true);
                FirebaseDatabase.getInstance().getReference(adapter.dataPath).child(adapter.prefs.getUid()).child("Following").child(userId).setValue(true);
                break update;
            }

            adapter.followCache.setFollowed(userId, false);
            followRef.child(adapter.prefs.getUid()).removeValue();
            FirebaseDatabase.getInstance().getReference(adapter.dataPath).child(adapter.prefs.getUid()).child("Following").child(userId).removeValue();
        }

        // Uses the position captured when the listener was built, not the holder's current adapter
        // position.
        adapter.notifyItemChanged(position);
    }

    public FollowClickListener(UserAdapter adapter, UserAdapter.UserHolder holder, String userId, DatabaseReference followRef, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.userId = userId;
        this.followRef = followRef;
        this.position = position;
    }
}
