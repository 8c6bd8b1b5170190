/*
 * Handles the result of account creation for SignupActivity. On success it stores the remember-me
 * state and writes a profile for the new uid: the name under "User Index" and, under getDataRef(),
 * Followers and Following set to 0 plus Email, Name and a default Photo. The same name, email, uid
 * and photo are mirrored into UserPrefs before SplashActivity opens and the activity finishes. On
 * failure it snackbars the exception message and calls SignupActivity.handleFailure. Either way
 * signUpButton is then made visible.
 */
package app.auth;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import app.prefs.UserPrefs;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.obmenex.mahakumbh.Account.SignupActivity;
import com.obmenex.mahakumbh.R;
import com.obmenex.mahakumbh.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SignupListener<TResult> implements OnCompleteListener<AuthResult> {
    public final SignupActivity activity;
    public final String name;
    public final String email;
    public final View view;

    @Override
    public final void onComplete(Task<AuthResult> it) {
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }

        if (it.isSuccessful()) {
            UserPrefs prefs = activity.getUserPrefs();
            View remember = activity.findViewById(R.id.remember);
            Intrinsics.checkNotNullExpressionValue(remember, "findViewById<CheckBox>(R.id.remember)");
            prefs.setSession(((CheckBox) remember).isChecked());

            FirebaseUser currentUser = activity.auth.getCurrentUser();
            DatabaseReference userIndex = activity.database.getReference("User Index");
            // A null user after success throws before any write, so no profile is created and the
            // button below is not restored.
            if (currentUser != null) {
                userIndex.child(currentUser.getUid()).setValue(this.name);
                // Both counters start as the number 0 rather than a child list, giving each new
                // profile a fixed shape from the start.
                activity.getDataRef().child(currentUser.getUid()).child("Followers").setValue(0);
                activity.getDataRef().child(currentUser.getUid()).child("Following").setValue(0);
                activity.getDataRef().child(currentUser.getUid()).child("Email").setValue(this.email);
                activity.getDataRef().child(currentUser.getUid()).child("Name").setValue(this.name);
                activity.getUserPrefs().setName(this.name);
                activity.getUserPrefs().setEmail(this.email);
                prefs = activity.getUserPrefs();
                String uid = currentUser.getUid();
                Intrinsics.checkNotNullExpressionValue(uid, "user.uid");
                prefs.setUid(uid);
                prefs = activity.getUserPrefs();
                // The same value goes both to the prefs and to the database Photo child, so the
                // local and stored profiles agree from the start.
                String defaultPhoto = "https://files.example/profile.jpg";
                prefs.setImage(defaultPhoto);
                activity.getDataRef().child(currentUser.getUid()).child("Photo").setValue(defaultPhoto);
                // The setValue writes above return tasks that are not awaited, so the activity
                // switches while they may still be pending.
                Intent intent = new Intent(activity, SplashActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                Intrinsics.throwJavaNpe();
                throw null;
            }
        } else {
            // Only the message display is guarded: a null exception is logged under "Ex", and
            // handleFailure still runs afterwards.
            try {
                Exception exception = it.getException();
                if (exception != null) {
                    // String.valueOf shows a null message as the text "null" instead of failing in
                    // Snackbar.make.
                    String message = String.valueOf(exception.getMessage());
                    Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
                } else  {
                    Intrinsics.throwJavaNpe();
                    throw null;
                }

            } catch (Exception e) {
                Log.println(Log.ASSERT, "Ex", String.valueOf(e));
            }
            SignupActivity.handleFailure(activity, null);

        }

        // Also reached after finish() on the success path, so the button is reset even on a
        // finishing activity.
        Button signUpButton = activity.signUpButton;
        if (signUpButton != null) {
            signUpButton.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("signUp");
            throw null;
        }
    }

    public SignupListener(SignupActivity activity, String name, String email, View view)
    {
        this.activity = activity;
        this.name = name;
        this.email = email;
        this.view = view;
    }
}
