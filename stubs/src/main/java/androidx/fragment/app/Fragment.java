// Stand-in for AndroidX's Fragment (obf members: F onCreateView's twin, i context, d0 startActivity, t resources, H onDestroyView, I its "called" flag).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class Fragment {
    /** Set by H(): the subclass called through to the default onDestroyView. */
    public boolean I;
    FragmentActivity activity;
    View view;

    public Fragment() {
    }

    /** Makes the fragment's view; the default hands on to F. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return F(inflater, container, savedInstanceState);
    }

    /** Obf twin of onCreateView; the default makes no view. */
    public View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Obf onDestroyView: the view is going away. */
    public void H() {
        I = true;
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    /** Obf getContext: the host activity, or null before the fragment is attached. */
    public Context i() {
        return activity;
    }

    /** Obf getResources. */
    public final Resources t() {
        return requireActivity().getResources();
    }

    /** Obf startActivity, through the host activity. */
    public void d0(Intent intent) {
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
        H();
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
