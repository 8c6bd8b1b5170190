/*
 * Keeps one follow flag per uid in the private FOLLOW_DATA preferences file; a uid never written
 * reads as not followed.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class FollowPrefs {
    public final String loadedKey;
    public final String prefsName;
    public final Context context;

    public final boolean isFollowed(String uid) {
        SharedPreferences pref = this.context.getSharedPreferences(this.prefsName, 0);
        return pref.getBoolean(uid, false);
    }

    public final void setFollowed(String uid, boolean value) {
        if (uid == null) {
            Intrinsics.checkNotNullParameter(uid, "uid");
            throw null;
        }
        SharedPreferences.Editor editor = this.context.getSharedPreferences(this.prefsName, 0).edit();
        editor.putBoolean(uid, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // isFollowed sees the new value immediately.
        editor.apply();
    }

    public FollowPrefs(Context context) {
        this.context = context;
        this.loadedKey = "LOADED";
        this.prefsName = "FOLLOW_DATA";
    }
}
