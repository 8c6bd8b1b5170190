// Stand-in for Firebase Realtime Database's node (obf package c.d.c.o.x.z0): one immutable stored
// value, read as snapshot.a_5.f.getValue().
package c.d.c.o.x.z0;

import c.d.c.o.x.Repo;

public final class Node {
    private final Object value;

    /** value in the stored form (see Repo.normalize), not shared with the tree. */
    public Node(Object value) {
        this.value = value;
    }

    /** The same as DataSnapshot.getValue(): a leaf, a Map in key order, or null. */
    public Object getValue() {
        return Repo.export(value);
    }
}
