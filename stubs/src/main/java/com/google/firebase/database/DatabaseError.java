// Stand-in for Firebase Realtime Database's DatabaseError; obf name c.d.c.o.b (field b, the message).
package com.google.firebase.database;

import c.d.c.o.b;

public class DatabaseError extends b {
    public DatabaseError(String message) {
        super(message);
    }

    public String getMessage() {
        return b;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + b;
    }
}
