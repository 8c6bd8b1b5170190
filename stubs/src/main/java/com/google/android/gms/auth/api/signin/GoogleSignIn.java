// Stand-in for Google sign-in's GoogleSignIn: hands out a GoogleSignInClient for the options.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import java.util.Objects;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        Objects.requireNonNull(context, "context");
        return new GoogleSignInClient(Objects.requireNonNull(options, "options"));
    }
}
