// Stand-in for two Play services helpers under one obfuscated class: h(String) is
// Preconditions.checkNotEmpty, L(Intent) is GoogleSignIn.getSignedInAccountFromIntent.
package g.w;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class t {
    private t() {
    }

    /** The string itself; IllegalArgumentException when it is null or empty. */
    public static String h(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** The account the picker's result intent carries, or an ApiException failure. */
    public static Task<GoogleSignInAccount> L(Intent data) {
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
