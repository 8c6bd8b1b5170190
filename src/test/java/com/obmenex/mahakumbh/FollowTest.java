/*
 * Seeds User Data entries around a signed-in user "me" and checks how the profile, search and
 * follow-list screens show and change following. Profiles take the UID and NAME extras and load
 * through database listeners registered off the main thread, so each start waits for the listener
 * count before reading views. Following is checked in three places: the follower's Following map,
 * the followed user's Followers map and the FOLLOW_DATA preference.
 */
package com.obmenex.mahakumbh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.FirebaseDatabase;
import com.obmenex.mahakumbh.Class.CircleImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Profiles, following and the follow lists. */
public class FollowTest extends AppTest {
    /**
     * Builds one stored post; Likes maps user ids to true, and its size is what the profile adds
     * into its likes total.
     */
    private static Map<String, Object> post(String title, Map<String, Object> likes) {
        return map("Title", title, "Date", "1 Jan", "Content", "Image", "Desc", "d", "Url", "file:/p.png",
                "Name", "Ravi", "Photo", "file:/r.png", "Category", "News", "Comment", "c", "Comments", 0, "Likes", likes);
    }

    private static Intent extras(Class<?> screen, String... keysAndValues) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        return intent;
    }

    /**
     * listeners is the total count to wait for, including listeners of profiles opened earlier.
     */
    private static ProfileActivity profile(String uid, int listeners) throws InterruptedException {
        ProfileActivity profile = start(ProfileActivity.class, extras(ProfileActivity.class, "UID", uid, "NAME", "Ravi"));
        awaitListeners(listeners);
        return profile;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheUserAndPostsNewestFirstAndRefreshes() throws InterruptedException {
        signedIn("me", "Me");
        // Under Post, key 0 holds the post count and keys 1 and up the posts; Followers has two
        // keys and Following one.
        ref("User Data/u2").setValue(map("Name", "Ravi", "Email", "ravi@mail.in", "Photo", "file:/r.png",
                "Followers", map("a", true, "me", true), "Following", map("c", true),
                "Post", map("0", 2, "1", post("First", map("a", true)), "2", post("Second", map("a", true, "b", true)))));
        ProfileActivity profile = profile("u2", 1);
        String[] shown = {text(profile, R.id.name), text(profile, R.id.email), text(profile, R.id.followers),
                text(profile, R.id.following), text(profile, R.id.post_total), text(profile, R.id.likes), profile.follow.getText().toString()};
        // So the counts read 2 and 1, likes sum 1 + 2 = 3, and the button reads Following because
        // me is among u2's followers.
        assertArrayEquals(new String[]{"Ravi", "ravi@mail.in", "2", "1", "2", "3", "Following"}, shown);
        RecyclerView list = profile.findViewById(R.id.my_recycle);
        assertEquals(2, list.getChildCount());
        // Newest first: key 2, Second, is the top row.
        assertNotNull(findText(list.getChildAt(0), "Second"));
        assertNotNull(findText(list.getChildAt(1), "First"));

        ref("User Data/u2/Post/3").setValue(post("Third", map()));
        // Writing a post and raising the count at key 0 updates the shown list through the
        // listener, with no restart.
        ref("User Data/u2/Post/0").setValue(3);
        idle();
        assertEquals(3, list.getChildCount());
        assertNotNull(findText(list.getChildAt(0), "Third"));
        assertEquals("3", text(profile, R.id.post_total));

        // One listener from the u2 profile plus one from the own profile makes 2; on one's own
        // profile the follow button is gone.
        assertEquals(View.GONE, profile("me", 2).follow.getVisibility());
    }

    @Test
    public void followButtonFollowsAndUnfollowsAndCountsOpenTheLists() throws InterruptedException {
        signedIn("me", "Me");
        ref("User Data/u2").setValue(map("Name", "Ravi"));
        ProfileActivity profile = profile("u2", 1);
        assertEquals("Follow", profile.follow.getText().toString());

        // One click writes both sides of the link and the preference, and the shown follower count
        // rises from 0 to 1.
        click(profile.follow);
        assertEquals(true, FirebaseDatabase.peek("User Data/me/Following/u2"));
        assertEquals(true, FirebaseDatabase.peek("User Data/u2/Followers/me"));
        assertEquals(true, prefs("FOLLOW_DATA").getBoolean("u2", false));
        assertEquals("Following", profile.follow.getText().toString());
        assertEquals("1", text(profile, R.id.followers));

        click(profile.follow);
        // Unfollowing removes both entries rather than setting them false, while the preference is
        // kept as false.
        assertNull(FirebaseDatabase.peek("User Data/me/Following/u2"));
        assertNull(FirebaseDatabase.peek("User Data/u2/Followers/me"));
        assertEquals(false, prefs("FOLLOW_DATA").getBoolean("u2", true));
        assertEquals("Follow", profile.follow.getText().toString());
        assertEquals("0", text(profile, R.id.followers));

        int[] buttons = {R.id.following_button, R.id.followers_button};
        String[] titles = {"Following", "Followers"};
        for (int i = 0; i < 2; i++) {
            click(profile.findViewById(buttons[i]));
            // Each count button opens the follow list for the profile's UID with its own title.
            Intent opened = started(profile);
            assertEquals(FollowActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(titles[i], opened.getStringExtra("TITLE"));
            assertEquals("u2", opened.getStringExtra("UID"));
        }
    }

    @Test
    public void searchRowOpensThatUsersProfileWhoseButtonFollows() throws InterruptedException {
        signedIn("me", "Me");
        ref("User Index").setValue(map("u2", "Ravi"));
        ref("User Data/u2").setValue(map("Name", "Ravi"));
        // The saved session makes the splash screen go straight to MainActivity.
        MainActivity main = (MainActivity) follow(start(SplashActivity.class));
        click(main.findViewById(R.id.open_search));
        SearchActivity search = (SearchActivity) follow(main);
        click(((RecyclerView) search.findViewById(R.id.search_recycler)).getChildAt(0));
        // Snapshot of listeners before the profile opens, so the wait counts only the profile's
        // own.
        int listeners = FirebaseDatabase.listenCount();
        ProfileActivity profile = (ProfileActivity) follow(search);
        awaitListeners(listeners + 1);
        assertEquals("u2", profile.getIntent().getStringExtra("UID"));
        assertEquals("Ravi", profile.toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, profile.follow.getVisibility());
        assertEquals("Follow", profile.follow.getText().toString());
        click(profile.follow);
        assertEquals(true, FirebaseDatabase.peek("User Data/me/Following/u2"));
        assertEquals(true, FirebaseDatabase.peek("User Data/u2/Followers/me"));
    }

    @Test
    public void followListShowsEachUserAndItsButtonFollowsAndUnfollows() throws InterruptedException {
        signedIn("me", "Me");
        ref("User Data/u1/Following").setValue(map("u2", true, "u3", true));
        ref("User Data/u2").setValue(map("Name", "Ravi", "Photo", "file:/r.png", "Followers", map("u1", true, "me", true)));
        ref("User Data/u3").setValue(map("Name", "Sita", "Photo", "file:/s.png", "Followers", map("u1", true)));
        // Lists u1's Following map; each row then reads that user's own entry.
        FollowActivity follow = start(FollowActivity.class, extras(FollowActivity.class, "UID", "u1", "TITLE", "Following"));
        awaitListeners(1);
        RecyclerView list = follow.findViewById(R.id.follow_recycler);
        assertEquals(2, list.getChildCount());
        // Ravi's row reads Following because me is among u2's followers; Sita has only u1, so
        // Follow.
        assertRow(list.getChildAt(0), "Ravi", "file:/r.png", "Followers : 2", "Following");
        assertRow(list.getChildAt(1), "Sita", "file:/s.png", "Followers : 1", "Follow");

        // Following from a row updates the same three places and redraws that row's count from 1
        // to 2.
        click(list.getChildAt(1).findViewById(R.id.follow));
        assertEquals(true, FirebaseDatabase.peek("User Data/u3/Followers/me"));
        assertEquals(true, FirebaseDatabase.peek("User Data/me/Following/u3"));
        assertEquals(true, prefs("FOLLOW_DATA").getBoolean("u3", false));
        assertRow(list.getChildAt(1), "Sita", "file:/s.png", "Followers : 2", "Following");

        // Unfollowing Ravi drops his count from 2 to 1.
        click(list.getChildAt(0).findViewById(R.id.follow));
        assertNull(FirebaseDatabase.peek("User Data/u2/Followers/me"));
        assertNull(FirebaseDatabase.peek("User Data/me/Following/u2"));
        assertRow(list.getChildAt(0), "Ravi", "file:/r.png", "Followers : 1", "Follow");
    }

    private static void assertRow(View row, String name, String photo, String followers, String button) {
        CircleImageView profile = row.findViewById(R.id.profile);
        // The photo is read back as the model of the image request bound to the row's image view.
        String[] shown = {((TextView) row.findViewById(R.id.name)).getText().toString(), String.valueOf(Glide.requestFor(profile).getModel()),
                ((TextView) row.findViewById(R.id.follower)).getText().toString(), ((TextView) row.findViewById(R.id.follow)).getText().toString()};
        assertArrayEquals(new String[]{name, photo, followers, button}, shown);
    }
}
