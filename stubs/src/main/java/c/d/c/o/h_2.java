// Stand-in for Firebase Realtime Database's FirebaseDatabase (obf c.d.c.o.h_2): b() the one
// instance, d(path) a reference. FirebaseDatabase is the real name; see c.d.c.o.x.Repo.
package c.d.c.o;

import c.d.c.o.x.Repo;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class h_2 {
    protected h_2() {
    }

    /** The same object as FirebaseDatabase.getInstance(). */
    public static h_2 b() {
        return FirebaseDatabase.getInstance();
    }

    /** A reference to path ('/' separates keys); it is a DatabaseReference. */
    public e_2 d(String path) {
        return new DatabaseReference(Repo.get(), Repo.join("", path));
    }
}
