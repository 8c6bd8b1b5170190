/*
 * Handles the three clicks on a profile screen, chosen by the action code given to the
 * constructor. Code 1 or 2 opens FollowActivity with the title "Following" or "Followers" and the
 * profile UID. Code 0 toggles following by reading the button text: "Follow" writes true to the
 * viewer's Following/<uid> and to the profile's Followers/<viewer uid>, and any other text removes
 * both entries. Either way the FOLLOW_DATA preference for that UID is updated and the button text
 * is flipped, so the next click does the reverse.
 */
package com.obmenex.mahakumbh;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.firebase.database.FirebaseDatabase;

import java.util.Objects;

public final class ProfileClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Expected to be a ProfileActivity; every use casts it.
     */
    public final Object activity;
    /**
     * Expected to be the profile UID as a String; it is cast on use.
     */
    public final Object uid;

    public ProfileClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.activity = obj;
        this.uid = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i=this.action;
        // The title defaults to "Following" and changes only for action 2.
        String str="Following";
        if (i != 0) {
            if (i == 1) {
                Intent intent = new Intent((ProfileActivity) activity, FollowActivity.class);
                intent.putExtra("TITLE", str);
                intent.putExtra("UID", (String) uid);
                ((ProfileActivity) activity).startActivity(intent);
            } else if (i == 2) {
                str = "Followers";
                final Intent intent2 = new Intent((ProfileActivity) activity, FollowActivity.class);
                intent2.putExtra("TITLE", str);
                intent2.putExtra("UID", (String) uid);
                ((ProfileActivity) activity).startActivity(intent2);
            } else {
                throw null;
            }
        } else if (Objects.equals(((ProfileActivity) activity).getFollow().getText().toString(), "Follow")) {
            ProfileActivity profileActivity = (ProfileActivity) activity;
            final FirebaseDatabase Database = profileActivity.database;
            // Marks the profile as followed under the viewer's own record; the next line adds the
            // matching entry on the profile's side.
            Database.getReference(profileActivity.USER_DATA).child(((ProfileActivity) activity).getUserData().getUid()).child(((ProfileActivity) activity).following).child((String) uid).setValue(Boolean.TRUE);
            ((ProfileActivity) activity).getMyRef().child("Followers").child(((ProfileActivity) activity).getUserData().getUid()).setValue(Boolean.TRUE);
            Context context = (ProfileActivity) activity;

            // Local record of follow state keyed by the profile UID; mode 0 is MODE_PRIVATE.
            final SharedPreferences.Editor edit = context.getSharedPreferences("FOLLOW_DATA", 0).edit();
            edit.putBoolean((String) uid, true);
            edit.apply();
            ((ProfileActivity) activity).getFollow().setText("Following");

        } else {
            FirebaseDatabase firebaseDatabase = ((ProfileActivity) activity).database;
            // The unfollow branch runs for any button text other than "Follow" and removes both
            // database entries added by the follow branch.
            firebaseDatabase.getReference("User Data").child(((ProfileActivity) activity).getUserData().getUid()).child(((ProfileActivity) activity).following).child((String) uid).removeValue();
            ((ProfileActivity) activity).getMyRef().child("Followers").child(((ProfileActivity) activity).getUserData().getUid()).removeValue();
            Context context2 = (ProfileActivity) activity;

            final SharedPreferences.Editor edit2 = context2.getSharedPreferences("FOLLOW_DATA", 0).edit();
            edit2.putBoolean((String) uid, false);
            edit2.apply();
            ((ProfileActivity) activity).getFollow().setText("Follow");
        }
    }
}
