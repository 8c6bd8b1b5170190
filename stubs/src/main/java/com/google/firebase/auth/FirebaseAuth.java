// Stand-in for Firebase Auth's FirebaseAuth: one per process, accounts kept in memory by its
// AuthBackend (field e). Field f is the signed-in user (a c.d.c.l.e0.c0), or null.
//
// Email sign-in goes the way the obfuscated callers make it: e.f(a, email, password, h, new c_2()).
// Test hooks: resetForTests() (no accounts, nobody signed in, no Google tokens known),
// createAccountForTests(email, password) (an email account, not signed in; returns its uid),
// passwordResetEmailsForTests() (the addresses a reset mail went to).
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

import c.d.c.l.e0.c0;

import g.w.t;

import java.util.List;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The app's name. */
    public final String a = "[DEFAULT]";
    /** The account service. */
    public final AuthBackend e = new AuthBackend();
    /** The tenant id; none here. */
    public String h;
    /** The signed-in user, or null. */
    public volatile FirebaseUser f;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    /** Makes an email account and signs it in; fails when the email is taken or malformed. */
    public Task<Object> createUserWithEmailAndPassword(String email, String password) {
        t.h(email);
        t.h(password);
        return e.createUser(a, email, password, h, new c_2());
    }

    /** Succeeds for a known email (the mail is noted), fails for an unknown one. */
    public Task<Void> sendPasswordResetEmail(String email) {
        t.h(email);
        return e.sendPasswordReset(a, email, h);
    }

    /** Signs in the Google account an issued id token belongs to; fails for any other token. */
    public Task<Object> signInWithCredential(AuthCredential credential) {
        if (credential == null) {
            throw new NullPointerException("credential");
        }
        return e.signInWithCredential(a, credential, h, new c_2());
    }

    /** Told by the backend who signed in. */
    public class c_2 {
        public void a(c0 user) {
            f = user;
        }
    }

    // ---- test hooks

    public static void resetForTests() {
        FirebaseAuth auth = getInstance();
        auth.e.clear();
        auth.f = null;
        GoogleSignInAccount.forgetIssued();
    }

    public static String createAccountForTests(String email, String password) {
        FirebaseAuth auth = getInstance();
        Task<Object> task = auth.e.createUser(auth.a, email, password, auth.h, null);
        return ((c0) task.getResult()).g_4.f;
    }

    public static List<String> passwordResetEmailsForTests() {
        return getInstance().e.sentResetEmails();
    }
}
