/*
 * Launcher screen. onCreate applies the theme, then either opens login or makes one DataLoader
 * read of "Admin Data". Its callback writes the listed keys into ADMIN_DATA and only then opens
 * MainActivity, so the main screen starts with those settings saved.
 */
package com.obmenex.mahakumbh;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.data.DataLoader;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.obmenex.mahakumbh.Account.LoginActivity;

/**
 * Launcher. Without a saved session or a signed-in user it opens the login screen; otherwise it
 * copies the admin settings node into the ADMIN_DATA preferences and opens the main screen. It
 * finishes either way.
 */
public final class SplashActivity extends AppCompatActivity {
    /**
     * Only these keys are copied; any other children of the admin node are ignored.
     */
    public static final String[] ADMIN_KEYS = {"PUBLIC_POST", "BANNER_AD_ENABLED", "BANNER_AD_ID",
            "INTERSTITIAL_AD_ENABLED", "INTERSTITIAL_AD_ID", "INTERVAL"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getSharedPreferences("APP_DATA", MODE_PRIVATE).getBoolean("THEME", false)) {
            setTheme(R.style.AppThemeDark);
        }
        super.onCreate(savedInstanceState);
        // SESSION is set from the remember box at sign-in and sign-up; a user signed in now goes on
        // without it.
        if (!getSharedPreferences("USER_DATA", MODE_PRIVATE).getBoolean("SESSION", false)
                && FirebaseAuth.getInstance().getCurrentUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        new DataLoader((id, data) -> {
            SharedPreferences.Editor editor = getSharedPreferences("ADMIN_DATA", MODE_PRIVATE).edit();
            // Flags stay booleans, the interval an int, ids strings; a missing setting is cleared.
            for (String key : ADMIN_KEYS) {
                Object value = data.child(key).getValue();
                if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else if (value instanceof Long) {
                    // Database whole numbers arrive as Long and are stored with putInt, so only
                    // values within int range keep their value.
                    editor.putInt(key, ((Long) value).intValue());
                } else if (value != null) {
                    // Any other type is stored as its text; for example, a Double 1.5 is saved as
                    // "1.5".
                    editor.putString(key, value.toString());
                } else {
                    editor.remove(key);
                }
            }
            // apply() updates the in-memory preferences at once and writes to disk later, so
            // MainActivity already reads the new values.
            editor.apply();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }).load(FirebaseDatabase.getInstance().getReference("Admin Data"));
    }
}
