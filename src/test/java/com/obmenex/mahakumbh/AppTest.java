/*
 * Base for the app's Robolectric tests: empties the database and accounts before each test, and
 * gives static helpers that start screens, follow what they start, click, search the shown views
 * and seed data. Main-looper work is queued, so every step that can post work ends with idle
 * before a test checks the result.
 */
package com.obmenex.mahakumbh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** Shared set-up of the app tests: empty database and accounts, and screen helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void emptyServices() {
        FirebaseDatabase.reset();
        FirebaseAuth.resetForTests();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs the activity through create, start and resume; idle then runs what those
        // steps posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen the activity started last, as the host would. */
    static Activity follow(Activity from) {
        // Pops the intent; with nothing started it is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Intent started(Activity from) {
        // Each call removes the intent it returns, so a second call sees only later starts.
        return shadowOf(from).getNextStartedActivity();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** The shown TextView with exactly this text, or null. */
    static TextView findText(View view, String text) {
        // A hidden view hides its whole subtree, so children of a GONE or INVISIBLE group are
        // never searched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /** A saved session of a signed-in user, as sign-in leaves it. */
    static void signedIn(String uid, String name) {
        // commit writes before returning, so a screen started next reads the session.
        prefs("USER_DATA").edit().putBoolean("SESSION", true).putString("UID", uid).putString("NAME", name).commit();
    }

    static DatabaseReference ref(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Arguments alternate key and value: map("a", 1, "b", 2) gives {a=1, b=2}; keys must be
        // Strings and the count even.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Waits for listeners that screens register from worker threads, then delivers their data. */
    static void awaitListeners(int count) throws InterruptedException {
        // Polls at most 200 times 10 ms, about two seconds, and does not fail on timeout; the
        // caller's later assertions do. The count includes listeners of screens started earlier in
        // the same test.
        for (int i = 0; i < 200 && FirebaseDatabase.listenCount() < count; i++) {
            Thread.sleep(10);
        }
        idle();
    }
}
