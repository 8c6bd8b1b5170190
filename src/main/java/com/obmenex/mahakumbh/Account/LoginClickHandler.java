/*
 * Handles every click on the login screen with one listener class. The index fixed at construction
 * chooses the action. Index 0 checks both fields and submits email/password sign-in, 1 opens
 * ForgotActivity, 2 opens SignupActivity, and 3 launches Google sign-in, whose result comes back
 * to LoginActivity.onActivityResult. Any other index does nothing.
 */
package com.obmenex.mahakumbh.Account;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import app.auth.LoginListener;

public final class LoginClickHandler implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public LoginClickHandler(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // owner is declared as Object but is cast on every click, so it must be a LoginActivity or
        // the cast throws.
        LoginActivity activity = (LoginActivity) owner;
        switch (index) {
            case 0: {
                String s = activity.email.getText().toString();
                String p = activity.password.getText().toString();
                // The email is checked first, so with both fields empty only the email error is
                // shown. Text is not trimmed, so a field containing only spaces counts as filled.
                if (s.isEmpty()) {
                    activity.email.setError("Email Required");
                } else if (p.isEmpty()) {
                    activity.password.setError("Password Required");
                } else {
                    // Hidden so the request cannot be sent twice while it runs; this class never
                    // shows the button again.
                    activity.signButton.setVisibility(View.GONE);
                    FirebaseAuth auth = activity.auth;
                    // sign in with email and password; both must be non-empty
                    Task<AuthResult> task = auth.signInWithEmailAndPassword(s, p);
                    // Completion is delivered on the main thread, so the LoginListener built with
                    // the activity can work with its views.
                    task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new LoginListener<>(activity));
                }
                break;
            }
            case 1:
                activity.startActivity(new Intent(activity, ForgotActivity.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, SignupActivity.class));
                break;
            case 3:
                // Uses the activity's own requestCode, the same value onActivityResult compares
                // against, so the Google result is recognised.
                activity.startActivityForResult(activity.mGoogleSignInClient.getSignInIntent(), activity.requestCode);
                break;
        }
    }
}
