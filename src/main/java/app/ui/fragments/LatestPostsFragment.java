/*
 * Shows the list of posts with native ads mixed in, plus a button that opens PostActivity when
 * public posting is on. Each new view rebuilds items, the list the PostAdapter draws, from posts.
 * For non-members it then asks NativeAdsManager for ads and slots each one into items at a fixed
 * spacing. The nativeAds list tracks which ad sits in each slot so a later load can swap it out.
 */
package app.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.comments.PostAdapter;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.material.snackbar.Snackbar;
import com.obmenex.mahakumbh.Model.PostModel;
import com.obmenex.mahakumbh.PostActivity;
import com.obmenex.mahakumbh.R;
import com.obmenex.mahakumbh.activity.LayoutManager;

import java.util.ArrayList;

public final class LatestPostsFragment extends Fragment {

    public RecyclerView recyclerView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {

            View rootView = inflater.inflate(R.layout.fragment_updated_latest, container, false);

            TextView tvNoData = rootView.findViewById(R.id.tvNoData);
            this.recyclerView = rootView.findViewById(R.id.main_recycler);
            this.postLayout = rootView.findViewById(R.id.open_profile);
            SharedPreferences preferences = this.getContext().getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
            String uid = preferences.getString("UID", "");
            // DummyUser loses the post entry area; the UID defaults to empty, so an unset UID
            // keeps it.
            if (uid.equals("DummyUser")) {
                this.postLayout.setVisibility(View.GONE);
            }
            rootView.findViewById(R.id.open_post).setOnClickListener(view -> {
                SharedPreferences prefs = this.getContext().getSharedPreferences("ADMIN_DATA", Context.MODE_PRIVATE);
                boolean publicPost = prefs.getBoolean("PUBLIC_POST", false);
                // PUBLIC_POST defaults to false, so until it is stored the button only shows a
                // snackbar.
                if (publicPost) {

                    startActivity(new Intent(this.getContext(), PostActivity.class));
                } else {
                    Snackbar.make(view, "Public posts are disabled", Snackbar.LENGTH_SHORT).show();
                }
            });
            // A view made again starts from the posts alone, with none of the earlier rows or ads.
            this.items.clear();
            this.nativeAds.clear();
            // With no posts, items stays empty and ads that load later are not inserted, since a
            // slot needs the list to be longer than its index.
            if (this.posts.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
                this.items.addAll(this.posts);
            }
            this.recyclerView.setLayoutManager(new LayoutManager(this.getContext(), RecyclerView.VERTICAL, false));
            this.adapter = new PostAdapter(this.getContext(), this.items);
            // Members do not get native ads
            if (!this.getContext().getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).getBoolean("MEMBERSHIP", false)) {
                loadNativeAds();
            }
            NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(R.id.scroll_s);
            // The scroll bar is shown unless APP_DATA holds SCROLL_BAR as false.
            nestedScrollView.setVerticalScrollBarEnabled(this.getContext().getSharedPreferences("APP_DATA", Context.MODE_PRIVATE).getBoolean("SCROLL_BAR", true));

            this.recyclerView.setAdapter(this.adapter);
            // Refreshes the whole list again a quarter second later, on the Handler of the thread
            // creating the view.
            new Handler().postDelayed(() -> LatestPostsFragment.this.adapter.notifyDataSetChanged(), 250L);
            return rootView;
        } catch (Exception e) {
            StackTraceElement[] err = e.getStackTrace();
            System.out.print(err);
            // Any exception while building the view leaves the fragment with no view.
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public FrameLayout postLayout;
    public ArrayList<PostModel> posts = new ArrayList<>();
    public PostAdapter adapter;
    public ArrayList<NativeAd> nativeAds = new ArrayList<>();
    /**
     * First ad slot index; with adInterval of 3 the slots are 1, 4, 7 and so on.
     */
    public final int adOffset = 1;
    public final int adInterval = 3;
    public NativeAdsManager nativeAdsManager;
    public final ArrayList<Object> items = new ArrayList<>();

    public final void loadNativeAds() {
        this.nativeAdsManager = new NativeAdsManager(this.getContext(), "NATIVE_PLACEMENT_ID", 5);
        this.nativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {

                // Ads are numbered by their order in this loop, so the i-th ad goes to slot i.
                int count = nativeAdsManager.getUniqueNativeAdCount();
                for (int i = 0; i < count; i++) {
                    NativeAd ad = nativeAdsManager.nextNativeAd();
                    insertAdsInMenuItems(ad, i);
                }
            }

            @Override
            public void onAdError(AdError adError) {
            }
        });

        this.nativeAdsManager.loadAds();
    }

    private void insertAdsInMenuItems(NativeAd ad, int adPos) {
        try {
            // If slot adPos already holds an ad, its views are unregistered and the row at that
            // slot's position is removed from items before the new ad goes in.
            if (this.nativeAds.size() > adPos && this.nativeAds.get(adPos) != null) {
                this.nativeAds.get(adPos).unregisterView();
                this.items.remove(this.adOffset + (this.adInterval * adPos));
                this.nativeAds.remove(adPos);
                this.adapter.notifyDataSetChanged();
            }
            this.nativeAds.add(adPos, ad);
            // Positions count rows already in items, ads included. With posts P0 to P5, ad 0 goes
            // to index 1 giving P0 A0 P1 P2 P3 P4 P5, then ad 1 to index 4 giving P0 A0 P1 P2 A1
            // P3 P4 P5, so two posts fall between ads. A slot past the end is skipped, though the
            // ad stays in nativeAds.
            if (this.items.size() > this.adOffset + (this.adInterval * adPos)) {
                this.items.add(this.adOffset + (this.adInterval * adPos), ad);
                this.adapter.notifyItemInserted(this.adOffset + (this.adInterval * adPos));
            }
        } catch (Exception e) {
            // A failed slot is skipped
        }
    }
}
