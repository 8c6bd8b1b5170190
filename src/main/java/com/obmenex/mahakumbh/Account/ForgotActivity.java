/*
 * Shows a screen where the user enters an email and asks Firebase Authentication to send a
 * password reset message to it. A stored preference picks the dark theme, Glide fills the
 * background, and a non-empty email hides the button and passes the reset task's completion to
 * ForgotListener with this activity and the clicked view.
 */
package com.obmenex.mahakumbh.Account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.auth.ForgotListener;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.obmenex.mahakumbh.R;

import java.util.HashMap;

public final class ForgotActivity extends AppCompatActivity {

    public EditText emailInput;
    public Button forgotButton;
    public FirebaseAuth auth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before setContentView so the inflated views use it.
        if (this.getSharedPreferences("APP_DATA", 0).getBoolean("THEME", false)) {
            this.setTheme(R.style.AppThemeDark);
        }
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_forgot);
        this.auth = FirebaseAuth.getInstance();
        this.emailInput = (EditText) findViewById(R.id.email);
        this.forgotButton = (Button) findViewById(R.id.forgot);

        Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.backfround_image)).centerCrop().into((ImageView) _$_findCachedViewById(R.id.background_));

        // forgot password button
        this.forgotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                String text = ForgotActivity.this.emailInput.getText().toString();

                // Only an empty field is rejected; the email format is not checked here.
                if (text.length() == 0) {
                    ForgotActivity.this.emailInput.setError("Enter your email");
                } else {
                    ForgotActivity activity = ForgotActivity.this;
                    // Hidden so the button can't be tapped again while this request is pending.
                    activity.forgotButton.setVisibility(View.GONE);
                    activity.auth.sendPasswordResetEmail(text).addOnCompleteListener(new ForgotListener(activity, it));
                }
            }
        });
    }

    // Caches view lookups by id
    public View _$_findCachedViewById(int id) {
        // The map is created lazily on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        // A null result is stored too, but get returns null again, so a missing id is searched on
        // every call.
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public HashMap _$_findViewCache;
}
