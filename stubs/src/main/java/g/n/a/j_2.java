// Stand-in for AndroidX's FragmentManager under its obf name g.n.a.j_2: the working manager is its subclass androidx.fragment.app.FragmentManager.
package g.n.a;

public abstract class j_2 {
    protected j_2() {
    }
}
