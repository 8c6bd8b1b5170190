// Stand-in for Firebase Realtime Database's ValueEventListener (obf c.d.c.o.t): b(snapshot) with
// data, a(error) when cancelled. Called on the main thread, see c.d.c.o.x.Repo.
package c.d.c.o;

public interface t {
    void a(b error);

    void b(a snapshot);
}
