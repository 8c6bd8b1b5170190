// Stand-in for Firebase Realtime Database's snapshot children iterable (obf c.d.c.o.a$a, a
// top-level class): what a.c() / DataSnapshot.getChildren() return.
package c.d.c.o;

import java.util.Iterator;
import java.util.List;

public final class a$a implements Iterable<a> {
    final List<a> children;

    a$a(List<a> children) {
        this.children = children;
    }

    @Override
    public Iterator<a> iterator() {
        return new a$a$a(this);
    }
}
