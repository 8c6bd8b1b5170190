/*
 * Shows the fixed activity_kumbh_places screen in the theme chosen by the stored THEME flag and
 * closes when the toolbar's navigation icon is pressed.
 */
package com.obmenex.mahakumbh.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmenex.mahakumbh.R;

public final class KumbhPlacesActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        SharedPreferences sharedPref = getSharedPreferences("APP_DATA", MODE_PRIVATE);
        boolean isDarkModeOn = sharedPref.getBoolean("THEME", false);
        // The theme is chosen before super.onCreate and setContentView so the inflated views use
        // it. When no THEME value has been saved, the default theme applies.
        if(isDarkModeOn){
            setTheme(R.style.AppThemeDark);
        }
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_kumbh_places);
        View toolbarView = this.findViewById(R.id.tbToolBar);
        ((Toolbar)toolbarView).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                KumbhPlacesActivity.this.finish();
         }
      });
    }
}
