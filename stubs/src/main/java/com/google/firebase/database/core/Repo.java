// Stand-in for Firebase Realtime Database's repository: the one in-memory JSON-like tree of the
// process, its listeners and the delivery of their callbacks.
package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

/**
 * The tree holds String, Long, Double and Boolean leaves and TreeMap nodes (never empty: a node
 * whose last child goes away goes too). Paths are kept as "a/b/c", the root as "".
 * Writes apply at once; every callback is posted to the main looper, as the real service delivers
 * them there. Snapshots are deep copies, so later writes never change them.
 */
public final class Repo {
    private static final Repo INSTANCE = new Repo();

    /** Push keys: 8 characters of time then 12 of randomness, in an alphabet that sorts by ASCII. */
    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    /**
     * The service's key order: keys that read as 32-bit integers first, by number, then the
     * other keys as plain strings (push keys therefore sort in push order).
     */
    public static final Comparator<String> KEY_ORDER = (x, y) -> {
        Integer ix = intKey(x);
        Integer iy = intKey(y);
        if (ix != null && iy != null) return Integer.compare(ix, iy);
        if (ix != null) return -1;
        if (iy != null) return 1;
        return x.compareTo(y);
    };

    private static final class Registration {
        final String path;
        final ValueEventListener listener;
        Object lastValue;
        boolean primed;
        boolean active = true;

        Registration(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private final Object lock = new Object();
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private int generation;
    private int listenCount;
    private long lastPushTime = -1;
    private final int[] lastPushRandom = new int[12];
    private final Random random = new Random();

    private Repo() {
    }

    public static Repo get() {
        return INSTANCE;
    }

    // ---- writes ----

    /** Writes value at path (null removes it) and schedules the listeners whose data changed. */
    public void setValue(String path, Object value) {
        long now = System.currentTimeMillis();
        Object stored = normalize(value, now);
        synchronized (lock) {
            root = put(root, split(path), 0, stored);
            for (Registration r : registrations) {
                if (!r.primed || !related(r.path, path)) continue;
                Object current = normalize(valueAt(root, split(r.path)), now);
                if (Objects.equals(current, r.lastValue)) continue;
                r.lastValue = current;
                post(r, new DataSnapshot(keyOf(r.path), current), generation);
            }
        }
    }

    /** A new key that sorts after every key pushed before it in this process. */
    public String pushKey() {
        synchronized (lock) {
            long now = Math.max(System.currentTimeMillis(), lastPushTime);
            if (now == lastPushTime) {
                int i = lastPushRandom.length - 1;
                while (i >= 0 && lastPushRandom[i] == 63) {
                    lastPushRandom[i] = 0;
                    i--;
                }
                if (i >= 0) {
                    lastPushRandom[i]++;
                } else {
                    now++;
                }
            } else {
                for (int i = 0; i < lastPushRandom.length; i++) lastPushRandom[i] = random.nextInt(64);
            }
            lastPushTime = now;
            char[] key = new char[20];
            long time = now;
            for (int i = 7; i >= 0; i--) {
                key[i] = PUSH_CHARS.charAt((int) (time % 64));
                time /= 64;
            }
            for (int i = 0; i < 12; i++) key[8 + i] = PUSH_CHARS.charAt(lastPushRandom[i]);
            return new String(key);
        }
    }

    // ---- listeners ----

    /**
     * A lasting listener: called later with the value at path, then after every write that
     * changes that value, until removed.
     */
    public void addLasting(String path, ValueEventListener listener) {
        Objects.requireNonNull(listener, "listener must not be null");
        Registration r = new Registration(path, listener);
        int gen;
        synchronized (lock) {
            registrations.add(r);
            listenCount++;
            gen = generation;
        }
        // Only onDataChange is ever called here, never onCancelled. The service calls onCancelled
        // when its rules deny the read.
        new Handler(Looper.getMainLooper()).post(() -> {
            Object value;
            synchronized (lock) {
                if (gen != generation || !r.active) return;
                value = normalize(valueAt(root, split(path)), 0);
                r.lastValue = value;
                r.primed = true;
            }
            r.listener.onDataChange(new DataSnapshot(keyOf(path), value));
        });
    }

    /** Removes the lasting listener added at path; its pending calls are dropped. */
    public void removeLasting(String path, ValueEventListener listener) {
        synchronized (lock) {
            for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
                Registration r = it.next();
                if (r.listener == listener && r.path.equals(path)) {
                    r.active = false;
                    it.remove();
                }
            }
        }
    }

    /** A one-read listener: called once, later, with the value at path at that time. */
    public void readOnce(String path, ValueEventListener listener) {
        Objects.requireNonNull(listener, "listener must not be null");
        int gen;
        synchronized (lock) {
            listenCount++;
            gen = generation;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            DataSnapshot snapshot;
            synchronized (lock) {
                if (gen != generation) return;
                snapshot = new DataSnapshot(keyOf(path), valueAt(root, split(path)));
            }
            listener.onDataChange(snapshot);
        });
    }

    private void post(Registration r, DataSnapshot snapshot, int gen) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (lock) {
                if (gen != generation || !r.active) return;
            }
            r.listener.onDataChange(snapshot);
        });
    }

    // ---- test-facing ----

    /** Empties the tree, drops every listener and every callback not yet delivered. */
    public void reset() {
        synchronized (lock) {
            root = null;
            for (Registration r : registrations) r.active = false;
            registrations.clear();
            listenCount = 0;
            generation++;
        }
    }

    /** The value at path now, as getValue() would give it (null when absent). */
    public Object peek(String path) {
        synchronized (lock) {
            return export(valueAt(root, split(path)));
        }
    }

    /** How many listeners (lasting or one-read) were added since the last reset. */
    public int listenCount() {
        synchronized (lock) {
            return listenCount;
        }
    }

    // ---- paths ----

    /** The keys of a path given by a caller; '/' separates keys, empty keys are dropped. */
    public static String[] segments(String path) {
        if (path == null) throw new NullPointerException("Can't pass null for argument 'pathString'");
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (key.isEmpty()) continue;
            checkKey(key, path);
            keys.add(key);
        }
        return keys.toArray(new String[0]);
    }

    /** base (a kept path) extended by a caller's path. */
    public static String join(String base, String path) {
        StringBuilder out = new StringBuilder(base);
        for (String key : segments(path)) {
            if (out.length() > 0) out.append('/');
            out.append(key);
        }
        return out.toString();
    }

    /** The last key of a kept path, null for the root. */
    public static String keyOf(String path) {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    private static String[] split(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    private static void checkKey(String key, String where) {
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (c < 32 || c == 127 || ".#$[]".indexOf(c) >= 0) {
                throw new IllegalArgumentException("Invalid Firebase Database path or key: " + where
                        + ". Keys must not contain '.', '#', '$', '[', ']' or control characters");
            }
        }
    }

    private static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b)
                || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    private static Integer intKey(String key) {
        if (key.isEmpty() || key.length() > 11) return null;
        int start = key.charAt(0) == '-' ? 1 : 0;
        if (start == key.length()) return null;
        if (key.charAt(start) == '0' && (key.length() > start + 1 || start == 1)) return null;
        for (int i = start; i < key.length(); i++) {
            if (key.charAt(i) < '0' || key.charAt(i) > '9') return null;
        }
        long n = Long.parseLong(key);
        return n < Integer.MIN_VALUE || n > Integer.MAX_VALUE ? null : (int) n;
    }

    // ---- values ----

    /** The stored value at keys under node, or null. */
    public static Object valueAt(Object node, String[] keys) {
        for (String key : keys) {
            if (!(node instanceof TreeMap)) return null;
            node = ((TreeMap<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] keys, int i, Object value) {
        if (i == keys.length) return value;
        if (!(node instanceof TreeMap)) {
            if (value == null) return node;
            node = new TreeMap<String, Object>(KEY_ORDER);
        }
        TreeMap<String, Object> map = (TreeMap<String, Object>) node;
        Object child = put(map.get(keys[i]), keys, i + 1, value);
        if (child == null) {
            map.remove(keys[i]);
        } else {
            map.put(keys[i], child);
        }
        return map.isEmpty() ? null : map;
    }

    /**
     * A fresh stored form of a caller's value: ints become Long, floats Double, maps (and lists,
     * keyed "0", "1", ...) TreeMaps without null or empty children, ServerValue.TIMESTAMP the
     * given time, any other object a map of its public fields. Null or an empty map gives null.
     */
    public static Object normalize(Object value, long now) {
        if (value == null) return null;
        // A whole Double such as 2.0 stays a Double here. The service gives such numbers back as
        // Long.
        if (value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            // Takes the device clock at the write, where the service puts in its own server time.
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) return now;
            for (Map.Entry<?, ?> e : map.entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Map keys must be strings: " + e.getKey());
                }
                String key = (String) e.getKey();
                if (key.isEmpty() || key.contains("/")) {
                    throw new IllegalArgumentException("Invalid key: \"" + key + "\"");
                }
                checkKey(key, key);
                Object child = normalize(e.getValue(), now);
                if (child != null) out.put(key, child);
            }
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) value) {
                Object child = normalize(item, now);
                if (child != null) out.put(String.valueOf(i), child);
                i++;
            }
        } else {
            boolean anyField = false;
            // Reads only public fields, while Firebase's mapper also reads public getters. A class
            // with only getters is refused here.
            for (Field f : value.getClass().getFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                anyField = true;
                try {
                    Object child = normalize(f.get(value), now);
                    if (child != null) out.put(f.getName(), child);
                } catch (IllegalAccessException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            if (!anyField) {
                throw new IllegalArgumentException(
                        "Cannot store a value of type " + value.getClass().getName());
            }
        }
        return out.isEmpty() ? null : out;
    }

    /** What getValue() gives for a stored value: leaves as they are, nodes as LinkedHashMaps in key order. */
    public static Object export(Object value) {
        if (!(value instanceof TreeMap)) return value;
        LinkedHashMap<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((TreeMap<?, ?>) value).entrySet()) {
            out.put((String) e.getKey(), export(e.getValue()));
        }
        return out;
    }
}
