/*
 * Form screen that publishes a notification to Firebase Realtime Database. On submit it checks
 * that the title and description are both non-empty and reserves a new child key under
 * Notifications with push(). It then writes the title, body, formatted local date, server
 * timestamp and the fixed type MahaKumbh as separate children of that key, and closes. Empty input
 * shows a toast and keeps the screen open.
 */
package com.obmenex.mahakumbh.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

import com.obmenex.mahakumbh.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class SendNotificationsToUsersActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        SharedPreferences sharedPref = getSharedPreferences("APP_DATA", MODE_PRIVATE);
        boolean isDarkModeOn = sharedPref.getBoolean("THEME", false);
        if(isDarkModeOn){
            setTheme(R.style.AppThemeDark);
        }
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_send_notifications_to_users);
        View toolbarView = this.findViewById(R.id.toolbar);
        this.toolbar = (Toolbar)toolbarView;
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
            SendNotificationsToUsersActivity.this.finish();
         }
      });
        Button btnSubmit = (Button)this.findViewById(R.id.btnSubmit);
        EditText tvNotificationTitle = (EditText)this.findViewById(R.id.tvNotificationTitle);
        EditText tvNotificationDescription = (EditText)this.findViewById(R.id.tvNotificationDescription);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Both checks must pass to reach the writes; an empty title or an empty
                // description falls through to the toast below. Text made only of spaces counts as
                // non-empty, because TextUtils.isEmpty only checks length.
                if (!TextUtils.isEmpty(tvNotificationTitle.getText().toString())) {
                   if (!TextUtils.isEmpty(tvNotificationDescription.getText().toString())) {
                      // push() makes a new key on the device without a network round trip.
                      // Firebase push keys sort by creation time, so later notifications order
                      // after earlier ones.
                      DatabaseReference pushRef = FirebaseDatabase.getInstance().getReference().child("Notifications").push();
                      String n_key = pushRef.getKey();
                      DatabaseReference notificationsRef = FirebaseDatabase.getInstance().getReference().child("Notifications");
                      if (n_key == null) {
                          throw new NullPointerException();
                      }

                      // Each field is a separate setValue call on its own child path, not one
                      // atomic update. Readers may briefly see a notification that has only some
                      // of its children.
                      DatabaseReference titleRef = notificationsRef.child(n_key).child("notification_title");
                      titleRef.setValue(tvNotificationTitle.getText().toString());
                      DatabaseReference bodyRef = FirebaseDatabase.getInstance().getReference().child("Notifications").child(n_key).child("notification_body");
                      bodyRef.setValue(tvNotificationDescription.getText().toString());
                      // The pattern uses a 12-hour clock with an AM/PM marker, so this string does
                      // not sort in time order; notification_timestamp below holds a sortable
                      // value.
                      FirebaseDatabase.getInstance().getReference().child("Notifications").child(n_key).child("notification_date").setValue(SendNotificationsToUsersActivity.formatDate(SendNotificationsToUsersActivity.this, "dd-MM-yyyy hh:mm:ss:aa"));
                      // ServerValue.TIMESTAMP is replaced by the database server with its own
                      // milliseconds since the epoch, independent of the device clock.
                      FirebaseDatabase.getInstance().getReference().child("Notifications").child(n_key).child("notification_timestamp").setValue(ServerValue.TIMESTAMP);
                      FirebaseDatabase.getInstance().getReference().child("Notifications").child(n_key).child("notification_type").setValue("MahaKumbh");
                      // The activity closes right after issuing the writes, without waiting for
                      // them to finish or reporting failures.
                      SendNotificationsToUsersActivity.this.finish();
                      return;
                   }
                }

                Toast.makeText(SendNotificationsToUsersActivity.this, "Kuch likh to le pehle", Toast.LENGTH_LONG).show();
         }
      });
    }

    /**
     * Formats the current device time with the given SimpleDateFormat pattern in the default
     * locale and time zone; the activity argument is not read.
     */
    public static final String formatDate(SendNotificationsToUsersActivity activity, String format) {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public Toolbar toolbar;
}
