/*
 * Lists notifications. After applying the stored theme it binds the toolbar, progress bar and
 * recycler view, then gives a DataLoader a NotificationsLoader built on this activity along with
 * the Notifications database reference. It also requests native ads through an Audience Network
 * NativeAdsManager. The view fields are assigned before the loader and the ad listener receive the
 * activity, so they are already set when either is created.
 */
package com.obmenex.mahakumbh.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DataLoader;
import app.notification.adapter.NativeAdsListener;
import app.notification.adapter.NotificationAdapter;
import app.notification.adapter.NotificationsLoader;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.obmenex.mahakumbh.R;

import java.util.ArrayList;

public final class NotificationsActivity extends AppCompatActivity{
    public Toolbar toolbar;
    public ProgressBar progress;
    public RecyclerView recyclerView;
    public NotificationAdapter adapter;

    public NativeAdsManager mNativeAdsManager;

    public ArrayList<NativeAd> nativeAds = new ArrayList<NativeAd>();
    @Override
    public void onCreate( Bundle savedInstanceState) {
        SharedPreferences sharedPref = getSharedPreferences("APP_DATA", MODE_PRIVATE);
        boolean isDarkModeOn = sharedPref.getBoolean("THEME", false);
        if(isDarkModeOn){
            setTheme(R.style.AppThemeDark);
        }
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_notifications);
        View view = this.findViewById(R.id.toolbar);
        this.toolbar = (Toolbar)view;
        view = this.findViewById(R.id.loading);
        this.progress = (ProgressBar)view;
        view = this.findViewById(R.id.my_recycle);
        this.recyclerView = (RecyclerView)view;

        // Tapping the toolbar's navigation icon closes the screen.
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            NotificationsActivity.this.finish();
         }
      });
        DataLoader dataLoader = new DataLoader(new NotificationsLoader(this));
        // This is the same Notifications node that SendNotificationsToUsersActivity writes new
        // entries under.
        DatabaseReference notificationsRef = FirebaseDatabase.getInstance().getReference("Notifications");
        dataLoader.load(notificationsRef);
        // Requests 5 native ads for the placement ID string given here, the same count held in
        // adsToLoad.
        this.mNativeAdsManager = new NativeAdsManager(this, "FACEBOOK_NATIVE_PLACEMENT_ID", 5);
        this.mNativeAdsManager.setListener(new NativeAdsListener(this));

        // The listener is attached before loadAds so the load result reaches NativeAdsListener.
        this.mNativeAdsManager.loadAds();

    }


    public final int adInterval = 2;
    public final int adsToLoad = 5;
    public final ArrayList<Object> items = new ArrayList<>();
}
