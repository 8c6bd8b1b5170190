/*
 * Runnable that rebuilds the settings screen in place.
 */
package app;

import com.obmenex.mahakumbh.SettingsActivity;

/**
 * Recreates the settings screen so that it shows the new theme; screens opened afterwards read it
 * in their onCreate.
 */
public final class ThemeChangeTask implements Runnable {
    public final SettingsActivity activity;

    @Override
    public final void run() {
        // recreate() runs the activity's onCreate again, which is where the theme is applied.
        activity.recreate();
    }

    public ThemeChangeTask(SettingsActivity activity) {
        this.activity = activity;
    }
}
