// Stand-in for Firebase Realtime Database's snapshot children iterator (obf c.d.c.o.a$a$a, a
// top-level class): walks an a$a in key order.
package c.d.c.o;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class a$a$a implements Iterator<a> {
    private final a$a iterable;
    private int next;

    public a$a$a(a$a iterable) {
        this.iterable = iterable;
    }

    @Override
    public boolean hasNext() {
        return next < iterable.children.size();
    }

    @Override
    public a next() {
        if (!hasNext()) throw new NoSuchElementException();
        return iterable.children.get(next++);
    }
}
