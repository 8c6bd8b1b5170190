/*
 * Drives the account screens through their buttons and checks the outcome in three places: the
 * accounts service, the database's User Index and User Data entries, and the USER_DATA
 * preferences. Helpers type into fields, read the signed-in uid and assert whether a screen moved
 * on to the splash screen or stayed put. Each test starts from the empty services that AppTest
 * resets before it.
 */
package com.obmenex.mahakumbh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.obmenex.mahakumbh.Account.ForgotActivity;
import com.obmenex.mahakumbh.Account.LoginActivity;
import com.obmenex.mahakumbh.Account.SignupActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Accounts: sign-up, email sign-in, forgot password, Google sign-in. */
public class AccountTest extends AppTest {
    /**
     * Returns the field so a caller can check its error after typing.
     */
    private static EditText type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        field.setText(text);
        return field;
    }

    /**
     * Needs a signed-in user; with nobody signed in getCurrentUser returns null and this throws.
     */
    private static String uid() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    private static void assertOpensSplash(Activity screen) {
        assertEquals(SplashActivity.class.getName(), started(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /**
     * Used after both validation and service failures, which must leave no signed-in user behind.
     */
    private static void assertStays(Activity screen, int button) {
        assertEquals(View.VISIBLE, screen.findViewById(button).getVisibility());
        assertNull(started(screen));
        assertFalse(screen.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void signUpCreatesTheAccountAndOpensSplash() {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.create_account));
        Activity signup = follow(login);
        assertTrue(signup instanceof SignupActivity);
        type(signup, R.id.name, "Asha");
        type(signup, R.id.email, "asha@kumbh.in");
        type(signup, R.id.password, "secret1");
        // Ticking remember is what makes SESSION true below; the sign-in test without it expects
        // false.
        click(signup.findViewById(R.id.remember));
        click(signup.findViewById(R.id.sign_up));

        String uid = uid();
        assertEquals("Asha", FirebaseDatabase.peek("User Index/" + uid));
        Map<?, ?> data = (Map<?, ?>) FirebaseDatabase.peek("User Data/" + uid);
        assertEquals("Asha", data.get("Name"));
        assertEquals("asha@kumbh.in", data.get("Email"));
        assertNotNull(data.get("Photo"));
        // The numbers read back are Long, so they are compared with 0L, not 0.
        assertEquals(0L, data.get("Followers"));
        assertEquals(0L, data.get("Following"));
        SharedPreferences user = prefs("USER_DATA");
        assertTrue(user.getBoolean("SESSION", false));
        assertEquals(uid, user.getString("UID", null));
        assertEquals("Asha", user.getString("NAME", null));
        assertOpensSplash(signup);
    }

    @Test
    public void signUpRefusesEmptyFieldsInOrderAndATakenEmail() {
        FirebaseAuth.createAccountForTests("asha@kumbh.in", "secret1");
        SignupActivity signup = start(SignupActivity.class);
        View button = signup.findViewById(R.id.sign_up);
        EditText[] fields = {signup.findViewById(R.id.name), signup.findViewById(R.id.email), signup.findViewById(R.id.password)};
        String[] values = {"Asha", "asha@kumbh.in", "other12"};
        // Each round clicks with only the first i fields filled and expects an error on field i
        // alone, so validation stops at the first empty field in name, email, password order:
        // round 0 flags only name.
        for (int i = 0; i < fields.length; i++) {
            click(button);
            for (int j = 0; j < fields.length; j++) {
                assertEquals(i + "/" + j, i == j, fields[j].getError() != null);
            }
            // The error is cleared by hand so the next round sees only errors set by its own
            // click.
            fields[i].setError(null);
            fields[i].setText(values[i]);
        }
        assertNull(started(signup));

        // All fields are now filled, but sign-up refuses the email the account above already
        // holds.
        click(button);
        assertNotNull(findText(signup, "This email already has an account."));
        assertStays(signup, R.id.sign_up);
    }

    @Test
    public void emailSignInWithoutRememberReadsTheUserDataAndOpensTheMainScreenUntilANewStart() {
        String uid = FirebaseAuth.createAccountForTests("asha@kumbh.in", "secret1");
        ref("User Data/" + uid).setValue(map("Name", "Asha", "Email", "asha@kumbh.in", "Photo", "file:///asha.jpg"));
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.email, "asha@kumbh.in");
        type(login, R.id.password, "secret1");
        // Remember is left unticked, so SESSION is stored as false while the profile fields are
        // still copied from User Data.
        click(login.findViewById(R.id.sign_in));

        SharedPreferences user = prefs("USER_DATA");
        assertFalse(user.getBoolean("SESSION", true));
        assertEquals(uid, user.getString("UID", null));
        assertEquals("Asha", user.getString("NAME", null));
        assertEquals("asha@kumbh.in", user.getString("EMAIL", null));
        assertEquals("file:///asha.jpg", user.getString("IMAGE", null));
        assertTrue(login.isFinishing());
        // MainActivity is reached two starts away from login, so the test follows twice.
        assertTrue(follow(follow(login)) instanceof MainActivity);

        // A new start of the app: no remembered session and nobody signed in.
        FirebaseAuth.getInstance().signOut();
        // The splash screen then sends the app to login rather than the main screen.
        assertEquals(LoginActivity.class.getName(), started(start(SplashActivity.class)).getComponent().getClassName());
    }

    @Test
    public void emailSignInRefusesEmptyFieldsAndAWrongPassword() {
        FirebaseAuth.createAccountForTests("asha@kumbh.in", "secret1");
        LoginActivity login = start(LoginActivity.class);
        View button = login.findViewById(R.id.sign_in);
        // With both fields empty only the email gets an error; the password is checked once the
        // email is filled.
        click(button);
        assertNotNull(login.email.getError());
        assertNull(login.password.getError());
        type(login, R.id.email, "asha@kumbh.in");
        click(button);
        assertNotNull(login.password.getError());
        assertStays(login, R.id.sign_in);

        type(login, R.id.password, "wrong12");
        click(button);
        assertEquals("Wrong password.", ShadowToast.getTextOfLatestToast());
        assertStays(login, R.id.sign_in);
    }

    @Test
    public void forgotPasswordMailsAKnownEmailOnce() {
        FirebaseAuth.createAccountForTests("asha@kumbh.in", "secret1");
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.forgot));
        Activity forgot = follow(login);
        type(forgot, R.id.email, "asha@kumbh.in");
        View button = forgot.findViewById(R.id.forgot);
        click(button);
        assertNotNull(findText(forgot, "Check your mail"));
        // The button stays shown but no longer takes clicks, and exactly one reset mail is
        // recorded.
        assertFalse(button.isClickable());
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(1, FirebaseAuth.passwordResetEmailsForTests().size());
    }

    @Test
    public void forgotPasswordRefusesAnEmptyOrUnknownEmail() {
        ForgotActivity forgot = start(ForgotActivity.class);
        click(forgot.forgotButton);
        assertNotNull(forgot.emailInput.getError());
        // An unknown email passes the empty check and fails at the accounts service, which records
        // no reset mail.
        type(forgot, R.id.email, "nobody@kumbh.in");
        click(forgot.forgotButton);
        assertEquals("No account has this email.", ShadowToast.getTextOfLatestToast());
        assertTrue(FirebaseAuth.passwordResetEmailsForTests().isEmpty());
    }

    @Test
    public void googleSignInStoresTheAccountAndOpensSplash() {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.google));
        // The Google button must start the sign-in intent for a result under request code 9001,
        // the code the later direct onActivityResult calls use.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(9001, request.requestCode);
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, request.intent.getAction());
        Intent result = new GoogleSignInAccount("tok1", "ravi@gmail.com", "Ravi", Uri.parse("file:///ravi.jpg")).toResultIntent();
        // Feeding the account back as the result and then idling runs the queued sign-in and
        // database callbacks before the checks.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, result);
        idle();

        String uid = uid();
        assertEquals(map("Name", "Ravi", "Email", "ravi@gmail.com", "Photo", "file:///ravi.jpg"), FirebaseDatabase.peek("User Data/" + uid));
        assertEquals("Ravi", FirebaseDatabase.peek("User Index/" + uid));
        SharedPreferences user = prefs("USER_DATA");
        assertTrue(user.getBoolean("SESSION", false));
        assertEquals(uid, user.getString("UID", null));
        assertEquals("Ravi", user.getString("NAME", null));
        assertEquals("ravi@gmail.com", user.getString("EMAIL", null));
        assertEquals("file:///ravi.jpg", user.getString("IMAGE", null));
        assertOpensSplash(login);

        // an account with no display name signs in with an empty name
        login = start(LoginActivity.class);
        // Called directly with a built result, skipping the started request; the same preferences
        // object then holds the second account's values.
        login.onActivityResult(9001, Activity.RESULT_OK, new GoogleSignInAccount("tok2", "mira@gmail.com", null, null).toResultIntent());
        idle();
        // A null display name is stored as an empty NAME rather than left unset.
        assertEquals("", user.getString("NAME", null));
        assertOpensSplash(login);
    }

    @Test
    public void googleResultWithoutAnAccountLeavesTheLoginScreen() {
        LoginActivity login = start(LoginActivity.class);
        // Both a cancelled result and an OK result with no account in it must be ignored.
        login.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        login.onActivityResult(9001, Activity.RESULT_OK, new Intent());
        idle();
        assertStays(login, R.id.sign_in);
        assertNull(FirebaseDatabase.peek("User Data"));
    }
}
