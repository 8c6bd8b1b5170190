/*
 * Covers app start and the main feed. The splash screen routes a new install to login and a
 * remembered session to MainActivity, whose fragment lists posts from the Posts node with native
 * ad rows mixed in. The tests seed posts by category, switch tabs, and rebuild the fragment view
 * to check that row counts stay stable. They also read the admin settings from the Admin Data node
 * and follow the main screen's buttons to the screens they start.
 */
package com.obmenex.mahakumbh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.ads.YoutubeFragment;

import com.obmenex.mahakumbh.Account.LoginActivity;

import org.junit.Test;

/** The start: SplashActivity and the main screen. */
public class StartTest extends AppTest {
    private static MainActivity openMain() {
        // The cast fails unless the splash screen started MainActivity, which requires a signed-in
        // session.
        return (MainActivity) follow(start(SplashActivity.class));
    }

    private static RecyclerView list(MainActivity main) {
        // Reads whichever fragment fills the container now, so the result follows tab switches.
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        return shown.getView().findViewById(R.id.main_recycler);
    }

    private static void seedPosts() {
        // There is one post per category: p1 News (Image), p2 Video (Youtube), p3 Articles
        // (Image).
        ref("Posts/p1").setValue(map("comment", "p1", "title", "Kumbh news", "content", "Image", "category", "News"));
        ref("Posts/p2").setValue(map("comment", "p2", "title", "Snan video", "content", "Youtube", "category", "Video"));
        ref("Posts/p3").setValue(map("comment", "p3", "title", "Akhada story", "content", "Image", "category", "Articles"));
    }

    @Test
    public void newInstallStartsOnTheLoginScreen() {
        SplashActivity splash = start(SplashActivity.class);
        // With no session, the splash screen starts LoginActivity and finishes itself.
        assertEquals(LoginActivity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rememberedSessionStartsOnTheLatestFeedWithAnAdRow() {
        signedIn("u1", "Asha");
        seedPosts();
        MainActivity main = openMain();
        RecyclerView list = list(main);
        // Three posts plus one ad make four rows.
        assertEquals(4, list.getChildCount());
        // newest first, the native ad at index 1
        assertNotNull(findText(list.getChildAt(0), "Akhada story"));
        assertNotNull(findText(list.getChildAt(1), "Ad"));
        // p1, the first post written, is the last row.
        assertNotNull(findText(list.getChildAt(3), "Kumbh news"));
    }

    @Test
    public void tabsShowTheirPostsAndAnEmptyNodeShowsNoData() {
        signedIn("u1", "Asha");
        MainActivity main = openMain();
        TextView noData = main.findViewById(R.id.tvNoData);
        // Before any post exists, the empty Posts node shows tvNoData.
        assertEquals(View.VISIBLE, noData.getVisibility());

        seedPosts();
        // The posts are written after the screen is up, so idling delivers them to the listeners.
        idle();
        int[] tabs = {R.id.tab_news, R.id.tab_youtube, R.id.tab_articles};
        String[] titles = {"Kumbh news", "Snan video", "Akhada story"};
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            RecyclerView list = list(main);
            assertNotNull(findText(list.getChildAt(0), titles[i]));
            // Each tab lists only its category's single post, with no ad row; the tab's title is
            // the failure message.
            assertEquals(titles[i], 1, list.getChildCount());
        }
    }

    private static Fragment replaceWithItself(MainActivity main) {
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // Replacing the fragment with itself rebuilds its view but keeps the same instance, which
        // is then returned.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, shown).commit();
        idle();
        return shown;
    }

    @Test
    public void feedTabsKeepOneRowPerPostAndAdWhenTheViewIsMadeAgainOrAdsLoadAgain() {
        signedIn("u1", "Asha");
        for (int i = 1; i <= 4; i++) {
            // Even-numbered posts go to News (v2, v4) and odd-numbered posts to Articles (v1, v3);
            // all four are Youtube content.
            ref("Posts/v" + i).setValue(map("comment", "v" + i, "title", "Video " + i, "content", "Youtube", "category", i % 2 == 0 ? "News" : "Articles"));
        }
        MainActivity main = openMain();
        int[] tabs = {R.id.tab_news, R.id.tab_articles, R.id.tab_youtube};
        // two posts with an ad between them; four videos with ads at 1 and 4
        int[] rows = {3, 3, 6};
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            // the same fragment's view made again, as on return from the back stack
            replaceWithItself(main);
            assertEquals(rows[i], list(main).getChildCount());
        }
        ((YoutubeFragment) replaceWithItself(main)).nativeAdsManager.loadAds();
        idle();
        assertEquals(6, list(main).getChildCount());
        assertNotNull(findText(list(main).getChildAt(4), "Ad"));
        assertNotNull(findText(list(main).getChildAt(5), "Video 1"));
    }

    @Test
    public void publicPostSettingComesFromTheAdminNode() {
        signedIn("u1", "Asha");
        ref("Admin Data").setValue(map("PUBLIC_POST", true, "INTERVAL", 3));
        MainActivity main = openMain();
        // Reading with a default of 1 shows that INTERVAL 3 was copied from the database into
        // ADMIN_DATA.
        assertEquals(3, prefs("ADMIN_DATA").getInt("INTERVAL", 1));
        click(main.findViewById(R.id.open_post));
        assertEquals(PostActivity.class.getName(), started(main).getComponent().getClassName());

        // With the flag off, the reopened main screen shows the disabled message on the same
        // button.
        ref("Admin Data/PUBLIC_POST").setValue(false);
        main = openMain();
        click(main.findViewById(R.id.open_post));
        assertNotNull(findText(main, "Public posts are disabled"));
    }

    @Test
    public void mainScreenOpensTheOtherScreens() {
        signedIn("u1", "Asha");
        MainActivity main = openMain();
        int[] buttons = {R.id.open_search, R.id.open_notifications, R.id.open_profile, R.id.open_settings, R.id.open_about};
        Class<?>[] screens = {SearchActivity.class, com.obmenex.mahakumbh.activity.NotificationsActivity.class,
                ProfileActivity.class, SettingsActivity.class, AboutActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(main.findViewById(buttons[i]));
            Intent opened = started(main);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // Only the profile intent is checked for extras, namely the signed-in user's id and
            // name.
            if (screens[i] == ProfileActivity.class) {
                assertEquals("u1", opened.getStringExtra("UID"));
                assertEquals("Asha", opened.getStringExtra("NAME"));
            }
        }
    }
}
