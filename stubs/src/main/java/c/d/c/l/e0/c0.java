// Stand-in for Firebase Auth's user implementation (obf name): the one concrete FirebaseUser,
// its profile in field g_4.
package c.d.c.l.e0;

import android.net.Uri;

import com.google.firebase.auth.FirebaseUser;

public class c0 extends FirebaseUser {
    public final z g_4;

    public c0(z profile) {
        this.g_4 = profile;
    }

    @Override
    public String getUid() {
        return g_4.f;
    }

    @Override
    public String getEmail() {
        return g_4.k;
    }

    @Override
    public String getDisplayName() {
        return g_4.h;
    }

    @Override
    public Uri getPhotoUrl() {
        return g_4.photoUrl == null ? null : Uri.parse(g_4.photoUrl);
    }

    public String getProviderId() {
        return g_4.providerId;
    }
}
