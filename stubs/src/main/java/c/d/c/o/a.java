// Stand-in for Firebase Realtime Database's DataSnapshot (obf c.d.c.o.a): an immutable copy of the
// value at one key. Every snapshot made is a DataSnapshot, the real name.
package c.d.c.o;

import c.d.c.o.x.Repo;
import c.d.c.o.x.z0.IndexedNode;
import c.d.c.o.x.z0.Node;

import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class a {
    /** a_5.f.getValue() is getValue(). */
    public final IndexedNode a_5;
    private final String key;
    private final Object value;

    /** value in the stored form (see Repo.normalize), owned by this snapshot. */
    protected a(String key, Object value) {
        this.key = key;
        this.value = value;
        this.a_5 = new IndexedNode(new Node(value));
    }

    /** child(path): the snapshot at path below this one, existing or not. */
    public a a(String path) {
        String[] keys = Repo.segments(path);
        String childKey = keys.length == 0 ? key : keys[keys.length - 1];
        return new DataSnapshot(childKey, Repo.valueAt(value, keys));
    }

    /** exists(). */
    public boolean b() {
        return value != null;
    }

    /** getChildren(): the children in key order, an a$a (walked with new a$a$a(it)). */
    public Iterable<a> c() {
        List<a> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return new a$a(children);
    }

    /** getChildrenCount(). */
    public long d() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /** getKey(): null for the root. */
    public String e() {
        return key;
    }

    /** getValue(): String, Long, Double, Boolean, a Map in key order, or null. */
    public Object f() {
        return Repo.export(value);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + f() + " }";
    }
}
