/*
 * Drives the app's secondary screens through Robolectric: sending and listing notifications in the
 * in-memory database, the live user search and its filter, the zoomable image viewer fed with raw
 * touch events, the Kumbh menu tiles and links, and the messaging service's log lines. Small
 * helpers reach the menu fragment, press a toolbar's up button, fill the send form and build
 * multi-finger motion events. The tests chain these helpers so that one screen's action is
 * followed into the next started activity.
 */
package com.obmenex.mahakumbh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.InstanceHolder;

import com.bumptech.glide.Glide;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;
import com.obmenex.mahakumbh.Services.NotificationService;
import com.obmenex.mahakumbh.UIHelper.ZoomageView;
import com.obmenex.mahakumbh.Util.KumbhApplication;
import com.obmenex.mahakumbh.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Notifications, search, image viewer, Kumbh menu and info screens, messaging, application. */
public class ScreensTest extends AppTest {
    /**
     * Switches to the Kumbh tab and returns the view of whatever fragment now fills
     * main_container; that fragment must exist right after the click, or the getView() call
     * throws.
     */
    private static View kumbhMenu(MainActivity main) {
        click(main.findViewById(R.id.tab_kumbh));
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container).getView();
    }

    /**
     * Clicks every ImageButton among the toolbar's direct children, which is where a toolbar's
     * navigation button sits, and then requires the screen to be finishing. The activity's class
     * name is the failure message, so a loop over many screens shows which one stayed open.
     */
    private static void toolbarBack(Activity activity, int toolbar) {
        ViewGroup bar = activity.findViewById(toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                click(bar.getChildAt(i));
            }
        }
        assertTrue(activity.getClass().getSimpleName(), activity.isFinishing());
    }

    /**
     * Passing an empty string leaves that field blank, which is how the test provokes the refusal
     * toast.
     */
    private static void send(Activity screen, String title, String body) {
        ((EditText) screen.findViewById(R.id.tvNotificationTitle)).setText(title);
        ((EditText) screen.findViewById(R.id.tvNotificationDescription)).setText(body);
        click(screen.findViewById(R.id.btnSubmit));
    }

    @Test
    public void sendNotificationRefusesEmptyFieldsAndWritesOneEntry() {
        // A guest session must not see the notifications button on the Kumbh menu, while the named
        // user below reaches the send screen.
        signedIn("DummyUser", "Guest");
        assertEquals(View.GONE, kumbhMenu(start(MainActivity.class)).findViewById(R.id.btnNotifications).getVisibility());
        signedIn("u1", "Asha");
        MainActivity main = start(MainActivity.class);
        click(kumbhMenu(main).findViewById(R.id.btnNotifications));
        Activity screen = follow(main);
        assertTrue(screen instanceof SendNotificationsToUsersActivity);

        send(screen, "Snan today", "");
        assertEquals("Kuch likh to le pehle", ShadowToast.getTextOfLatestToast());
        // Clears the recorded toast so the next check can only pass on a new toast from the
        // empty-title attempt.
        ShadowToast.reset();
        send(screen, "", "Ghat 5 open");
        assertEquals("Kuch likh to le pehle", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(FirebaseDatabase.peek("Notifications"));

        // With both fields filled, the screen closes and exactly one entry is written; its key is
        // unknown to the test, so the entry is read as the map's only value.
        send(screen, "Snan today", "Ghat 5 open");
        assertTrue(screen.isFinishing());
        Map<?, ?> all = (Map<?, ?>) FirebaseDatabase.peek("Notifications");
        assertEquals(1, all.size());
        Map<?, ?> entry = (Map<?, ?>) all.values().iterator().next();
        assertEquals("Snan today", entry.get("notification_title"));
        assertEquals("Ghat 5 open", entry.get("notification_body"));
        assertEquals("MahaKumbh", entry.get("notification_type"));
        assertTrue(entry.get("notification_timestamp") instanceof Long);
        // The date must begin with two digits, a dash, two digits, a dash and four digits,
        // followed by a space and more text.
        assertTrue(((String) entry.get("notification_date")).matches("\\d\\d-\\d\\d-\\d{4} .+"));
    }

    @Test
    public void notificationListShowsSentEntriesNewestFirstWithAnAdInside() {
        // with no notifications yet the progress bar goes too
        assertEquals(View.GONE, start(NotificationsActivity.class).findViewById(R.id.loading).getVisibility());
        // Each send uses a fresh screen, because a successful submit finishes the screen it came
        // from.
        for (int i = 1; i <= 6; i++) {
            send(start(SendNotificationsToUsersActivity.class), "Title " + i, "Body " + i);
        }
        NotificationsActivity list = start(NotificationsActivity.class);
        RecyclerView rows = list.findViewById(R.id.my_recycle);
        // ad slots 2 and 7: only 2 lies inside the six entries
        assertEquals(7, rows.getChildCount());
        // Rows run newest first: Title 6 at row 0, Title 5 at row 1, the ad at row 2, then Title 4
        // down to Title 1 at row 6.
        assertNotNull(findText(rows.getChildAt(0), "Title 6"));
        assertNotNull(findText(rows.getChildAt(0), "Body 6"));
        assertNotNull(findText(rows.getChildAt(2), "Ad"));
        assertNotNull(findText(rows.getChildAt(3), "Title 4"));
        assertNotNull(findText(rows.getChildAt(6), "Title 1"));
        assertEquals(View.GONE, list.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void searchListsUsersAndNarrowsIgnoringCase() {
        // Of the three indexed users, only u1 has a profile node, so only Asha's row can show an
        // email and a photo.
        ref("User Index").setValue(map("u1", "Asha Devi", "u2", "Ravi", "u3", "ASHOK"));
        ref("User Data/u1").setValue(map("Email", "asha@kumbh.in", "Photo", "file:///none/asha.png"));
        // The controller is kept so the screen can be destroyed later.
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class).setup();
        idle();
        SearchActivity search = screen.get();
        RecyclerView rows = search.findViewById(R.id.search_recycler);
        assertEquals(3, rows.getChildCount());
        // Writing u4 while the screen is up grows the list from 3 to 4 rows, which shows the
        // screen listens to the index live.
        ref("User Index/u4").setValue("Meera");
        idle();
        assertEquals(4, rows.getChildCount());
        View asha = rows.getChildAt(0);
        assertNotNull(findText(asha, "Asha Devi"));
        assertNotNull(findText(asha, "asha@kumbh.in"));
        assertEquals("file:///none/asha.png", Glide.requestFor(asha.findViewById(R.id.search_profile)).getModel());

        SearchView query = search.findViewById(R.id.search_edit);
        // "aSh" matches "Asha Devi" and "ASHOK" whatever the case, but matches neither "Ravi" nor
        // "Meera".
        query.setQuery("aSh", false);
        idle();
        assertEquals(2, rows.getChildCount());
        assertNotNull(findText(rows.getChildAt(0), "Asha Devi"));
        assertNotNull(findText(rows.getChildAt(1), "ASHOK"));
        query.setQuery("", false);
        idle();
        assertEquals(4, rows.getChildCount());
        toolbarBack(search, R.id.toolbar);
        // a closed search hears no more changes
        screen.destroy();
        // After destroy, writing u5 must leave the item list at 4 entries, which shows the
        // listener was detached.
        ref("User Index/u5").setValue("Gita");
        idle();
        assertEquals(4, search.getAllItems().size());
    }

    /**
     * Dispatches one finger event with a pointer for each x value (ids 0 to n-1, all at y = 300).
     * start is the gesture's down time and at is this event's offset from it.
     */
    private static void touch(View view, long start, long at, int action, float... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 300;
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + at, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, 0x1002, 0));
    }

    @Test
    public void imageShowsTheExtraAndZoomsOnDoubleTapAndPinch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("IMAGE", "file:///none/ghat.jpg");
        ImageActivity screen = start(ImageActivity.class, intent);
        ZoomageView photo = screen.findViewById(R.id.photo_view);
        assertEquals("file:///none/ghat.jpg", Glide.requestFor(photo).getModel());

        long t = SystemClock.uptimeMillis();
        // Two taps 150 ms apart, each held for 50 ms, make a double tap that must set the scale to
        // 2.
        touch(photo, t, 0, MotionEvent.ACTION_DOWN, 300);
        touch(photo, t, 50, MotionEvent.ACTION_UP, 300);
        touch(photo, t + 150, 0, MotionEvent.ACTION_DOWN, 300);
        touch(photo, t + 150, 50, MotionEvent.ACTION_UP, 300);
        assertEquals(2f, photo.currentScale, 0.01f);

        // The pinch starts a second later, so its first down is not read as a third tap.
        t += 1000;
        touch(photo, t, 0, MotionEvent.ACTION_DOWN, 200);
        // Pointer index 1 goes down at x = 400 while the first finger stays at 200, a span of 200.
        touch(photo, t, 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 400);
        // The span grows to 400 and then to 600, three times the starting span, and the scale must
        // then read 3.
        touch(photo, t, 20, MotionEvent.ACTION_MOVE, 100, 500);
        touch(photo, t, 30, MotionEvent.ACTION_MOVE, 0, 600);
        assertEquals(3f, photo.currentScale, 0.01f);

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void kumbhMenuTilesOpenTheirScreensWhichCloseWithBack() {
        signedIn("u1", "Asha");
        MainActivity main = start(MainActivity.class);
        View menu = kumbhMenu(main);
        int[] tiles = {R.id.rlBathDates, R.id.rlKumbhMahima, R.id.rlPlace, R.id.rlAkhade, R.id.rlKumbhPervChetra};
        Class<?>[] screens = {SahiDatesActivity.class, KumbhMahimaActivity.class, KumbhPlacesActivity.class,
                AakhadeActivity.class, KumbhParvActivity.class};
        // the first tap shows the loaded interstitial; its dismissal opens the screen
        menu.findViewById(tiles[0]).performClick();
        // The first tile is clicked outside the loop so that this null check falls between the tap
        // and the idle() that opens the screen.
        assertNull(started(main));
        for (int i = 0; i < tiles.length; i++) {
            if (i > 0) {
                menu.findViewById(tiles[i]).performClick();
            }
            // Idling runs the pending work that opens the tapped tile's screen before follow()
            // reads it.
            idle();
            Activity screen = follow(main);
            assertEquals(screens[i], screen.getClass());
            toolbarBack(screen, R.id.tbToolBar);
        }

        click(menu.findViewById(R.id.llWayToWealth));
        Intent link = started(main);
        // Action and data are joined into one string, so a mismatch in either one shows up in a
        // single assertion.
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.example.intradaypricelevels", link.getAction() + " " + link.getData());
        click(menu.findViewById(R.id.rlEPass));
        link = started(main);
        assertEquals(Intent.ACTION_VIEW + " " + main.getString(R.string.e_pass_details), link.getAction() + " " + link.getData());

        AboutActivity about = start(AboutActivity.class);
        assertNotNull(findText(about, "Version v2.8"));
        click(about.findViewById(R.id.back));
        assertTrue(about.isFinishing());
    }

    @Test
    public void serviceLogsSenderAndPayloadAndApplicationSetsUp() {
        // The runtime uses KumbhApplication, and InstanceHolder.instance is already set by the
        // time a test runs.
        assertTrue(RuntimeEnvironment.getApplication() instanceof KumbhApplication);
        assertNotNull(InstanceHolder.instance);
        // low memory leaves the process running
        RuntimeEnvironment.getApplication().onLowMemory();

        // Two messages go in: one with a data map, and one with no data map but a text.
        NotificationService service = new NotificationService();
        service.onMessageReceived(new RemoteMessage("kumbh-server", Collections.singletonMap("k", "v"), null));
        service.onMessageReceived(new RemoteMessage("console", null, "Snan at 4"));
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Service")) {
            logs.add(item.msg);
        }
        // Each message logs its sender first; the message with no data map logs "DATA Empty"
        // before "Got Data".
        assertEquals(List.of("From: kumbh-server", "Got Data", "From: console", "DATA Empty", "Got Data"), logs);
    }
}
