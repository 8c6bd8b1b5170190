/*
 * Shows the about screen: it applies the dark theme when the stored THEME flag is true, inflates
 * the layout, writes a fixed version label and closes the activity when the back image is tapped.
 */
package com.obmenex.mahakumbh;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AboutActivity extends AppCompatActivity {
   @Override
   public void onCreate(Bundle savedInstanceState) {
      if (this.getSharedPreferences("APP_DATA", Context.MODE_PRIVATE).getBoolean("THEME", false)) {
         this.setTheme(R.style.AppThemeDark);
      }

      // The theme is chosen before super.onCreate and setContentView so the inflated views use it;
      // a missing flag reads as false, which keeps the default theme.
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_about);
      View versionView = this.findViewById(R.id.version);
      Intrinsics.checkNotNullExpressionValue(versionView, "findViewById<TextView>(R.id.version)");
      ((TextView)versionView).setText((CharSequence)"Version v2.8");
      ((ImageView)this.findViewById(R.id.back)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            AboutActivity.this.finish();
         }
      }));
   }
}
