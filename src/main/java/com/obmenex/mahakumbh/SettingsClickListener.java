/*
 * Click handler for SettingsActivity: action 0 finishes the activity, and action 1 opens
 * ThemeActivity for a result with request code 1, which onActivityResult there checks.
 */
package com.obmenex.mahakumbh;

import android.content.Intent;
import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Expected to be a SettingsActivity; it is cast on each click.
     */
    public final Object activity;

    public SettingsClickListener(int i, Object obj) {
        this.action = i;
        this.activity = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                final Intent intent = new Intent((SettingsActivity) activity, ThemeActivity.class);
                ((SettingsActivity) activity).startActivityForResult(intent, 1);
            } else {
                throw null;
            }
        } else {
            ((SettingsActivity) activity).finish();
        }
    }
}
