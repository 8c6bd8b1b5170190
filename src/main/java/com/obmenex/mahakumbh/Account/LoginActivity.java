/*
 * Runs the login screen: it applies the stored theme, shows a center-cropped background,
 * configures Google sign-in and gives the four controls a LoginClickHandler each. Email sign-in is
 * handled entirely in LoginClickHandler. Google sign-in comes back through onActivityResult, which
 * passes the ID token to firebaseAuthWithGoogle. On success that method marks the session in
 * UserPrefs and hands the current user to saveUserData. saveUserData writes the profile to the
 * database and to UserPrefs, then moves on to SplashActivity. The fields are public so
 * LoginClickHandler can read them.
 */
package com.obmenex.mahakumbh.Account;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.obmenex.mahakumbh.R;
import com.obmenex.mahakumbh.SplashActivity;

import common.app.core.ViewIds;
import app.prefs.UserPrefs;

import java.util.Objects;

public final class LoginActivity extends AppCompatActivity {

    public FirebaseAuth auth;
    public FirebaseDatabase database;
    public DatabaseReference myRef;

    public EditText email;
    public EditText password;
    public Button signButton;

    public final int requestCode = 9001;
    public UserPrefs userData;
    public GoogleSignInClient mGoogleSignInClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it; a missing THEME key reads as false and keeps the default theme.
        if (getSharedPreferences("APP_DATA", MODE_PRIVATE).getBoolean("THEME", false)) {
            setTheme(R.style.AppThemeDark);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        // Created before any click handler is attached, so the Google sign-in callback can always
        // reach it through getUserData.
        userData = new UserPrefs(this);

        // Initialize Firebase Auth
        auth = FirebaseAuth.getInstance();

        RequestBuilder<?> background = Glide.with(this)
                .load(ContextCompat.getDrawable(this, R.drawable.backfround_image))
                .centerCrop();
        background.into((ImageView) findViewById(ViewIds.background_));

        // Initialize firebase database
        database = FirebaseDatabase.getInstance();
        // Root node for per-user profile fields; saveUserData writes each user's data beneath it,
        // keyed by UID.
        myRef = database.getReference("User Data");

        // Configure Google sign-in; LoginClickHandler case 3 starts it for requestCode
        mGoogleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("CLIENT_ID")
                .requestEmail()
                .build());

        signButton = findViewById(R.id.sign_in);
        email = findViewById(R.id.email);
        password = findViewById(R.id.password);

        // The index passed to each handler selects its action (0 sign in, 1 forgot, 2 create
        // account, 3 Google), so it must match the cases in LoginClickHandler.onClick.
        signButton.setOnClickListener(new LoginClickHandler(0, this));

        ((Button) findViewById(R.id.forgot)).setOnClickListener(new LoginClickHandler(1, this));

        ((Button) findViewById(R.id.create_account)).setOnClickListener(new LoginClickHandler(2, this));

        ((LinearLayout) findViewById(R.id.google)).setOnClickListener(new LoginClickHandler(3, this));
    }

    /////////////  G O O G L E  S I G N - I N

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == this.requestCode) {

            try {
                // getResult throws ApiException when Google sign-in failed or was cancelled, and
                // requireNonNull throws if the account has no ID token. Both land in the catch
                // below, which only logs. The sign-in button stays visible because it was never
                // hidden on this path.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                String idToken = account.getIdToken();

                Log.println(Log.ASSERT, "Firebase", "firebaseAuthWithGoogle");
                firebaseAuthWithGoogle(Objects.requireNonNull(idToken));

            } catch (Exception e) {
                // signIn failed
                Log.println(Log.ASSERT, "Firebase", "Google sign in failed:" + e);
            }

        }
    }

    public final void firebaseAuthWithGoogle(String idToken) {

        // Hides the button so no second sign-in can start while the credential exchange runs; it
        // is shown again only on failure.
        signButton.setVisibility(View.GONE);

        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        // Passing the activity scopes the listener to it, so the callback is dropped once the
        // activity stops.
        auth.signInWithCredential(credential).addOnCompleteListener(this, task -> {
            FirebaseUser user = null;
            if (task.isSuccessful()) {
                getUserData().setSession(true);
                user = auth.getCurrentUser();
            } else {
                signButton.setVisibility(View.VISIBLE);
            }
            // On failure user stays null, so saveUserData does nothing and the screen remains
            // open.
            saveUserData(user);
        });
    }

    /**
     * Requires a non-null email: requireNonNull throws before the name and photo writes if the
     * account has none.
     */
    public final void saveUserData(FirebaseUser user) {
        if (user != null) {
            myRef
                .child(user.getUid())
                .child("Email")
                .setValue(Objects.requireNonNull(user.getEmail()));

            myRef
                .child(user.getUid())
                .child("Name")
                .setValue(user.getDisplayName());

            // String.valueOf turns a missing photo Uri into the text "null", and that text is what
            // gets stored.
            myRef
                .child(user.getUid())
                .child("Photo")
                .setValue(String.valueOf(user.getPhotoUrl()));

            // store name under User Index/uid
            database.getReference("User Index")
                .child(user.getUid())
                .setValue(user.getDisplayName());

            // An account with no display name keeps an empty name, as an unset one reads.
            userData.setName(user.getDisplayName() != null ? user.getDisplayName() : "");
            userData.setEmail(Objects.requireNonNull(user.getEmail()));
            userData.setUid(user.getUid());
            userData.setImage(String.valueOf(user.getPhotoUrl()));

            startActivity(new Intent(this, SplashActivity.class));
            // Finishing removes the login screen from the back stack, so Back from the next screen
            // does not return here.
            finish();
        }
    }

    public final UserPrefs getUserData() {
        return userData;
    }
}
