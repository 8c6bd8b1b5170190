/*
 * Shows one user's profile, read from the Firebase node "User Data"/<UID>, where the UID comes
 * from the launching intent. onCreate sets the theme, views, interstitial ad and click handlers,
 * then starts a thread that registers a ValueEventListener on that node. Each data event fills in
 * the header (name, email, counts, photo, verified badge) and rebuilds the shared PostStore.posts
 * list, newest post first, notifying the adapter as posts are added. ProfileClickListener reaches
 * into this activity through its public fields and getters to follow or unfollow. onDestroy
 * unregisters the stored listener from myRef.
 */
package com.obmenex.mahakumbh;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.comments.ProfilePostAdapter;
import app.prefs.UserPrefs;
import app.state.PostStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.obmenex.mahakumbh.Model.PostModel;

import java.util.Objects;

public final class ProfileActivity extends AppCompatActivity {
    public InterstitialAd mInterstitialAd;
    public RecyclerView.LayoutManager layoutManager;
    public ProfilePostAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressBar progress;
    /**
     * The body only registers the database listener. onCreate passes this Thread as a Runnable to
     * a new Thread, so this object is never started itself.
     */
    public final Thread loaderThread = new Thread(new Runnable() {
        @Override
        public void run() {
            // The listener is kept in a field so onDestroy can detach it. It fires once with the
            // current data and again on every change under the profile node.
            listener = getMyRef().addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot d) {
                    email.setText(String.valueOf(d.child("Email").getValue()));

                    toolbar.setTitle(String.valueOf(d.child("Name").getValue()));

                    final TextView name = findViewById(R.id.name);
                    name.setText(String.valueOf(d.child("Name").getValue()));

                    final TextView following = findViewById(R.id.following);
                    // Following count is the number of children under the "Following" key, or "0"
                    // when that key is absent.
                    following.setText(d.child(ProfileActivity.this.following).exists() ? String.valueOf(d.child(ProfileActivity.this.following).getChildrenCount()) : "0");

                    final TextView followers = findViewById(R.id.followers);
                    String followersCount = "0";
                    // The button switches to "Following" only when the viewer's UID is under
                    // Followers; otherwise its existing text is left as it is.
                    if (d.child("Followers").exists()) {
                        // The current user already follows this profile
                        if (d.child("Followers").child(userData.getUid()).exists())
                            follow.setText("Following");
                        followersCount = String.valueOf(d.child("Followers").getChildrenCount());
                    }
                    followers.setText(followersCount);

                    final TextView likes = findViewById(R.id.likes);
                    // This value is shown only until the post loop overwrites it with the summed
                    // per-post like counts, or with "0" when there are no posts.
                    likes.setText(d.child("Likes").exists() ? String.valueOf(d.child("Likes").getValue()) : "0");

                    ImageView p = findViewById(R.id.profile_image);
                    RequestBuilder<Drawable> request = Glide.with(ProfileActivity.this).load(String.valueOf(d.child("Photo").getValue())); // Sets URL
                    request.into(p); // Loads the image into p

                    // Badge visibility changes only when a "User" value exists; otherwise the
                    // layout's default visibility stays.
                    if (d.child("User").exists()) {
                        if (String.valueOf(d.child("User").getValue()).equals("Verified User")) {
                            ver.setVisibility(View.VISIBLE);
                        } else ver.setVisibility(View.GONE);
                    }

                    // Post/"0" holds the number of posts and posts sit under "1".."N". A missing
                    // or non-numeric count leaves pos at 0, which is handled as no posts.
                    final DataSnapshot data = d.child("Post");
                    int pos = 0;
                    try {
                        pos = Integer.parseInt(String.valueOf(data.child("0").getValue()));
                    } catch (Exception e) {
                        // Do Nothing
                    }
                    // Both are reset before rebuilding, so a repeated data event does not double
                    // the list or the like total.
                    likeCount = 0;
                    PostStore.posts.clear();
                    if (pos == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                final TextView post_total = findViewById(R.id.post_total);
                                post_total.setText("0");

                                final TextView likes = findViewById(R.id.likes);
                                likes.setText("0");

                                progress.setVisibility(View.GONE);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }

                    // Going through the posts from the last one down to the first
                    for (int x = pos; x >= 1; x--) {
                        // Each post is read in its own try. For example, a missing "Comments"
                        // value becomes "null", parseInt throws, the error is logged, and only
                        // that post is skipped.
                        try {
                            final PostModel Post = new PostModel();
                            final DataSnapshot currentData = data.child(String.valueOf(x));
                            Post.setTitle(String.valueOf(currentData.child("Title").getValue()));
                            Post.setDate(String.valueOf(currentData.child("Date").getValue()));
                            Post.setContent(String.valueOf(currentData.child("Content").getValue()));
                            Post.setDescription(String.valueOf(currentData.child("Desc").getValue()));
                            Post.setLink(String.valueOf(currentData.child("Url").getValue()));
                            Post.setName(String.valueOf(currentData.child("Name").getValue()));
                            Post.setProfile(String.valueOf(currentData.child("Photo").getValue()));
                            // Every post is tagged with the profile owner's UID from the intent,
                            // not with a value stored in the post.
                            Post.setUid(Objects.requireNonNull(getIntent().getStringExtra("UID")));
                            Post.setPos(String.valueOf(x));
                            Post.setViews((int) currentData.child("Views").getChildrenCount());
                            Post.setCategory(String.valueOf(currentData.child("Category").getValue()));
                            Post.setComment(String.valueOf(currentData.child("Comment").getValue()));
                            Post.setLike((int) currentData.child("Likes").getChildrenCount());
                            Post.setComments(Integer.parseInt(String.valueOf(currentData.child("Comments").getValue())));
                            if (currentData.child("Likes").child(userData.getUid()).exists())
                                Post.setLiked(1);
                            PostStore.posts.add(Post);
                            // Running like total: for posts with 2, 0 and 5 likers it ends at 7.
                            likeCount += (int) currentData.child("Likes").getChildrenCount();
                            Log.println(Log.ASSERT, "Notify", "True");
                            // The shown total is the stored count pos, even if some posts were
                            // skipped by the catch below.
                            final int total = pos;
                            // The UI is refreshed after each added post, so the list grows one
                            // item at a time.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    final TextView post_total = findViewById(R.id.post_total);
                                    post_total.setText(String.valueOf(total));

                                    final TextView likes = findViewById(R.id.likes);
                                    likes.setText(String.valueOf(likeCount));

                                    progress.setVisibility(View.GONE);

                                    // Notifying Adapter
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        } catch (Exception e) {
                            Log.println(Log.ASSERT, "Exception", String.valueOf(e));
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError p0) {
                    // A cancelled read, such as a permission error, is shown only as a toast.
                    Toast.makeText(ProfileActivity.this, p0.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    });
    /**
     * Verified badge container, toggled by the "User" value.
     */
    public FrameLayout ver;
    /**
     * Its text ("Follow" or "Following") is what ProfileClickListener reads to decide between
     * following and unfollowing.
     */
    public Button follow;
    public TextView email;
    public Toolbar toolbar;
    public FirebaseDatabase database;
    public DatabaseReference myRef;
    /**
     * Written by the listener and read inside the UI runnables it posts.
     */
    public int likeCount;
    /**
     * Root database node for user records, also used by ProfileClickListener.
     */
    public final String USER_DATA = "User Data";
    /**
     * Used both as the database child key and to match the button text.
     */
    public final String following = "Following";
    public ValueEventListener listener;
    public UserPrefs userData;

    /**
     * Set Initial Settings Here
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, or the dark style would
        // not apply to the inflated views.
        final SharedPreferences data = getSharedPreferences("APP_DATA", MODE_PRIVATE);
        if (data.getBoolean("THEME", false))
            setTheme(R.style.AppThemeDark);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // Toolbar
        toolbar = findViewById(R.id.toolbar);

        // setNavigationOnClickListener (because we want to go back if navigation button is clicked).
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Clearing the posts, creating id variable as UID and setting the name as toolbar title
        PostStore.posts.clear();
        final Intent intent = getIntent();
        // requireNonNull below throws if the intent carries no UID.
        final String id = intent.getStringExtra("UID");
        toolbar.setTitle(intent.getStringExtra("NAME"));

        // Initializing Database
        database = FirebaseDatabase.getInstance();

        // Reference to the data of the shown user
        myRef = database.getReference(USER_DATA).child(Objects.requireNonNull(id));

        // Displaying UID for Checking
        Log.println(Log.ASSERT, "UID", id);

        // Creating UserData Instance
        userData = new UserPrefs(ProfileActivity.this);

        // Defining Values
        follow = findViewById(R.id.follow);
        email = findViewById(R.id.email);
        ver = findViewById(R.id.verified_logo);

        // Setting Follow Button Invisible If It's Same As Account
        if (id.equals(userData.getUid()))
            follow.setVisibility(View.GONE);

        // Defining InterstitialAd as mInterstitialAd
        mInterstitialAd = new InterstitialAd(this);

        // Setting AdUnitID
        SharedPreferences shared_object = getSharedPreferences("ADMIN_DATA", MODE_PRIVATE);
        // An empty string is the fallback when no ad unit ID is stored.
        mInterstitialAd.setAdUnitId(Objects.requireNonNull(shared_object.getString("INTERSTITIAL_AD_ID", "")));

        // Loading an ad if permitted
        if (shared_object.getBoolean("INTERSTITIAL_AD_ENABLED", false))
            mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Action codes: 0 toggles follow, 1 opens the following list, 2 opens the followers list.
        follow.setOnClickListener(new ProfileClickListener(0, this, id));
        ((LinearLayout) findViewById(R.id.following_button)).setOnClickListener(new ProfileClickListener(1, this, id));
        ((LinearLayout) findViewById(R.id.followers_button)).setOnClickListener(new ProfileClickListener(2, this, id));

        // Variables
        progress = findViewById(R.id.loading);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView = findViewById(R.id.my_recycle);

        // Setting Inflate Layouts
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the same interstitial ad that is reloaded after each close below.
        adapter = new ProfilePostAdapter(ProfileActivity.this, mInterstitialAd);
        recyclerView.setAdapter(adapter);

        // Setting AdListener to set Interval to 0
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Closing an ad resets the stored INTERVAL counter to 0 and preloads the next ad
                // so one is ready again.
                final SharedPreferences tracker = ProfileActivity.this.getSharedPreferences("USER_DATA", MODE_PRIVATE);
                final SharedPreferences.Editor editor = tracker.edit();
                editor.putInt("INTERVAL", 0);
                editor.apply();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // Running Thread
        (new Thread(loaderThread)).start();
    }

    /**
     * Getter Methods
     */
    public final DatabaseReference getMyRef() {
        return myRef;
    }

    public final Button getFollow() {
        return follow;
    }

    public final UserPrefs getUserData() {
        return userData;
    }

    /**
     * When Activity is Destroyed, ValueEventListener will be removed.
     */
    @Override
    public void onDestroy() {
        // Detaches the listener so no further events update this finished activity.
        myRef.removeEventListener(listener);
        super.onDestroy();
    }
}
