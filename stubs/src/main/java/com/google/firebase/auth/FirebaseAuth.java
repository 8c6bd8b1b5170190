// Stand-in for Firebase Auth's FirebaseAuth: one per process, accounts kept in memory by its
// AuthBackend.
//
// Test hooks: resetForTests() (no accounts, nobody signed in, no Google tokens known),
// createAccountForTests(email, password) (an email account, not signed in; returns its uid),
// passwordResetEmailsForTests() (the addresses a reset mail went to).
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;

import java.util.List;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The account service. */
    private final AuthBackend backend = new AuthBackend();
    /** The signed-in user, or null. */
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        // Makes the instance on first call and needs no FirebaseApp. Firebase Auth's getInstance()
        // throws IllegalStateException when the default FirebaseApp is not initialized.
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in an email account; fails for an unknown email or a wrong password. */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        Preconditions.checkNotEmpty(email);
        Preconditions.checkNotEmpty(password);
        return backend.signIn(email, password, this::setCurrentUser);
    }

    /** Makes an email account and signs it in; fails when the email is taken or malformed. */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        Preconditions.checkNotEmpty(email);
        Preconditions.checkNotEmpty(password);
        return backend.createUser(email, password, this::setCurrentUser);
    }

    /** Succeeds for a known email (the mail is noted), fails for an unknown one. */
    public Task<Void> sendPasswordResetEmail(String email) {
        Preconditions.checkNotEmpty(email);
        return backend.sendPasswordReset(email);
    }

    /** Signs in the Google account an issued id token belongs to; fails for any other token. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null) {
            throw new NullPointerException("credential");
        }
        return backend.signInWithCredential(credential, this::setCurrentUser);
    }

    public void signOut() {
        currentUser = null;
    }

    /** Told by the backend who signed in. */
    private void setCurrentUser(FirebaseUser user) {
        currentUser = user;
    }

    // ---- test hooks

    public static void resetForTests() {
        FirebaseAuth auth = getInstance();
        auth.backend.clear();
        auth.currentUser = null;
        GoogleSignInAccount.forgetIssued();
    }

    public static String createAccountForTests(String email, String password) {
        FirebaseAuth auth = getInstance();
        Task<AuthResult> task = auth.backend.createUser(email, password, null);
        return task.getResult().getUser().getUid();
    }

    public static List<String> passwordResetEmailsForTests() {
        return getInstance().backend.sentResetEmails();
    }
}
