// Stand-in for Firebase Realtime Database's DatabaseReference: a path in the in-memory tree
// (com.google.firebase.database.core.Repo).
package com.google.firebase.database;

import com.google.firebase.database.core.Repo;

import java.util.Objects;

public class DatabaseReference {
    private final Repo repo;
    /** Keys separated by '/', "" for the root. */
    private final String path;

    public DatabaseReference(Repo repo, String path) {
        this.repo = repo;
        this.path = path;
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(repo, Repo.join(this.path, path));
    }

    /** A child under a new unique key; keys pushed later sort after it. Writes nothing. */
    public DatabaseReference push() {
        return child(repo.pushKey());
    }

    /** The last key of the path, null for the root. */
    public String getKey() {
        return Repo.keyOf(path);
    }

    /** Stores value here (null removes it); ServerValue.TIMESTAMP becomes the write's time. */
    public void setValue(Object value) {
        // Returns nothing, and the write is already applied when this returns. Firebase's setValue
        // and removeValue return a Task<Void> to wait on.
        repo.setValue(path, value);
    }

    public void removeValue() {
        repo.setValue(path, null);
    }

    /** Called later on the main thread with the value, then after each change, until removed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        repo.addLasting(path, listener);
        return listener;
    }

    /** Called once, later, on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        repo.readOnce(path, listener);
    }

    /** Removes the listener added at this path; none of its calls come after this. */
    public void removeEventListener(ValueEventListener listener) {
        Objects.requireNonNull(listener, "listener must not be null");
        repo.removeLasting(path, listener);
    }

    @Override
    public String toString() {
        return "DatabaseReference(/" + path + ")";
    }
}
