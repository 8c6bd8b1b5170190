// Stand-in for Firebase Auth's GoogleAuthCredential (obf name): a Google id token (and access
// token) to sign in with through FirebaseAuth.signInWithCredential.
package c.d.c.l;

import com.google.firebase.auth.AuthCredential;

public class s extends AuthCredential {
    private final String idToken;
    private final String accessToken;

    public s(String idToken, String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String getProvider() {
        return "google.com";
    }
}
