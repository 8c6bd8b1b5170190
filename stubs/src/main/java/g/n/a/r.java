// Stand-in for AndroidX's fragment pager adapter (obf g.n.a.r): keeps the fragment manager it was given.
package g.n.a;

public class r {
    public final j_2 manager;

    public r(j_2 manager) {
        this.manager = manager;
    }
}
