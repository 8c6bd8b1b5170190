// Stand-in for Firebase Realtime Database's DataSnapshot: an immutable copy of the value at one key.
package com.google.firebase.database;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    /** The value in the stored form (see Repo.normalize), owned by this snapshot. */
    private final Object value;

    /** A snapshot of value (copied, in the stored form) under key. */
    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = Repo.normalize(value, System.currentTimeMillis());
    }

    /** The snapshot at path below this one, existing or not. */
    public DataSnapshot child(String path) {
        String[] keys = Repo.segments(path);
        String childKey = keys.length == 0 ? key : keys[keys.length - 1];
        return new DataSnapshot(childKey, Repo.valueAt(value, keys));
    }

    public boolean exists() {
        return value != null;
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /** Null for the root. */
    public String getKey() {
        return key;
    }

    /** String, Long, Double, Boolean, a Map in key order, or null. */
    public Object getValue() {
        // A node is always a Map here. Firebase's getValue() gives a List for array-like integer
        // keys, so a stored list comes back here as a Map keyed "0", "1" and so on.
        return Repo.export(value);
    }

    /** The value as an object of the class, its public fields set by key (see CustomClassMapper). */
    public <T> T getValue(Class<T> valueType) {
        return CustomClassMapper.convertToCustomClass(getValue(), valueType);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + getValue() + " }";
    }
}
