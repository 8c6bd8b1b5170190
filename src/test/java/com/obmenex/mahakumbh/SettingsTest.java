/*
 * Walks the settings flow by hand-delivered activity results: MainActivity opens SettingsActivity
 * with request code 2, SettingsActivity opens ThemeActivity with code 1, and returnTo passes each
 * result back. ThemeActivity shows four flags as checkboxes, saves them to the APP_DATA
 * preferences and reports "CHANGE" under THEME or LAYOUT. The tests check that Settings recreates
 * itself in the dark theme after a short delay and that MainActivity is rebuilt with the chosen
 * row orientation, scroll bar and Glide disk-cache strategy. Activity controllers are kept
 * wherever a test must see one instance replaced by another.
 */
package com.obmenex.mahakumbh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;

/** Theme and layout settings. */
public class SettingsTest extends AppTest {
    /**
     * The order here is the order shown() reports in: dark theme, linear style, data cache, scroll
     * bar.
     */
    private static final int[] BOXES = {R.id.dark_theme, R.id.linear_style, R.id.data_cache, R.id.scroll_bar};

    /** Clicks Settings' theme entry and opens ThemeActivity as its request code 1. */
    private static IntentForResult openTheme(SettingsActivity settings) {
        click(settings.findViewById(R.id.style));
        IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        return request;
    }

    /**
     * Starts ThemeActivity with the exact intent Settings asked for, so any extras on that intent
     * reach the theme screen.
     */
    private static ThemeActivity theme(IntentForResult request) {
        return start(ThemeActivity.class, request.intent);
    }

    /**
     * Delivers the callee's result code and intent to the caller as the answer to this request,
     * then idles. A reply the caller posts with a delay still waits, which is why the recreate
     * tests advance the clock by 250 ms.
     */
    private static void returnTo(Activity caller, IntentForResult request, Activity callee) {
        shadowOf(caller).receiveResult(request.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    /**
     * Returns the checked state of each box, e.g. {false, false, true, true} on a fresh install.
     */
    private static boolean[] shown(ThemeActivity theme) {
        boolean[] checked = new boolean[BOXES.length];
        for (int i = 0; i < BOXES.length; i++) {
            checked[i] = ((CheckBox) theme.findViewById(BOXES[i])).isChecked();
        }
        return checked;
    }

    @Test
    public void themeScreenShowsAndChangesTheFlagsAndReportsWhatChanged() {
        SettingsActivity settings = start(SettingsActivity.class);
        ThemeActivity theme = theme(openTheme(settings));
        // Fresh defaults have dark theme and linear style off, and data cache and scroll bar on.
        assertArrayEquals(new boolean[]{false, false, true, true}, shown(theme));
        theme.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(theme).getResultCode());

        theme = theme(openTheme(settings));
        // All three boxes are layout flags, so the result carries LAYOUT and the STYLE preference
        // is saved as true.
        click(theme.findViewById(R.id.linear_style));
        click(theme.findViewById(R.id.data_cache));
        click(theme.findViewById(R.id.scroll_bar));
        theme.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(theme).getResultCode());
        assertEquals("CHANGE", shadowOf(theme).getResultIntent().getStringExtra("LAYOUT"));
        assertTrue(prefs("APP_DATA").getBoolean("STYLE", false));

        theme = theme(openTheme(settings));
        // The reopened screen reads back the saved flags, and only linear style is now checked.
        assertArrayEquals(new boolean[]{false, true, false, false}, shown(theme));
        click(theme.findViewById(R.id.dark_theme));
        theme.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(theme).getResultCode());
        assertEquals("CHANGE", shadowOf(theme).getResultIntent().getStringExtra("THEME"));
        // A change to the theme alone reports THEME without a LAYOUT extra.
        assertNull(shadowOf(theme).getResultIntent().getStringExtra("LAYOUT"));
        assertTrue(prefs("APP_DATA").getBoolean("THEME", false));
    }

    @Test
    public void themeChangeRecreatesSettingsInTheDarkTheme() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();
        assertFalse(settings.themeHelper.isDarkTheme());
        IntentForResult request = openTheme(settings);
        ThemeActivity theme = theme(request);
        click(theme.findViewById(R.id.dark_theme));
        theme.onBackPressed();
        returnTo(settings, request, theme);
        // The result does not recreate Settings at once; the same instance is still current.
        assertSame(settings, controller.get());

        // Advancing the clock 250 ms lets the delayed recreate run. The new instance is dark, uses
        // AppThemeDark and has no result intent of its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        SettingsActivity recreated = controller.get();
        assertNotSame(settings, recreated);
        assertTrue(recreated.themeHelper.isDarkTheme());
        assertEquals(R.style.AppThemeDark, (int) shadowOf(recreated).callGetThemeResId());
        assertNull(shadowOf(recreated).getResultIntent());
    }

    /** The main screen of a signed-in user, with one feed post. */
    private static ActivityController<MainActivity> mainWithAPost() {
        signedIn("u1", "Asha");
        // This post has an image link, so the first feed row carries a Glide request that
        // assertLayout can inspect.
        ref("Posts/p1").setValue(map("comment", "p1", "title", "Kumbh news", "content", "Image", "link", "file:/k.png", "category", "News"));
        // MainActivity is built from the intent the splash screen started, so it receives whatever
        // that routing puts on the intent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, started(start(SplashActivity.class))).setup();
        idle();
        return controller;
    }

    @Test
    public void layoutChangeReloadsTheMainScreenWithLinearRowsNoScrollBarAndNoDiskCache() {
        ActivityController<MainActivity> controller = mainWithAPost();
        MainActivity main = controller.get();
        // The defaults are vertical rows, scroll bar on and automatic disk cache.
        assertLayout(main, LinearLayout.VERTICAL, true, DiskCacheStrategy.AUTOMATIC);

        click(main.findViewById(R.id.open_settings));
        IntentForResult toSettings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2, toSettings.requestCode);
        SettingsActivity settings = start(SettingsActivity.class, toSettings.intent);
        IntentForResult toTheme = openTheme(settings);
        ThemeActivity theme = theme(toTheme);
        for (int box : new int[]{R.id.linear_style, R.id.data_cache, R.id.scroll_bar}) {
            click(theme.findViewById(box));
        }
        theme.onBackPressed();
        returnTo(settings, toTheme, theme);
        // Settings passes the change on as its own OK result with LAYOUT set, and it stays in the
        // light theme.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertEquals("CHANGE", shadowOf(settings).getResultIntent().getStringExtra("LAYOUT"));
        assertFalse(settings.themeHelper.isDarkTheme());

        returnTo(main, toSettings, settings);
        assertNotSame(main, controller.get());
        // The rebuilt main screen has horizontal rows, no scroll bar and no disk cache for the row
        // image.
        assertLayout(controller.get(), LinearLayout.HORIZONTAL, false, DiskCacheStrategy.NONE);
    }

    @Test
    public void darkThemeAndLinearRowsChosenInOneVisitShowOnTheMainScreen() {
        ActivityController<MainActivity> controller = mainWithAPost();
        MainActivity main = controller.get();
        click(main.findViewById(R.id.open_settings));
        IntentForResult toSettings = shadowOf(main).getNextStartedActivityForResult();
        // A controller is needed here, because the dark-theme change replaces Settings and the
        // result must come from the current instance.
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, toSettings.intent).setup();
        IntentForResult toTheme = openTheme(settings.get());
        ThemeActivity theme = theme(toTheme);
        click(theme.findViewById(R.id.dark_theme));
        click(theme.findViewById(R.id.linear_style));
        theme.onBackPressed();
        returnTo(settings.get(), toTheme, theme);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));

        // settings.get() is now the recreated Settings, and its result is the one MainActivity
        // receives.
        returnTo(main, toSettings, settings.get());
        assertNotSame(main, controller.get());
        assertEquals(R.style.AppThemeDark, (int) shadowOf(controller.get()).callGetThemeResId());
        // Both choices arrive: MainActivity is dark with horizontal rows, while the untouched
        // scroll bar and cache keep their defaults.
        assertLayout(controller.get(), LinearLayout.HORIZONTAL, true, DiskCacheStrategy.AUTOMATIC);
    }

    /**
     * Inspects the first row of the current fragment's list. assertSame works here because
     * DiskCacheStrategy values are shared constants.
     */
    private static void assertLayout(MainActivity main, int orientation, boolean scrollBar, DiskCacheStrategy cache) {
        View shown = main.getSupportFragmentManager().findFragmentById(R.id.main_container).getView();
        View row = ((RecyclerView) shown.findViewById(R.id.main_recycler)).getChildAt(0);
        assertEquals(orientation, ((LinearLayout) row).getOrientation());
        assertEquals(scrollBar, shown.findViewById(R.id.scroll_s).isVerticalScrollBarEnabled());
        assertSame(cache, Glide.requestFor((ImageView) row.findViewById(R.id.image)).getDiskCacheStrategy());
    }
}
