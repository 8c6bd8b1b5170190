// Stand-in for AndroidX's FragmentTransaction: replace(container, fragment) and an asynchronous commit on the main looper.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Integer> ids = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private boolean committed;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        // A container id of 0 is not refused here, though AndroidX throws for it. It fails only
        // later, when run finds no view for that id.
        if (fragment == null) {
            throw new IllegalArgumentException("Must use non-null fragment");
        }
        ids.add(containerViewId);
        fragments.add(fragment);
        return this;
    }

    /** Schedules the replacements on the main looper, as the real commit does. */
    public int commit() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        new Handler(Looper.getMainLooper()).post(() -> manager.run(ids, fragments));
        return -1;
    }
}
