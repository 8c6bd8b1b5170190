// Stand-in for Firebase Realtime Database's DatabaseReference: a path in the in-memory tree
// (c.d.c.o.x.Repo); obf name c.d.c.o.e_2, whose methods it inherits.
package com.google.firebase.database;

import c.d.c.o.b;
import c.d.c.o.e_2;
import c.d.c.o.t;
import c.d.c.o.x.Repo;

import java.util.Objects;

public class DatabaseReference extends e_2 {
    public DatabaseReference(Repo repo, String path) {
        super(repo, path);
    }

    public DatabaseReference child(String path) {
        return (DatabaseReference) e(path);
    }

    /** A child under a new unique key; keys pushed later sort after it. Writes nothing. */
    public DatabaseReference push() {
        return child(a_5.pushKey());
    }

    /** The last key of the path, null for the root. */
    public String getKey() {
        return Repo.keyOf(c());
    }

    /** Stores value here (null removes it); ServerValue.TIMESTAMP becomes the write's time. */
    public void setValue(Object value) {
        i(value);
    }

    public void removeValue() {
        h();
    }

    /** Called later on the main thread with the value, then after each change, until removed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Objects.requireNonNull(listener, "listener must not be null");
        a_5.addLasting(c(), wrap(listener), listener);
        return listener;
    }

    /** Called once, later, on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Objects.requireNonNull(listener, "listener must not be null");
        b(wrap(listener));
    }

    /** Removes the listener added at this path; none of its calls come after this. */
    public void removeEventListener(ValueEventListener listener) {
        Objects.requireNonNull(listener, "listener must not be null");
        a_5.removeLasting(c(), listener);
    }

    @Override
    public String toString() {
        return "DatabaseReference(/" + c() + ")";
    }

    private static t wrap(ValueEventListener listener) {
        return new t() {
            @Override
            public void a(b error) {
                listener.onCancelled((DatabaseError) error);
            }

            @Override
            public void b(c.d.c.o.a snapshot) {
                listener.onDataChange((DataSnapshot) snapshot);
            }
        };
    }
}
