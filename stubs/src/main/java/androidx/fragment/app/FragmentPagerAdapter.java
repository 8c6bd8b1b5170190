// Stand-in for AndroidX's FragmentPagerAdapter: keeps the fragment manager it was given.
package androidx.fragment.app;

/**
 * This stub is not a PagerAdapter, unlike AndroidX.
 */
public class FragmentPagerAdapter {
    public final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }
}
