// Stand-in for Firebase Realtime Database's DatabaseReference (obf c.d.c.o.e_2): a path in the
// in-memory tree (c.d.c.o.x.Repo). Every reference made is a DatabaseReference, the real name.
package c.d.c.o;

import c.d.c.o.x.Repo;
import c.d.c.o.x.s0;

import com.google.firebase.database.DatabaseReference;

public class e_2 {
    /** The tree this reference points into. */
    public final Repo a_5;
    private final String path;

    protected e_2(Repo repo, String path) {
        this.a_5 = repo;
        this.path = path;
    }

    /** The path, keys separated by '/', "" for the root. */
    public String c() {
        return path;
    }

    /** child(path). */
    public e_2 e(String path) {
        return new DatabaseReference(a_5, Repo.join(this.path, path));
    }

    /** setValue(value): null removes. */
    public void i(Object value) {
        a_5.setValue(path, value);
    }

    /** removeValue(). */
    public void h() {
        a_5.setValue(path, null);
    }

    /** One read: listener.b(snapshot) once, later, on the main thread. */
    public void b(t listener) {
        a_5.readOnce(path, listener);
    }

    /** A lasting listener, built as new s0(ref.a_5, listener, ref.c()). */
    public void a(s0 registration) {
        registration.repo.addLasting(registration.path, registration.listener, registration.listener);
    }
}
