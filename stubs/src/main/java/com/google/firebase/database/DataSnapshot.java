// Stand-in for Firebase Realtime Database's DataSnapshot: an immutable copy of the value at one
// key; obf name c.d.c.o.a, whose methods it inherits.
package com.google.firebase.database;

import c.d.c.o.a;
import c.d.c.o.x.Repo;

public class DataSnapshot extends a {
    /** A snapshot of value (copied, in the stored form) under key. */
    public DataSnapshot(String key, Object value) {
        super(key, Repo.normalize(value, System.currentTimeMillis()));
    }

    public DataSnapshot child(String path) {
        return (DataSnapshot) a(path);
    }

    public boolean exists() {
        return b();
    }

    /** The children in key order. */
    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        return (Iterable<DataSnapshot>) (Iterable<?>) c();
    }

    public long getChildrenCount() {
        return d();
    }

    public String getKey() {
        return e();
    }

    /** String, Long, Double, Boolean, a Map in key order, or null. */
    public Object getValue() {
        return f();
    }
}
