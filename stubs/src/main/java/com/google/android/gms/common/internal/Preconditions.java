// Stand-in for Play services' Preconditions: checkNotEmpty refuses a null or empty string.
package com.google.android.gms.common.internal;

public final class Preconditions {
    private Preconditions() {
    }

    /** The string itself; IllegalArgumentException when it is null or empty. */
    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
