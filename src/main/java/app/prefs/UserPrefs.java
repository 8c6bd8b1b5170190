/*
 * Reads and writes user profile strings and a session flag in the private USER_DATA preferences
 * file, one fixed key per value. Getters return the empty string when a key has never been
 * written. Each setter applies its change alone, so name, uid and image are stored and read back
 * independently rather than as one record.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class UserPrefs {
    public final String prefsName;
    public final String sessionKey;
    public final String nameKey;
    public final String emailKey;
    public final String imageKey;
    public final String uidKey;
    public final String intervalKey;
    public final String verifiedKey;
    public final String notificationReadCountKey;

    public final String membershipKey;
    public final Context context;

    public final String getName() {
        SharedPreferences pref = this.context.getSharedPreferences(this.prefsName, 0);
        String value = pref.getString(this.nameKey, "");
        if (value == null) {
            Intrinsics.throwJavaNpe();
            throw null;
        }

        return value;
    }

    public final void setSession(boolean session) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences(this.prefsName, 0).edit();
        editor.putBoolean(this.sessionKey, session);
        // apply updates the in-memory copy at once and writes to disk asynchronously, so a
        // following getter already sees the change.
        editor.apply();
    }

    public final String getUid() {
        SharedPreferences pref = this.context.getSharedPreferences(this.prefsName, 0);
        String value = pref.getString(this.uidKey, "");
        if (value == null) {
            Intrinsics.throwJavaNpe();
            throw null;
        }

        return value;
    }

    public final String getImage() {
        SharedPreferences pref = this.context.getSharedPreferences(this.prefsName, 0);
        String value = pref.getString(this.imageKey, "");
        if (value == null) {
            Intrinsics.throwJavaNpe();
            throw null;
        }

        return value;
    }

    /**
     * Unlike setUid and setImage, a null name throws before anything is written.
     */
    public final void setName(String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "value");
            throw null;
        }
        SharedPreferences.Editor editor = this.context.getSharedPreferences(this.prefsName, 0).edit();
        editor.putString(this.nameKey, value);
        editor.apply();
    }

    public final void setEmail(String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "value");
            throw null;
        }
        SharedPreferences.Editor editor = this.context.getSharedPreferences(this.prefsName, 0).edit();
        editor.putString(this.emailKey, value);
        editor.apply();
    }

    /**
     * With no null check here, a null value reaches putString, which Android treats as removing
     * UID, so getUid then returns the empty string.
     */
    public final void setUid(String value) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences(this.prefsName, 0).edit();
        editor.putString(this.uidKey, value);
        editor.apply();
    }

    /**
     * As with setUid, a null value clears IMAGE, after which getImage returns the empty string.
     */
    public final void setImage(String value) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences(this.prefsName, 0).edit();
        editor.putString(this.imageKey, value);
        editor.apply();
    }

    public UserPrefs(Context context) {
        // Key names are fixed here; renaming one leaves values already stored under the old name
        // unreachable.
        this.context = context;
        this.prefsName = "USER_DATA";
        this.sessionKey = "SESSION";
        this.nameKey = "NAME";
        this.emailKey = "EMAIL";
        this.imageKey = "IMAGE";
        this.uidKey = "UID";
        this.intervalKey = "INTERVAL";
        this.verifiedKey = "VERIFIED";
        this.notificationReadCountKey = "NOTIFICATION_READ_COUNT";

        this.membershipKey = "MEMBERSHIP";
    }
}
