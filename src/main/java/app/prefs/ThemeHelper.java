/*
 * Answers whether the dark theme is chosen. Each call reads the preference again, so a value saved
 * elsewhere is seen on the next call.
 */
package app.prefs;

import android.content.Context;

/**
 * Reads the theme choice, the THEME flag of the APP_DATA preferences (unset means light).
 */
public final class ThemeHelper {
    public final Context context;

    public final boolean isDarkTheme() {
        return this.context.getSharedPreferences("APP_DATA", Context.MODE_PRIVATE).getBoolean("THEME", false);
    }

    public ThemeHelper(Context context) {
        this.context = context;
    }
}
