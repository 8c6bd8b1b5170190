/*
 * Builds the menu screen: it inflates the layout, starts loading a banner and an interstitial ad,
 * and wires each row to a FollowingClickListener with its index. Taps with indexes 0 to 4 come
 * back to the static startActivity. That method either shows the loaded interstitial and leaves
 * navigation to an InterstitialDismissListener, or opens the screen straight away and asks for a
 * fresh ad. The two ad objects live in fields that the listeners reach through the fragment and
 * that onDestroyView releases.
 */
package app.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.obmenex.mahakumbh.R;

import java.util.EnumSet;

public final class FollowingFragment extends Fragment {

    public InterstitialAd interstitialAd;
    public AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /*Inflate the layout for this fragment*/
        View v = inflater.inflate(R.layout.fragment_following, container, false);
        // Loaded here so it may be ready by the first row tap; until it is, taps open their
        // screens with no ad.
        interstitialAd = new InterstitialAd(getContext(), "INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));
        adView = new AdView(getContext(), "BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) v.findViewById(R.id.adView)).addView(adView);
        adView.loadAd();
        RelativeLayout rlBathDates = (RelativeLayout) v.findViewById(R.id.rlBathDates);
        RelativeLayout rlKumbhMahima = (RelativeLayout) v.findViewById(R.id.rlKumbhMahima);
        RelativeLayout rlPlace = (RelativeLayout) v.findViewById(R.id.rlPlace);
        RelativeLayout rlAkhade = (RelativeLayout) v.findViewById(R.id.rlAkhade);
        RelativeLayout rlKumbhPervChetra = (RelativeLayout) v.findViewById(R.id.rlKumbhPervChetra);
        RelativeLayout rlEPass = (RelativeLayout) v.findViewById(R.id.rlEPass);
        LinearLayout llWayToWealth = (LinearLayout) v.findViewById(R.id.llWayToWealth);
        Button btnNotifications = (Button) v.findViewById(R.id.btnNotifications);
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("UID", "");
        // A UID of DummyUser hides the notifications button; a missing UID reads as empty and
        // leaves it shown.
        if ("DummyUser".equals(uid)) {
            btnNotifications.setVisibility(View.GONE);
        }
        rlBathDates.setOnClickListener(new FollowingClickListener(0, this));

        rlKumbhMahima.setOnClickListener(new FollowingClickListener(1, this));

        rlPlace.setOnClickListener(new FollowingClickListener(2, this));

        rlAkhade.setOnClickListener(new FollowingClickListener(3, this));

        rlKumbhPervChetra.setOnClickListener(new FollowingClickListener(4, this));
        // The indexes need not follow the layout order: e-pass uses 7 and the wealth row 5,
        // matching the cases in FollowingClickListener.
        rlEPass.setOnClickListener(new FollowingClickListener(7, this));
        llWayToWealth.setOnClickListener(new FollowingClickListener(5, this));
        btnNotifications.setOnClickListener(new FollowingClickListener(6, this));
        return v;
    }

    @Override
    public void onDestroyView() {
        // The view's ads go with it; a new view makes its own.
        interstitialAd.destroy();
        adView.destroy();
        super.onDestroyView();
    }

    // Shows the interstitial if it is ready, otherwise opens the activity directly and loads the next ad
    public static final void startActivity(FollowingFragment fragment, Class<?> cls) {
        if (fragment.interstitialAd.isAdLoaded()) {
            fragment.interstitialAd.show();
        } else {
            fragment.startActivity(new Intent(fragment.getContext(), cls));
            // Load the interstitial ad
            fragment.interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));
        }
        // Set on both paths, so when a shown ad is dismissed the listener opens cls; each later
        // call installs a new listener for its own class.
        fragment.interstitialAd.setAdListener(new InterstitialDismissListener(fragment, cls));
    }
}
