/*
 * Reports the outcome of an asynchronous Void task on the ForgotActivity screen. On success it
 * shows an indefinite "Check your mail" snackbar on the given view and makes the activity's
 * forgotButton unclickable. On failure it toasts the task's exception message. Both paths then
 * make the button visible again, so it reappears whether or not the task succeeded.
 */
package app.auth;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.obmenex.mahakumbh.Account.ForgotActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotListener<TResult> implements OnCompleteListener<Void> {
    public final ForgotActivity activity;
    public final View view;

    @Override
    public final void onComplete(Task<Void> it) {
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        if (it.isSuccessful()) {
            Snackbar.make(view, "Check your mail", Snackbar.LENGTH_INDEFINITE).show();
            Button forgotButton = activity.forgotButton;
            if (forgotButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("forgot");
                throw null;
            }

            // The button becomes visible again at the end of this method but ignores taps, so a
            // successful request cannot be repeated from it.
            forgotButton.setClickable(false);
        } else {
            ForgotActivity context = activity;
            Exception exception = it.getException();
            if (exception != null) {
                Toast.makeText(context, exception.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                // A failed task with no exception throws here, before the visibility reset below,
                // so the button stays as it was.
                Intrinsics.throwJavaNpe();
                throw null;
            }
        }

        Button forgotButton = activity.forgotButton;
        if (forgotButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("forgot");
            throw null;
        }

        forgotButton.setVisibility(View.VISIBLE);
    }

    public ForgotListener(ForgotActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }
}
