// Stand-in for Firebase Auth's AuthCredential: what signInWithCredential takes (Google: GoogleAuthCredential).
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
