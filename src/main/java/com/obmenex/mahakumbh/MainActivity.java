/*
 * Main feed screen. onCreate applies the saved theme, wires the header buttons and the five tabs,
 * and attaches a live listener on "Posts" that rebuilds the shared posts list newest first and
 * then redraws the current tab. showTab swaps in a new fragment and hands it that list. Settings
 * is opened for a result, and onActivityResult recreates the screen when the theme or the layout
 * changed. onDestroy detaches the listener.
 */
package com.obmenex.mahakumbh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.feed.ads.ArticlesFragment;
import app.feed.ads.NewsFragment;
import app.feed.ads.YoutubeFragment;
import app.prefs.UserPrefs;
import app.ui.fragments.FollowingFragment;
import app.ui.fragments.LatestPostsFragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.obmenex.mahakumbh.Model.PostModel;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Main screen: loads the feed posts under "Posts", hands them to the tab fragments and opens the
 * other screens.
 */
public final class MainActivity extends AppCompatActivity {
    /**
     * A single list object that every tab fragment receives; it is refilled in place, so the
     * fragments see the same reference.
     */
    public final ArrayList<PostModel> posts = new ArrayList<>();
    /**
     * Starts at the latest tab, and starts there again after recreate() because a new instance
     * runs this initializer.
     */
    public int currentTab = R.id.tab_latest;
    public DatabaseReference postsRef;
    public ValueEventListener listener;
    /**
     * The theme flag at creation time, compared with the saved flag when settings returns.
     */
    public boolean darkTheme;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        darkTheme = getSharedPreferences("APP_DATA", MODE_PRIVATE).getBoolean("THEME", false);
        if (darkTheme) {
            setTheme(R.style.AppThemeDark);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        UserPrefs userData = new UserPrefs(this);

        findViewById(R.id.open_search).setOnClickListener(view -> startActivity(new Intent(this, SearchActivity.class)));
        findViewById(R.id.open_notifications).setOnClickListener(view -> startActivity(new Intent(this, com.obmenex.mahakumbh.activity.NotificationsActivity.class)));
        // The profile screen opens with the signed-in user's own uid and name.
        findViewById(R.id.open_profile).setOnClickListener(view -> startActivity(new Intent(this, ProfileActivity.class)
                .putExtra("UID", userData.getUid()).putExtra("NAME", userData.getName())));
        // Settings reports LAYOUT=CHANGE when the list style, cache or scroll bar changed, but not a
        // theme change, which the saved THEME tells on return.
        findViewById(R.id.open_settings).setOnClickListener(view -> startActivityForResult(new Intent(this, SettingsActivity.class), 2));
        findViewById(R.id.open_about).setOnClickListener(view -> startActivity(new Intent(this, AboutActivity.class)));
        for (int tab : new int[]{R.id.tab_latest, R.id.tab_news, R.id.tab_articles, R.id.tab_youtube, R.id.tab_kumbh}) {
            // Each listener passes its view's id, which is exactly what showTab compares against.
            findViewById(tab).setOnClickListener(view -> showTab(view.getId()));
        }

        // Posts are keyed by their comment; a post is liked by me when its Likes hold my uid.
        postsRef = FirebaseDatabase.getInstance().getReference("Posts");
        listener = postsRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot data) {
                posts.clear();
                for (DataSnapshot child : data.getChildren()) {
                    // Mapping by field name works because PostActivity writes keys named after
                    // PostModel's fields.
                    PostModel post = child.getValue(PostModel.class);
                    // The like count is the number of children under Likes, for example 3 for
                    // three uids, and it replaces any stored value.
                    post.like = (int) child.child("Likes").getChildrenCount();
                    // The post counts as liked when Likes has a child keyed by this user's uid.
                    post.iLikedPost = child.child("Likes").child(userData.getUid()).exists();
                    posts.add(post);
                }
                // newest posts first
                Collections.reverse(posts);
                // Every data change builds a fresh fragment for the current tab, so it picks up
                // the refilled list.
                showTab(currentTab);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(MainActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Puts a new fragment of the tab into the container, with the posts set before its view. */
    public final void showTab(int tab) {
        currentTab = tab;
        Fragment fragment;
        // Any id not matched below falls through to the latest posts tab.
        if (tab == R.id.tab_news) {
            NewsFragment news = new NewsFragment();
            news.posts = posts;
            fragment = news;
        } else if (tab == R.id.tab_articles) {
            ArticlesFragment articles = new ArticlesFragment();
            articles.posts = posts;
            fragment = articles;
        } else if (tab == R.id.tab_youtube) {
            YoutubeFragment youtube = new YoutubeFragment();
            youtube.posts = posts;
            fragment = youtube;
        } else if (tab == R.id.tab_kumbh) {
            // This tab is the only one whose fragment is not given the posts list.
            fragment = new FollowingFragment();
        } else {
            LatestPostsFragment latest = new LatestPostsFragment();
            latest.posts = posts;
            fragment = latest;
        }
        // replace removes whatever fragment is in the container, and commit applies the change
        // asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: dark at creation and switched to light in settings makes the flags differ, so
        // the screen recreates whatever the result code. With the theme unchanged, it recreates
        // only on RESULT_OK with LAYOUT set to CHANGE.
        if (requestCode == 2 && (darkTheme != getSharedPreferences("APP_DATA", MODE_PRIVATE).getBoolean("THEME", false)
                || resultCode == RESULT_OK && data != null && "CHANGE".equals(data.getStringExtra("LAYOUT")))) {
            recreate();
        }
    }

    @Override
    public void onDestroy() {
        // Without this, the listener would keep refilling the list and replacing fragments after
        // the activity is gone.
        postsRef.removeEventListener(listener);
        super.onDestroy();
    }
}
