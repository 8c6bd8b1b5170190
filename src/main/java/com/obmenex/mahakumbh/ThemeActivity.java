/*
 * Keeps four on/off display settings in the APP_DATA preferences, one checkbox each, and reports
 * to the caller what changed. The theme is read before super.onCreate so the dark style applies
 * before the layout inflates; each box then writes its key on every toggle and rewrites the
 * result.
 */
package com.obmenex.mahakumbh;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets the APP_DATA THEME, STYLE, CACHE and SCROLL_BAR flags. On leaving it returns THEME=CHANGE
 * when the theme changed, else LAYOUT=CHANGE when another flag did.
 */
public final class ThemeActivity extends AppCompatActivity {
    /**
     * KEYS, DEFAULTS and BOXES are read by one index and must stay aligned: index 2 pairs CACHE,
     * default true and the data_cache box.
     */
    public static final String[] KEYS = {"THEME", "STYLE", "CACHE", "SCROLL_BAR"};
    // The defaults the readers of each flag use.
    public static final boolean[] DEFAULTS = {false, false, true, true};
    public static final int[] BOXES = {R.id.dark_theme, R.id.linear_style, R.id.data_cache, R.id.scroll_bar};
    /**
     * Sticky: after any THEME toggle, even one switched back, the result stays THEME=CHANGE.
     */
    public boolean themeChanged;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = getSharedPreferences("APP_DATA", MODE_PRIVATE);
        if (prefs.getBoolean("THEME", false)) {
            setTheme(R.style.AppThemeDark);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        for (int i = 0; i < KEYS.length; i++) {
            String key = KEYS[i];
            CheckBox box = findViewById(BOXES[i]);
            box.setChecked(prefs.getBoolean(key, DEFAULTS[i]));
            box.setOnCheckedChangeListener((button, checked) -> {
                prefs.edit().putBoolean(key, checked).apply();
                themeChanged |= key.equals("THEME");
                // The result stands for whichever way the screen is left.
                setResult(RESULT_OK, new Intent().putExtra(themeChanged ? "THEME" : "LAYOUT", "CHANGE"));
            });
        }
    }
}
