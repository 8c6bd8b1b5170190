/*
 * Handles the result of a sign-in task for LoginActivity. On success it stores the remember-me
 * checkbox state and the current user's uid in the activity's UserPrefs. It then loads that user's
 * record under myRef/uid through DataLoader, whose callback copies Photo, Name and Email into the
 * prefs before opening SplashActivity. On failure it shows signButton again and calls saveUserData
 * with null. Both outcomes then try to toast the task's exception message.
 */
package app.auth;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import app.callback.DataCallback;
import app.data.DataLoader;
import app.prefs.UserPrefs;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.database.DataSnapshot;
import com.obmenex.mahakumbh.Account.LoginActivity;
import com.obmenex.mahakumbh.R;
import com.obmenex.mahakumbh.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginListener<TResult> implements OnCompleteListener<AuthResult> {
    public final LoginActivity activity;

    @Override
    public final void onComplete(Task<AuthResult> task) {

        if (task == null) {
            Intrinsics.checkNotNullParameter(task, "task");
            throw null;
        }

        if (task.isSuccessful()) {
            UserPrefs userData = this.activity.getUserData();

            View remember = activity.findViewById(R.id.remember);
            // A missing remember view is reported by name here before the cast to CheckBox is
            // attempted.
            Intrinsics.checkNotNullExpressionValue(remember, "findViewById<CheckBox>(R.id.remember)");
            userData.setSession(((CheckBox) remember).isChecked());
            // The current user is read again when building the load path below, so both reads rely
            // on the session set by the successful task.
            userData.setUid(activity.auth.getCurrentUser().getUid());
            Log.println(Log.ASSERT, "Firebase", "Authentication Success.");
            (new DataLoader(new DataCallback() {
                @Override
                public void onResult(int position, DataSnapshot data) {
                    UserPrefs prefs = LoginListener.this.activity.getUserData();
                    DataSnapshot child = data.child("Photo");
                    Intrinsics.checkNotNullExpressionValue(child, "data.child(\"Photo\")");
                    // String.valueOf turns an absent child into text, so a record without Photo
                    // stores the four-character string "null", not a null value.
                    prefs.setImage(String.valueOf(child.getValue()));
                    prefs = LoginListener.this.activity.getUserData();
                    child = data.child("Name");
                    Intrinsics.checkNotNullExpressionValue(child, "data.child(\"Name\")");
                    prefs.setName(String.valueOf(child.getValue()));
                    prefs = LoginListener.this.activity.getUserData();
                    child = data.child("Email");
                    Intrinsics.checkNotNullExpressionValue(child, "data.child(\"Email\")");
                    prefs.setEmail(String.valueOf(child.getValue()));
                    // Navigation happens only from this callback, after all three profile fields
                    // have been written to the prefs.
                    Intent intent = new Intent(LoginListener.this.activity, SplashActivity.class);
                    LoginListener.this.activity.startActivity(intent);
                    LoginListener.this.activity.finish();
                }
            })).load(activity.myRef.child(activity.auth.getCurrentUser().getUid()));
        } else {
            // The exception names the property "signButton" in the style of an uninitialized
            // lateinit field, so the activity must have assigned the button before any sign-in
            // completes.
            Button signButton = activity.signButton;
            if (signButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signButton");
                throw null;
            }

            signButton.setVisibility(View.VISIBLE);
            Log.println(Log.ASSERT, "Firebase", "Authentication Failed.");
            activity.saveUserData(null);
        }

        // This runs on both branches. Any Exception here, including the NullPointerException from
        // throw null on a null exception, is caught and logged at Log.ASSERT priority instead of
        // being propagated.
        try {
            LoginActivity context = activity;
            // After a successful task getException() returns null, so the success path ends in the
            // NullPointerException that the catch logs. Only failures reach the toast.
            Exception exception = task.getException();
            if (exception != null) {
                Toast.makeText(context, exception.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Intrinsics.throwJavaNpe();
                throw null;
            }
        } catch (Exception e) {
            Log.println(Log.ASSERT, "Ex Login", String.valueOf(e));
        }

    }

    public LoginListener(LoginActivity activity) {
        this.activity = activity;
    }
}
