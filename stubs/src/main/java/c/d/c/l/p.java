// Stand-in for Firebase Auth's user base type under its obfuscated name; FirebaseUser extends it
// and c.d.c.l.e0.c0 is the one concrete user.
package c.d.c.l;

import android.net.Uri;

public abstract class p {
    public abstract String getUid();

    public abstract String getEmail();

    /** Null for email-and-password accounts. */
    public abstract String getDisplayName();

    /** Null when the account has no photo. */
    public abstract Uri getPhotoUrl();
}
