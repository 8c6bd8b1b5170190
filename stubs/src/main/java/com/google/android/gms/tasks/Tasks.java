// Stand-in for Play services' Tasks: makes finished tasks (always instances of obf c.d.b.c.m.i_2).
package com.google.android.gms.tasks;

import c.d.b.c.m.i_2;

import java.util.Objects;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new i_2<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new i_2<>(null, Objects.requireNonNull(exception, "exception"));
    }
}
