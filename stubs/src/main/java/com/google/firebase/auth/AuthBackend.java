// Stand-in for Firebase Auth's account service (FirebaseAuth's backend): email accounts and
// Google users kept in memory for the process. Every call answers with a finished Task; a refusal
// is a FirebaseAuthException with its code and a plain message.
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Pattern;

class AuthBackend {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final String UID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static final class EmailAccount {
        final String password;
        final FirebaseUser user;

        EmailAccount(String password, FirebaseUser user) {
            this.password = password;
            this.user = user;
        }
    }

    private final SecureRandom random = new SecureRandom();
    /** By lower-cased email. */
    private final Map<String, EmailAccount> emailAccounts = new HashMap<>();
    /** By the Google account's lower-cased email (or its id token when it has none). */
    private final Map<String, FirebaseUser> googleUsers = new HashMap<>();
    private final List<String> resetEmails = new ArrayList<>();

    AuthBackend() {
    }

    /** Email-and-password sign-in; on success the callback is told who signed in. */
    synchronized Task<AuthResult> signIn(String email, String password, Consumer<FirebaseUser> callback) {
        if (!isEmail(email)) {
            return invalidEmail();
        }
        EmailAccount account = emailAccounts.get(key(email));
        if (account == null) {
            return userNotFound();
        }
        if (!account.password.equals(password)) {
            // Real Firebase Auth raises subclasses such as
            // FirebaseAuthInvalidCredentialsException, FirebaseAuthWeakPasswordException or
            // FirebaseAuthUserCollisionException for these refusals; here each is a plain
            // FirebaseAuthException, so a check for a subclass never matches.
            return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD",
                    "Wrong password."));
        }
        return signedIn(account.user, callback);
    }

    synchronized Task<AuthResult> createUser(String email, String password, Consumer<FirebaseUser> callback) {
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
        FirebaseUser user = new FirebaseUser(newUid(), "password", null, key(email), null);
        emailAccounts.put(key(email), new EmailAccount(password, user));
        return callback == null ? Tasks.forResult(new AuthResult(user)) : signedIn(user, callback);
    }

    synchronized Task<Void> sendPasswordReset(String email) {
        if (!isEmail(email)) {
            return invalidEmail();
        }
        if (!emailAccounts.containsKey(key(email))) {
            return userNotFound();
        }
        // No mail is sent; the address is only recorded, for sentResetEmails() to return.
        resetEmails.add(key(email));
        return Tasks.forResult(null);
    }

    synchronized Task<AuthResult> signInWithCredential(AuthCredential credential,
                                                       Consumer<FirebaseUser> callback) {
        if (!(credential instanceof GoogleAuthCredential)) {
            // Only Google credentials work here; the real service also takes others, such as
            // email, phone or Facebook credentials.
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL",
                    "This sign-in provider is not supported here: " + credential.getProvider()));
        }
        // The token is only looked up among those seen in this process's result intents, while the
        // real service verifies it with Google.
        GoogleSignInAccount account = GoogleSignInAccount.findByIdToken(((GoogleAuthCredential) credential).getIdToken());
        if (account == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL",
                    "This Google sign-in is unknown or has expired."));
        }
        String userKey = account.getEmail() != null ? key(account.getEmail()) : account.getIdToken();
        FirebaseUser user = googleUsers.get(userKey);
        if (user == null) {
            String photo = account.getPhotoUrl() == null ? null : account.getPhotoUrl().toString();
            user = new FirebaseUser(newUid(), "google.com", account.getDisplayName(),
                    account.getEmail(), photo);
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

    private static Task<AuthResult> signedIn(FirebaseUser user, Consumer<FirebaseUser> callback) {
        callback.accept(user);
        return Tasks.forResult(new AuthResult(user));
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
