// Stand-in for Google sign-in's GoogleSignIn: hands out a GoogleSignInClient for the options and
// reads the picker's result intent.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Objects;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        Objects.requireNonNull(context, "context");
        return new GoogleSignInClient(Objects.requireNonNull(options, "options"));
    }

    /** The account the picker's result intent carries, or an ApiException failure. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(12501, "Sign-in cancelled"));
        }
        GoogleSignInAccount account = GoogleSignInAccount.fromResultIntent(data);
        if (account == null) {
            return Tasks.forException(new ApiException(12500, "Sign-in failed"));
        }
        return Tasks.forResult(account);
    }
}
