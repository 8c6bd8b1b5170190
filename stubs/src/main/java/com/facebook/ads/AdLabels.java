// Part of the Audience Network stand-in: the plain "Ad" label that banners and native ads show.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

final class AdLabels {
    static final String TEXT = "Ad";

    private AdLabels() {
    }

    /** A TextView reading "Ad" on an amber background; heightDp &lt;= 0 wraps its text. */
    static TextView label(Context context, int heightDp) {
        TextView label = new TextView(context);
        label.setText(TEXT);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.BLACK);
        label.setBackgroundColor(0xFFFFD54F);
        int height = heightDp > 0
                ? Math.round(heightDp * context.getResources().getDisplayMetrics().density)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        label.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return label;
    }
}
