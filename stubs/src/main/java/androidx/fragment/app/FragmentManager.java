// Stand-in for AndroidX's FragmentManager: one fragment per container, replaced by a committed transaction.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FragmentManager {
    private final FragmentActivity activity;
    private final Map<Integer, Fragment> shown = new LinkedHashMap<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** The fragment last put into the container with that id, or null. */
    public Fragment findFragmentById(int containerId) {
        return shown.get(containerId);
    }

    /** Runs a committed transaction's replacements (on the main thread). */
    void run(List<Integer> ids, List<Fragment> fragments) {
        if (activity.isDestroyed()) {
            return;
        }
        for (int n = 0; n < ids.size(); n++) {
            int containerId = ids.get(n);
            Fragment fragment = fragments.get(n);
            View found = activity.findViewById(containerId);
            if (!(found instanceof ViewGroup)) {
                throw new IllegalArgumentException("No view found for id 0x"
                        + Integer.toHexString(containerId) + " for fragment " + fragment);
            }
            ViewGroup container = (ViewGroup) found;
            Fragment previous = shown.remove(containerId);
            if (previous != null) {
                previous.destroyView();
            }
            fragment.activity = activity;
            // savedInstanceState is always null here. AndroidX passes the saved Bundle when a
            // fragment's state is restored.
            View view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
            fragment.view = view;
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                container.addView(view);
            }
            shown.put(containerId, fragment);
        }
    }

    void destroyViews() {
        for (Fragment fragment : new ArrayList<>(shown.values())) {
            fragment.destroyView();
        }
        shown.clear();
    }
}
