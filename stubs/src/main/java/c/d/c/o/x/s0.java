// Stand-in for Firebase Realtime Database's value-event registration (obf c.d.c.o.x.s0): what
// e_2.a(s0) registers as a lasting listener, see Repo.
package c.d.c.o.x;

import c.d.c.o.t;

public final class s0 {
    public final Repo repo;
    public final t listener;
    public final String path;

    /** repo and path as a reference gives them: ref.a_5 and ref.c(). */
    public s0(Repo repo, t listener, String path) {
        this.repo = repo;
        this.listener = listener;
        this.path = path;
    }
}
