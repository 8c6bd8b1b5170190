/*
 * Routes taps on the rows of FollowingFragment by an index fixed when the listener is made, with
 * each index opening one screen or link from that fragment. Indexes 0 to 4 go through
 * FollowingFragment.startActivity, so an interstitial ad may be shown first, while 5, 6 and 7
 * start their intents at once. The target is kept as Object and cast on every click, so it must be
 * a FollowingFragment.
 */
package app.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obmenex.mahakumbh.R;
import com.obmenex.mahakumbh.activity.AakhadeActivity;
import com.obmenex.mahakumbh.activity.KumbhMahimaActivity;
import com.obmenex.mahakumbh.activity.KumbhParvActivity;
import com.obmenex.mahakumbh.activity.KumbhPlacesActivity;
import com.obmenex.mahakumbh.activity.SahiDatesActivity;
import com.obmenex.mahakumbh.activity.SendNotificationsToUsersActivity;

public final class FollowingClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public FollowingClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override

    public final void onClick(View view) {
        // Any index other than 0 to 7 reaches default, where throw null raises a
        // NullPointerException.
        switch (index) {

            case 0:
                FollowingFragment.startActivity(((FollowingFragment) target), SahiDatesActivity.class);
                break;

            case 1:

                FollowingFragment.startActivity(((FollowingFragment) target), KumbhMahimaActivity.class);
                break;
            case 2:
                FollowingFragment.startActivity(((FollowingFragment) target), KumbhPlacesActivity.class);
                break;
            case 3:
                FollowingFragment.startActivity(((FollowingFragment) target), AakhadeActivity.class);
                break;
            case 4:
                FollowingFragment.startActivity(((FollowingFragment) target), KumbhParvActivity.class);
                break;
            case 5:
                // Tries the store app's market: link first; if no app handles it,
                // ActivityNotFoundException sends the same page over http to a browser instead.
                try {
                    ((FollowingFragment) target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.intradaypricelevels")));
                } catch (ActivityNotFoundException e) {
                    ((FollowingFragment) target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.intradaypricelevels")));
                } catch (Exception ev) {
                    // Any other failure is ignored
                }
                break;
            case 6:
                ((FollowingFragment) target).startActivity(new Intent(((FollowingFragment) target).getContext(), SendNotificationsToUsersActivity.class));
                break;
            case 7:
                // The e-pass link comes from a string resource, so it can change without touching
                // this code.
                Uri uri = Uri.parse(((FollowingFragment) target).getResources().getString(R.string.e_pass_details));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                ((FollowingFragment) target).startActivity(intent);
                break;
            default:
                throw null;
        }
    }
}
