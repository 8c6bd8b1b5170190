// Stand-in for Firebase Auth's stored user profile (obf name), held by a user as field g_4:
// f is the uid, h the display name, k the email.
package c.d.c.l.e0;

public class z {
    public final String f;
    public final String h;
    public final String k;
    /** Null when the account has no photo. */
    public final String photoUrl;
    /** "password" or "google.com". */
    public final String providerId;

    public z(String uid, String providerId, String displayName, String email, String photoUrl) {
        this.f = uid;
        this.providerId = providerId;
        this.h = displayName;
        this.k = email;
        this.photoUrl = photoUrl;
    }
}
