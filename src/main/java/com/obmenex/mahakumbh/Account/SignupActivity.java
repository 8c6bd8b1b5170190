/*
 * Sign-up screen. onCreate applies the saved theme, binds the form and, on a tap, checks the name,
 * email and password fields in turn before asking FirebaseAuth to create the account. The result
 * goes to a SignupListener given this activity, the name, the email and the tapped view. It is
 * registered with this activity, so Firebase scopes the callback to the activity's lifecycle. The
 * two getters return the "User Data" reference and UserPrefs built in onCreate.
 */
package com.obmenex.mahakumbh.Account;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.SignupListener;
import app.prefs.UserPrefs;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.obmenex.mahakumbh.R;

/**
 * Creates an email account; SignupListener stores the new user and opens SplashActivity.
 */
public final class SignupActivity extends AppCompatActivity {
    public FirebaseAuth auth;
    public FirebaseDatabase database;
    public DatabaseReference dataRef;
    public UserPrefs userPrefs;
    public Button signUpButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, or the inflated views
        // would keep the default theme.
        if (getSharedPreferences("APP_DATA", MODE_PRIVATE).getBoolean("THEME", false)) {
            setTheme(R.style.AppThemeDark);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        auth = FirebaseAuth.getInstance();
        database = FirebaseDatabase.getInstance();
        // getDataRef returns this root reference for storing user records.
        dataRef = database.getReference("User Data");
        userPrefs = new UserPrefs(this);
        EditText name = findViewById(R.id.name);
        EditText email = findViewById(R.id.email);
        EditText password = findViewById(R.id.password);
        signUpButton = findViewById(R.id.sign_up);
        signUpButton.setOnClickListener(view -> {
            String n = name.getText().toString();
            String e = email.getText().toString();
            String p = password.getText().toString();
            // One field error per tap, in the order of the form.
            if (n.isEmpty()) {
                name.setError("Name Required");
            } else if (e.isEmpty()) {
                email.setError("Email Required");
            } else if (p.isEmpty()) {
                password.setError("Password Required");
            } else {
                // Hidden while the request runs; SignupListener shows it again.
                signUpButton.setVisibility(View.GONE);
                // Email format and password strength are not checked here; FirebaseAuth checks
                // them and reports any rejection through the completion listener.
                auth.createUserWithEmailAndPassword(e, p).addOnCompleteListener(this, new SignupListener<>(this, n, e, view));
            }
        });
    }

    /**
     * Returns null until onCreate has run.
     */
    public final UserPrefs getUserPrefs() {
        return userPrefs;
    }

    public final DatabaseReference getDataRef() {
        return dataRef;
    }

    /**
     * Called after a failed sign-up, with no user: the form stays for another attempt.
     */
    public static void handleFailure(SignupActivity activity, FirebaseUser user) {
        // A non-null user leaves this method doing nothing.
        if (user == null) {
            Log.println(Log.ASSERT, "Firebase", "Sign up failed.");
        }
    }
}
