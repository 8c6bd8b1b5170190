/*
 * Settings screen with a back button and a style option that opens ThemeActivity with request code
 * 1. When that returns OK, THEME=CHANGE schedules ThemeChangeTask after a 250 ms delay, and
 * otherwise LAYOUT=CHANGE is passed on to this activity's own caller through resultIntent.
 */
package com.obmenex.mahakumbh;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ThemeChangeTask;
import app.prefs.ThemeHelper;

import java.util.Objects;

public final class SettingsActivity extends AppCompatActivity {
    /**
     * Reused for every forwarded result, so extras already put stay on it.
     */
    public final Intent resultIntent = new Intent();
    public ThemeHelper themeHelper;

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only results for request code 1, the theme screen, are handled.
        if (i == 1 && i2 == RESULT_OK) {
            if (Objects.equals(intent.getStringExtra("THEME"), "CHANGE"))
                (new Handler()).postDelayed(new ThemeChangeTask(this), 250);
            else if (Objects.equals(intent.getStringExtra("LAYOUT"), "CHANGE")) {
                resultIntent.putExtra("LAYOUT", "CHANGE");
                setResult(RESULT_OK, resultIntent);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        themeHelper = new ThemeHelper(this);
        // The dark theme is applied before super.onCreate so it takes effect on the inflated
        // layout.
        if (themeHelper.isDarkTheme())
            setTheme(R.style.AppThemeDark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new SettingsClickListener(0, this));
        ((FrameLayout) findViewById(R.id.style)).setOnClickListener(new SettingsClickListener(1, this));
    }
}
