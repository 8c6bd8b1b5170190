// Stand-in for Google sign-in's GoogleSignInAccount: the account the picker returns.
//
// The picker is played by a test: build the chosen account with
//   new GoogleSignInAccount(idToken, email, displayName, photoUri)
// and answer the sign-in request with account.toResultIntent() (the account rides in the Bundle
// extra EXTRA_ACCOUNT). GoogleSignIn.getSignedInAccountFromIntent(intent) reads it back. Every account passed through a result
// intent is remembered process-wide by its id token, and FirebaseAuth.signInWithCredential accepts
// only those tokens (FirebaseAuth.resetForTests() forgets them).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GoogleSignInAccount {
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    private static final Map<String, GoogleSignInAccount> ISSUED = new ConcurrentHashMap<>();

    /** The id token, or null when none was asked for. */
    private final String idToken;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    /**
     * Public here; the real class has no public constructor.
     */
    public GoogleSignInAccount(String idToken, String email, String displayName, Uri photoUrl) {
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    /** The picker's result intent carrying this account; its id token becomes known. */
    public Intent toResultIntent() {
        issue(this);
        Bundle bundle = new Bundle();
        bundle.putString("idToken", idToken);
        bundle.putString("email", email);
        bundle.putString("displayName", displayName);
        bundle.putString("photoUrl", photoUrl == null ? null : photoUrl.toString());
        return new Intent().putExtra(EXTRA_ACCOUNT, bundle);
    }

    /** The account a result intent carries, or null when the intent is null or has none. */
    public static GoogleSignInAccount fromResultIntent(Intent intent) {
        Bundle bundle = intent == null ? null : intent.getBundleExtra(EXTRA_ACCOUNT);
        if (bundle == null) {
            return null;
        }
        String photo = bundle.getString("photoUrl");
        GoogleSignInAccount account = new GoogleSignInAccount(bundle.getString("idToken"),
                bundle.getString("email"), bundle.getString("displayName"),
                photo == null ? null : Uri.parse(photo));
        // Reading an intent also registers its id token, so a hand-built result intent is accepted
        // by FirebaseAuth here, while real sign-in has the token checked with Google.
        issue(account);
        return account;
    }

    /** The account an id token was issued for, or null for a token never seen. */
    public static GoogleSignInAccount findByIdToken(String idToken) {
        return idToken == null ? null : ISSUED.get(idToken);
    }

    /** Forgets every issued id token. */
    public static void forgetIssued() {
        ISSUED.clear();
    }

    private static void issue(GoogleSignInAccount account) {
        if (account.idToken != null) {
            ISSUED.put(account.idToken, account);
        }
    }
}
