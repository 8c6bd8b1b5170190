// Stand-in for Google sign-in's GoogleSignInClient: getSignInIntent() is an intent for the account
// picker, action ACTION_SIGN_IN with the options as extras. Nothing here resolves it: a test plays
// the picker and answers with GoogleSignInAccount.toResultIntent().
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** String extra: the server client id the id token is for (absent when none is asked for). */
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    /** Boolean extra: whether the email is asked for. */
    public static final String EXTRA_REQUEST_EMAIL = "requestEmail";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        if (options.getServerClientId() != null) {
            intent.putExtra(EXTRA_SERVER_CLIENT_ID, options.getServerClientId());
        }
        intent.putExtra(EXTRA_REQUEST_EMAIL, options.isEmailRequested());
        return intent;
    }
}
