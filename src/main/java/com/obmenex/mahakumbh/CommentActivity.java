/*
 * Comment screen for one post. onCreate works out the comment key and the count node from the
 * intent extras, then attaches a live listener on "Comments"/key that rebuilds the list and
 * refreshes CommentAdapter on each change. Sending a comment pushes a map built from UserPrefs,
 * then reads the count node once and writes it back one higher. onDestroy detaches the listener
 * that onCreate stored.
 */
package com.obmenex.mahakumbh;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.comments.CommentAdapter;
import app.data.DataLoader;
import app.prefs.UserPrefs;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.obmenex.mahakumbh.Model.CommentModel;
import com.obmenex.mahakumbh.Model.PostModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Lists and adds the comments of one post under "Comments"/comment key. Feed posts come as the
 * "postDataModel" extra, profile posts give their comment key as "LINK" and their place as "UID"
 * and "POS". Each added comment raises the post's comment count by one.
 */
public final class CommentActivity extends AppCompatActivity {
    public final ArrayList<CommentModel> comments = new ArrayList<>();
    public CommentAdapter adapter;
    public DatabaseReference commentsRef;
    public ValueEventListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getSharedPreferences("APP_DATA", MODE_PRIVATE).getBoolean("THEME", false)) {
            setTheme(R.style.AppThemeDark);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        PostModel post = getIntent().getParcelableExtra("postDataModel");
        // When a parcelled post is present it takes precedence, and the LINK extra is ignored.
        String link = post != null ? post.comment : getIntent().getStringExtra("LINK");
        commentsRef = FirebaseDatabase.getInstance().getReference("Comments").child(link);
        // The count the feed row (PostModel comments) or the profile ("Post"/POS/"Comments") reads.
        DatabaseReference countRef = post != null
                ? FirebaseDatabase.getInstance().getReference("Posts").child(post.comment).child("comments")
                : FirebaseDatabase.getInstance().getReference("User Data").child(getIntent().getStringExtra("UID"))
                        .child("Post").child(getIntent().getStringExtra("POS")).child("Comments");

        RecyclerView recyclerView = findViewById(R.id.comment_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new CommentAdapter(this, comments);
        recyclerView.setAdapter(adapter);
        // Pushed keys keep the comments oldest first.
        listener = commentsRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot data) {
                // Each change clears and rebuilds the whole list. Every child maps to CommentModel
                // through the same keys the send button writes: uid, name, photo, date and
                // comment.
                comments.clear();
                for (DataSnapshot child : data.getChildren()) {
                    comments.add(child.getValue(CommentModel.class));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(CommentActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        EditText edit = findViewById(R.id.comment_edit);
        findViewById(R.id.send).setOnClickListener(view -> {
            String text = edit.getText().toString();
            if (text.isEmpty()) {
                edit.setError("Comment Required");
                return;
            }
            UserPrefs userData = new UserPrefs(this);
            Map<String, Object> comment = new HashMap<>();
            comment.put("uid", userData.getUid());
            comment.put("name", userData.getName());
            comment.put("photo", userData.getImage());
            // Day first, on a 12-hour clock with the am/pm marker, using the device's default
            // locale.
            comment.put("date", new SimpleDateFormat("dd-MM-yyyy hh:mm aa").format(new Date()));
            comment.put("comment", text);
            // A new push key is made for every send, so two identical comments are stored as two
            // entries.
            commentsRef.push().setValue(comment);
            // The count is parsed from its text form. Example: an absent count becomes 1, and a
            // stored 4 reads as "4" and is written as 5.
            new DataLoader((id, count) -> countRef.setValue(count.getValue() == null ? 1
                    : Integer.parseInt(String.valueOf(count.getValue())) + 1)).load(countRef);
            // The field is cleared as soon as the writes are issued, without waiting for them to
            // finish.
            edit.setText("");
        });
    }

    @Override
    public void onDestroy() {
        // Removing the listener stops database changes from reaching the adapter of a destroyed
        // screen.
        commentsRef.removeEventListener(listener);
        super.onDestroy();
    }
}
