// Stand-in for AndroidX's Fragment: a view made by onCreateView for a host activity.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * There is no onAttach, onCreate, onViewCreated or getArguments here. AndroidX's Fragment has them
 * and runs those callbacks around onCreateView.
 */
public class Fragment {
    FragmentActivity activity;
    View view;

    public Fragment() {
    }

    /** Makes the fragment's view; the default makes none. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The view is going away. */
    public void onDestroyView() {
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    /** The host activity, or null before the fragment is attached. */
    public Context getContext() {
        return activity;
    }

    public final Resources getResources() {
        return requireActivity().getResources();
    }

    /** Through the host activity. */
    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    /** The view made by onCreateView, while it is shown. */
    public View getView() {
        return view;
    }

    private FragmentActivity requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    void destroyView() {
        onDestroyView();
        View old = view;
        view = null;
        if (old != null) {
            ViewParent parent = old.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(old);
            }
        }
    }
}
