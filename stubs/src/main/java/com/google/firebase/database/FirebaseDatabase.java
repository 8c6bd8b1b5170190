// Stand-in for Firebase Realtime Database's FirebaseDatabase: one in-memory JSON-like tree per
// process (com.google.firebase.database.core.Repo).
package com.google.firebase.database;

import com.google.firebase.database.core.Repo;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        // Needs no FirebaseApp here. Firebase's getInstance() throws IllegalStateException when
        // the default FirebaseApp is not initialized.
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Repo.get(), "");
    }

    /** A reference to path ('/' separates keys). */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(Repo.get(), Repo.join("", path));
    }

    // ---- for tests (not in the real API) ----

    /** Empties the tree and drops every listener and every callback not yet delivered. */
    public static void reset() {
        Repo.get().reset();
    }

    /** The value at path now, as DataSnapshot.getValue() would give it (null when absent). */
    public static Object peek(String path) {
        return Repo.get().peek(Repo.join("", path));
    }

    /** How many listeners (lasting or one-read) were added since the last reset. */
    public static int listenCount() {
        return Repo.get().listenCount();
    }
}
