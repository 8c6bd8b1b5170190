/*
 * Form for a new feed post. On submit it requires a title, builds a map from the fields, the
 * spinner choices and the user's saved name, photo and uid, and writes it under a new push key.
 * The screen closes straight after issuing the write.
 */
package com.obmenex.mahakumbh;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.UserPrefs;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes a new feed post under "Posts", keyed by its comment key, with PostModel's field names.
 */
public final class PostActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getSharedPreferences("APP_DATA", MODE_PRIVATE).getBoolean("THEME", false)) {
            setTheme(R.style.AppThemeDark);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        EditText title = findViewById(R.id.title);
        EditText desc = findViewById(R.id.desc);
        EditText link = findViewById(R.id.link);
        Spinner content = findViewById(R.id.content);
        Spinner category = findViewById(R.id.category);
        findViewById(R.id.submit).setOnClickListener(view -> {
            if (title.getText().toString().isEmpty()) {
                title.setError("Title Required");
                return;
            }
            UserPrefs userData = new UserPrefs(this);
            // push() generates the key locally before anything is written, so the key can be
            // stored inside the post itself.
            DatabaseReference postRef = FirebaseDatabase.getInstance().getReference("Posts").push();
            Map<String, Object> post = new HashMap<>();
            // Storing the key as comment makes the post key and the comment key the same, which
            // MainActivity and CommentActivity rely on.
            post.put("comment", postRef.getKey());
            post.put("title", title.getText().toString());
            post.put("description", desc.getText().toString());
            post.put("link", link.getText().toString());
            // String.valueOf turns an empty spinner's null selection into the text "null".
            post.put("content", String.valueOf(content.getSelectedItem()));
            post.put("category", String.valueOf(category.getSelectedItem()));
            post.put("name", userData.getName());
            post.put("profile", userData.getImage());
            post.put("uid", userData.getUid());
            // Day, month and year only; unlike comments, posts carry no time of day.
            post.put("date", new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
            postRef.setValue(post);
            // The screen finishes without waiting for the write to complete.
            finish();
        });
    }
}
