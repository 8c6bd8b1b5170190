// Stand-in for AndroidX's FragmentActivity: an Activity that hosts fragments through its FragmentManager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private FragmentManager fragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    @Override
    protected void onDestroy() {
        // Fragments get only onDestroyView here; AndroidX also runs their onDestroy and onDetach.
        if (fragmentManager != null) {
            fragmentManager.destroyViews();
        }
        super.onDestroy();
    }
}
