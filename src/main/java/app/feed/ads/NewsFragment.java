/*
 * Lists the posts whose category is "News" in a vertical RecyclerView and shows the tvNoData text
 * when there are none. onCreateView rebuilds newsItems from posts, gives that list to a fresh
 * PostAdapter and, unless the user is a member, starts a NativeAdsManager load. NewsAdsListener
 * then inserts the ads straight into newsItems through this fragment's public fields.
 */
package app.feed.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.comments.PostAdapter;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.obmenex.mahakumbh.Model.PostModel;
import com.obmenex.mahakumbh.R;
import com.obmenex.mahakumbh.activity.LayoutManager;

import java.util.ArrayList;

public final class NewsFragment extends Fragment {
    public PostAdapter adapter;
    /**
     * Ad i lands at index 1 + 2i, counted after earlier ads are in place, so there is one post
     * between consecutive ads.
     */
    public final int adOffset = 1;
    public final int adSpacing = 2;
    /**
     * Mixed list of PostModel and NativeAd entries. The adapter and NewsAdsListener share this one
     * object.
     */
    public final ArrayList<Object> newsItems = new ArrayList<>();
    public NativeAdsManager nativeAdsManager;
    /**
     * Ad i is kept at index i so that a later load can find and replace it.
     */
    public ArrayList<NativeAd> nativeAds = new ArrayList<>();
    /**
     * Read only in onCreateView, so it has to be set before the view is built.
     */
    public ArrayList<PostModel> posts = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_extra, viewGroup, false);

        TextView textView = (TextView) view.findViewById(R.id.tvNoData);
        // A view made again starts from the posts alone, with none of the earlier rows or ads.
        newsItems.clear();
        nativeAds.clear();
        for (PostModel postModel : posts) {
            String category = postModel.getCategory();
            // Exact, case-sensitive match on "News".
            if (category.equals("News")) {
                newsItems.add(postModel);
            }
        }
        if (newsItems.size() == 0) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        View findViewById = view.findViewById(R.id.main_recycler);
        RecyclerView recyclerView = (RecyclerView) findViewById;
        this.recyclerView = recyclerView;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            recyclerView.setLayoutManager(new LayoutManager(activity, RecyclerView.VERTICAL, false));
            FragmentActivity activity2 = getActivity();
            if (activity2 != null) {
                this.adapter = new PostAdapter(activity2, newsItems);
                FragmentActivity activity3 = getActivity();
                if (activity3 != null) {
                    // Mode 0 is MODE_PRIVATE. The scroll bar defaults to shown when "SCROLL_BAR"
                    // is not stored.
                    recyclerView.setVerticalScrollBarEnabled(activity3.getSharedPreferences("APP_DATA", 0).getBoolean("SCROLL_BAR", true));
                    recyclerView.setAdapter(adapter);
                    FragmentActivity activity4 = getActivity();
                    if (activity4 != null) {
                        // Members skip ad loading entirely. A missing "MEMBERSHIP" value counts as
                        // not a member.
                        if (!activity4.getSharedPreferences("USER_DATA", 0).getBoolean("MEMBERSHIP", false)) {
                            FragmentActivity activity5 = getActivity();
                            if (activity5 != null) {
                                // Requests up to 5 ads. The listener is attached before loadAds so
                                // that it receives onAdsLoaded or onAdError.
                                nativeAdsManager = new NativeAdsManager(activity5, "YOUR_PLACEMENT_ID", 5);
                                nativeAdsManager.setListener(new NewsAdsListener(this));
                                nativeAdsManager.loadAds();
                            } else {
                                throw new NullPointerException();
                            }
                        }
                        return view;
                    }
                    throw new NullPointerException();
                }
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
        // A detached fragment at any of these checks ends view creation with a
        // NullPointerException.
        throw new NullPointerException();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }

    public NewsFragment() {
    }
}
