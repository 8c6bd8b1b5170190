// Stand-in for Firebase Auth's AuthCredential: what signInWithCredential takes (Google: c.d.c.l.s).
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
