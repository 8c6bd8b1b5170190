// Stand-in for Firebase Auth's AuthResult: the outcome of a sign-in, the user it signed in.
package com.google.firebase.auth;

/**
 * A class here, though in Firebase Auth AuthResult is an interface.
 */
public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
