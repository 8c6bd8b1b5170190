// Stand-in for Firebase Realtime Database's ServerValue: TIMESTAMP is stored as the write's epoch
// milliseconds (a Long).
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public final class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerValue() {
    }
}
