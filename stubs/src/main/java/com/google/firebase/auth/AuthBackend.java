// Stand-in for Firebase Auth's account service (the obfuscated FirebaseAuth.e): email accounts and
// Google users kept in memory for the process. Every call answers with a finished Task; a refusal
// is a FirebaseAuthException with its code and a plain message.
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import c.d.c.l.e0.c0;
import c.d.c.l.e0.z;
import c.d.c.l.s;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class AuthBackend {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final String UID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static final class EmailAccount {
        final String password;
        final c0 user;

        EmailAccount(String password, c0 user) {
            this.password = password;
            this.user = user;
        }
    }

    private final SecureRandom random = new SecureRandom();
    /** By lower-cased email. */
    private final Map<String, EmailAccount> emailAccounts = new HashMap<>();
    /** By the Google account's lower-cased email (or its id token when it has none). */
    private final Map<String, c0> googleUsers = new HashMap<>();
    private final List<String> resetEmails = new ArrayList<>();

    AuthBackend() {
    }

    /** Email-and-password sign-in; on success the callback is told who signed in. */
    public synchronized Task<Object> f(String app, String email, String password, String tenantId,
                                       FirebaseAuth.c_2 callback) {
        if (!isEmail(email)) {
            return invalidEmail();
        }
        EmailAccount account = emailAccounts.get(key(email));
        if (account == null) {
            return userNotFound();
        }
        if (!account.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD",
                    "Wrong password."));
        }
        return signedIn(account.user, callback);
    }

    synchronized Task<Object> createUser(String app, String email, String password, String tenantId,
                                         FirebaseAuth.c_2 callback) {
        if (!isEmail(email)) {
            return invalidEmail();
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WEAK_PASSWORD",
                    "The password needs at least 6 characters."));
        }
        if (emailAccounts.containsKey(key(email))) {
            return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                    "This email already has an account."));
        }
        c0 user = new c0(new z(newUid(), "password", null, key(email), null));
        emailAccounts.put(key(email), new EmailAccount(password, user));
        return callback == null ? Tasks.forResult(user) : signedIn(user, callback);
    }

    synchronized Task<Void> sendPasswordReset(String app, String email, String tenantId) {
        if (!isEmail(email)) {
            return invalidEmail();
        }
        if (!emailAccounts.containsKey(key(email))) {
            return userNotFound();
        }
        resetEmails.add(key(email));
        return Tasks.forResult(null);
    }

    synchronized Task<Object> signInWithCredential(String app, AuthCredential credential,
                                                   String tenantId, FirebaseAuth.c_2 callback) {
        if (!(credential instanceof s)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL",
                    "This sign-in provider is not supported here: " + credential.getProvider()));
        }
        GoogleSignInAccount account = GoogleSignInAccount.findByIdToken(((s) credential).getIdToken());
        if (account == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL",
                    "This Google sign-in is unknown or has expired."));
        }
        String userKey = account.getEmail() != null ? key(account.getEmail()) : account.h;
        c0 user = googleUsers.get(userKey);
        if (user == null) {
            String photo = account.getPhotoUrl() == null ? null : account.getPhotoUrl().toString();
            user = new c0(new z(newUid(), "google.com", account.getDisplayName(),
                    account.getEmail(), photo));
            googleUsers.put(userKey, user);
        }
        return signedIn(user, callback);
    }

    synchronized List<String> sentResetEmails() {
        return new ArrayList<>(resetEmails);
    }

    synchronized void clear() {
        emailAccounts.clear();
        googleUsers.clear();
        resetEmails.clear();
    }

    private static Task<Object> signedIn(c0 user, FirebaseAuth.c_2 callback) {
        callback.a(user);
        return Tasks.forResult(user);
    }

    private static <T> Task<T> invalidEmail() {
        return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_EMAIL",
                "This email address is not valid."));
    }

    private static <T> Task<T> userNotFound() {
        return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                "No account has this email."));
    }

    private static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    private static String key(String email) {
        return email.toLowerCase(Locale.ROOT);
    }

    private String newUid() {
        StringBuilder uid = new StringBuilder(28);
        for (int i = 0; i < 28; i++) {
            uid.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
        }
        return uid.toString();
    }
}
