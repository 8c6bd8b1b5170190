/*
 * Exercises posts end to end through the feed, details, profile and comment screens. Helpers open
 * MainActivity through the splash screen, find the feed RecyclerView inside the fragment shown in
 * main_container, and build a PostModel whose comment key p1 matches the seeded Posts/p1 and
 * Comments/p1 entries. Counts, likes and comments are read back from the database with peek and
 * from the rebound rows.
 */
package com.obmenex.mahakumbh;

import static com.google.firebase.database.FirebaseDatabase.peek;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.comments.PostAdapter;

import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.database.FirebaseDatabase;
import com.obmenex.mahakumbh.Model.PostModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/** Posts: feed clicks, details, profile posts, comments and new posts. */
public class PostTest extends AppTest {
    /**
     * Requires a saved session; follow then opens the screen the splash screen started.
     */
    static MainActivity openMain() {
        return (MainActivity) follow(start(SplashActivity.class));
    }

    static RecyclerView feed(MainActivity main) {
        // The feed lives in whatever fragment main_container holds, so it is looked up afresh on
        // every call.
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        return shown.getView().findViewById(R.id.main_recycler);
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    static PostModel post(String content, String link) {
        PostModel post = new PostModel();
        post.title = "Ghat";
        post.content = content;
        post.link = link;
        post.category = "News";
        post.description = "Morning snan";
        post.date = "12-01-2025";
        // comment names the post's key: the comment screen reads Comments/p1 for this post.
        post.comment = "p1";
        return post;
    }

    @Test
    public void feedTapOpensDetailsPacedByTheInterstitialAndLikeAndCommentNeedMembership() {
        signedIn("u1", "Asha");
        // INTERVAL under Admin Data is the ad spacing; USER_DATA's INTERVAL is the running tap
        // count compared with it.
        ref("Admin Data").setValue(map("INTERVAL", 2));
        ref("Posts/p1").setValue(map("comment", "p1", "title", "Ghat", "content", "Image", "category", "News"));
        MainActivity main = openMain();
        View row = feed(main).getChildAt(0);
        click(row);
        Intent details = started(main);
        assertOpens(DetailsActivity.class, details);
        assertEquals("Ghat", ((PostModel) details.getParcelableExtra("postDataModel")).title);
        // Clicked without idling so the ad's state is read before queued work runs; with an
        // interval of 2 this second tap is the ad's turn.
        row.performClick();
        assertFalse("the interval's tap shows the loaded interstitial", ((PostAdapter) feed(main).getAdapter()).getInterstitialAd().isAdLoaded());
        idle();
        // The ad's tap opens no details screen.
        assertNull(started(main));
        click(row);
        assertOpens(DetailsActivity.class, started(main));
        // a count already past a lowered interval restarts and tries the ad
        prefs("USER_DATA").edit().putInt("INTERVAL", 5).commit();
        row.performClick();
        // Count 5 is past the interval 2, so the tap resets it to 0 instead of counting on.
        assertEquals(0, prefs("USER_DATA").getInt("INTERVAL", -1));
        assertFalse(((PostAdapter) feed(main).getAdapter()).getInterstitialAd().isAdLoaded());
        idle();

        click(row.findViewById(R.id.like));
        // Without MEMBERSHIP, like and comment only show a toast and write nothing.
        assertEquals(main.getString(R.string.the_like_feature_is_available), ShadowToast.getTextOfLatestToast());
        click(row.findViewById(R.id.comment));
        assertEquals(main.getString(R.string.the_comment_feature_is_available), ShadowToast.getTextOfLatestToast());
        assertNull(peek("Posts/p1/Likes"));

        prefs("USER_DATA").edit().putBoolean("MEMBERSHIP", true).commit();
        click(row.findViewById(R.id.comment));
        Intent comments = started(main);
        assertOpens(CommentActivity.class, comments);
        // The comment screen gets the whole post, keyed by its comment field.
        assertEquals("p1", ((PostModel) comments.getParcelableExtra("postDataModel")).comment);
        click(row.findViewById(R.id.like));
        // With membership the like is written under the post's Likes, keyed by the user's uid.
        assertNotNull(peek("Posts/p1/Likes/u1"));

        // a feed made for a member has no interstitial: the interval's tap opens details
        main = openMain();
        // Membership is dropped only after the feed is built, and with the count one tap short of
        // the interval this tap would otherwise be the ad's turn.
        prefs("USER_DATA").edit().putBoolean("MEMBERSHIP", false).putInt("INTERVAL", 1).commit();
        click(feed(main).getChildAt(0));
        assertOpens(DetailsActivity.class, started(main));
    }

    @Test
    public void detailsShowTheImagePostOrCueTheVideoWithBannerImageAndBack() {
        // Banner settings come from ADMIN_DATA preferences; with the flag and an id set the banner
        // layout shows an Ad label.
        prefs("ADMIN_DATA").edit().putBoolean("BANNER_AD_ENABLED", true).putString("BANNER_AD_ID", "unit").commit();
        PostModel post = post("Image", "file:/ghat.png");
        DetailsActivity details = start(DetailsActivity.class, intent(DetailsActivity.class).putExtra("postDataModel", post));
        assertEquals("Ghat", text(details, R.id.title));
        assertEquals("News", text(details, R.id.category_title));
        assertEquals("Morning snan", text(details, R.id.desc));
        assertEquals("12-01-2025", text(details, R.id.date));
        ImageView image = details.findViewById(R.id.image);
        // An Image post loads its link into the image view through Glide.
        assertEquals(post.link, Glide.requestFor(image).getModel());
        assertNotNull(findText(details.findViewById(R.id.banner_layout), "Ad"));
        click(image);
        Intent full = started(details);
        assertOpens(ImageActivity.class, full);
        assertEquals(post.link, full.getStringExtra("IMAGE"));
        ViewGroup toolbar = details.findViewById(R.id.toolbar);
        // Clicks every ImageButton in the toolbar, which includes the navigation button, and
        // expects the screen to finish.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) click(toolbar.getChildAt(i));
        }
        assertTrue(details.isFinishing());

        details = start(DetailsActivity.class, intent(DetailsActivity.class).putExtra("postDataModel", post("Youtube", "vid42")));
        // A Youtube post hides the image and gives the link to the player as its video id.
        assertEquals(View.GONE, details.findViewById(R.id.image).getVisibility());
        assertEquals("vid42", ((YouTubePlayerView) details.findViewById(R.id.player)).getVideoId());
    }

    @Test
    public void profilePostLikeTogglesAndCommentsAndDetailsOpen() throws InterruptedException {
        signedIn("me", "Asha");
        // Post key 0 holds the count, so the only post sits at key 1.
        ref("User Data/u2").setValue(map("Name", "Ravi", "Email", "r@x.in", "Post", map("0", 1, "1",
                map("Title", "Ghat", "Date", "d", "Content", "Image", "Desc", "s", "Url", "file:/g.png",
                        "Name", "Ravi", "Photo", "file:/r.png", "Category", "News", "Comment", "c1", "Comments", 0))));
        ProfileActivity profile = start(ProfileActivity.class, intent(ProfileActivity.class).putExtra("UID", "u2").putExtra("NAME", "Ravi"));
        awaitListeners(1);
        RecyclerView list = profile.findViewById(R.id.my_recycle);
        click(list.getChildAt(0).findViewById(R.id.like));
        assertNotNull(peek("User Data/u2/Post/1/Likes/me"));
        // A second click removes the like again rather than writing it twice.
        click(list.getChildAt(0).findViewById(R.id.like));
        assertNull(peek("User Data/u2/Post/1/Likes/me"));

        click(list.getChildAt(0).findViewById(R.id.comment));
        Intent comments = started(profile);
        assertOpens(CommentActivity.class, comments);
        assertEquals("c1", comments.getStringExtra("LINK"));
        assertEquals("u2", comments.getStringExtra("UID"));
        // The comment screen gets the post's Comment key, the owner's uid and the post key as the
        // string "1".
        assertEquals("1", comments.getStringExtra("POS"));

        click(list.getChildAt(0));
        Intent details = started(profile);
        assertEquals("Ghat", ((PostModel) details.getParcelableExtra("postDataModel")).title);
        // The parcel passed by the profile carries enough for DetailsActivity to render the title.
        assertEquals("Ghat", text(start(DetailsActivity.class, details), R.id.title));
    }

    @Test
    public void commentsListOldestFirstAndAddTheUsersComment() {
        signedIn("u1", "Asha");
        prefs("USER_DATA").edit().putString("IMAGE", "file:/asha.png").commit();
        // push keys order by creation time, so the two comments are stored and listed oldest
        // first.
        ref("Comments/p1").push().setValue(map("uid", "u2", "name", "Ravi", "date", "d1", "photo", "", "comment", "First"));
        ref("Comments/p1").push().setValue(map("uid", "u3", "name", "Mira", "date", "d2", "photo", "", "comment", "Second"));
        CommentActivity screen = start(CommentActivity.class, intent(CommentActivity.class).putExtra("postDataModel", post("Image", "")));
        RecyclerView list = screen.findViewById(R.id.comment_recycler);
        assertEquals(2, list.getChildCount());
        assertNotNull(findText(list.getChildAt(0), "First"));
        assertNotNull(findText(list.getChildAt(1), "Mira"));

        EditText edit = screen.findViewById(R.id.comment_edit);
        click(screen.findViewById(R.id.send));
        // An empty comment is refused with an error and nothing is added.
        assertNotNull(edit.getError());
        assertEquals(2, ((Map<?, ?>) peek("Comments/p1")).size());

        edit.setText("Jai Ganga");
        click(screen.findViewById(R.id.send));
        assertEquals(3, list.getChildCount());
        assertNotNull(findText(list.getChildAt(2), "Jai Ganga"));
        // Takes the third stored value as the new comment, after the two pushed above.
        Map<?, ?> added = (Map<?, ?>) new ArrayList<>(((Map<?, ?>) peek("Comments/p1")).values()).get(2);
        // The date is two digits, two digits and four digits joined by dashes, then a space and
        // more text; it is removed so the rest compares exactly.
        assertTrue(added.remove("date").toString().matches("\\d\\d-\\d\\d-\\d{4} .+"));
        // uid, name and photo come from the USER_DATA session set up above.
        assertEquals(map("uid", "u1", "name", "Asha", "photo", "file:/asha.png", "comment", "Jai Ganga"), added);
    }

    private static void addComments(CommentActivity screen, int count) {
        for (int i = 0; i < count; i++) {
            ((EditText) screen.findViewById(R.id.comment_edit)).setText("Jai Ganga");
            click(screen.findViewById(R.id.send));
        }
    }

    @Test
    public void eachCommentRaisesThePostsCountOnTheFeedRowAndTheProfile() throws InterruptedException {
        signedIn("u1", "Asha");
        prefs("USER_DATA").edit().putBoolean("MEMBERSHIP", true).commit();
        ref("Posts/p1").setValue(map("comment", "p1", "title", "Ghat", "content", "Image", "comments", 3));
        MainActivity main = openMain();
        click(feed(main).getChildAt(0).findViewById(R.id.comment));
        addComments((CommentActivity) follow(main), 2);
        // The stored count 3 plus two new comments shows 5 on the feed row.
        assertEquals("5", ((TextView) feed(main).getChildAt(0).findViewById(R.id.comments)).getText().toString());

        ref("User Data/u2").setValue(map("Name", "Ravi", "Post", map("0", 1, "1", map("Title", "Ghat", "Date", "d",
                "Content", "Image", "Desc", "s", "Url", "file:/g.png", "Name", "Ravi", "Photo", "file:/r.png",
                "Category", "News", "Comment", "c1", "Comments", 0))));
        int listeners = FirebaseDatabase.listenCount();
        ProfileActivity profile = start(ProfileActivity.class, intent(ProfileActivity.class).putExtra("UID", "u2").putExtra("NAME", "Ravi"));
        // Only the listener this profile adds is waited for; the feed's are already counted.
        awaitListeners(listeners + 1);
        RecyclerView list = profile.findViewById(R.id.my_recycle);
        click(list.getChildAt(0).findViewById(R.id.comment));
        addComments((CommentActivity) follow(profile), 1);
        // The profile post starts at Comments 0, so one comment shows 1.
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.comments)).getText().toString());
    }

    @Test
    public void newPostNeedsATitleAndIsWrittenUnderItsKeyAndShownInTheFeed() {
        signedIn("u1", "Asha");
        prefs("USER_DATA").edit().putString("IMAGE", "file:/asha.png").commit();
        ref("Admin Data").setValue(map("PUBLIC_POST", true));
        MainActivity main = openMain();
        click(main.findViewById(R.id.open_post));
        PostActivity screen = (PostActivity) follow(main);
        click(screen.findViewById(R.id.submit));
        assertNotNull(((EditText) screen.findViewById(R.id.title)).getError());
        // A missing title stops the submit before anything is written under Posts.
        assertNull(peek("Posts"));

        ((EditText) screen.findViewById(R.id.title)).setText("Snan video");
        ((EditText) screen.findViewById(R.id.desc)).setText("Dawn");
        ((EditText) screen.findViewById(R.id.link)).setText("vid42");
        ((Spinner) screen.findViewById(R.id.content)).setSelection(1);
        ((Spinner) screen.findViewById(R.id.category)).setSelection(1);
        // Spinner position 1 stores Youtube as content and Articles as category, as the expected
        // map shows.
        click(screen.findViewById(R.id.submit));
        assertTrue(screen.isFinishing());
        // The only key under Posts is the generated one, and the post stores that key as its
        // comment field.
        Object key = ((Map<?, ?>) peek("Posts")).keySet().iterator().next();
        Map<?, ?> post = (Map<?, ?>) peek("Posts/" + key);
        // A post's date has no time part, unlike a comment's.
        assertTrue(post.remove("date").toString().matches("\\d\\d-\\d\\d-\\d{4}"));
        assertEquals(map("comment", key, "title", "Snan video", "description", "Dawn", "link", "vid42", "content", "Youtube",
                "category", "Articles", "name", "Asha", "profile", "file:/asha.png", "uid", "u1"), post);
        // Idling delivers the new post to the feed listener of the MainActivity still open
        // beneath.
        idle();
        assertNotNull(findText(feed(main).getChildAt(0), "Snan video"));
    }

    @Test
    public void anImagePostShowsItsFileImageInTheFeed() throws Exception {
        File png = File.createTempFile("post", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 4 by 3 picture, so a width of 4 below proves the file itself was decoded.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Loads run on the calling thread so the image is set before the assertion; finally
        // restores a thread pool.
        Glide.setLoadExecutor(Runnable::run);
        try {
            signedIn("u1", "Asha");
            ref("Posts/p1").setValue(map("comment", "p1", "title", "Ghat", "content", "Image", "link", png.toURI().toString()));
            RecyclerView list = feed(openMain());
            ImageView image = list.getChildAt(0).findViewById(R.id.image);
            assertEquals(4, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
            // a row first bound to a post without media shows the image of the next post it holds
            PostAdapter adapter = new PostAdapter(list.getContext(), List.of(post("Text", ""), post("Image", png.toURI().toString())));
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
            // Binding the same holder to position 0 and then 1 mimics a recycled row.
            adapter.onBindViewHolder(holder, 0);
            adapter.onBindViewHolder(holder, 1);
            assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.image).getVisibility());
        } finally {
            Glide.setLoadExecutor(Executors.newCachedThreadPool());
            // The temporary file is removed whether or not the test passes.
            png.delete();
        }
    }
}
