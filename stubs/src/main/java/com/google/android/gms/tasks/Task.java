// Stand-in for Play services' Task: the outcome of a call that is already decided when the task is
// made (see Tasks); listeners still run later on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.Objects;
import java.util.concurrent.Executor;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    /** A failed task when exception is non-null, else a successful one holding result. */
    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /**
     * Always true, because every task here is made already finished, unlike a real task that may
     * still be pending.
     */
    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public TResult getResult() {
        if (exception != null) {
            throw new RuntimeExecutionException(exception);
        }
        return result;
    }

    /** The result, or the failure itself when it is an X; any other failure is wrapped. */
    public <X extends Throwable> TResult getResult(Class<X> type) throws X {
        if (exception != null) {
            if (type.isInstance(exception)) {
                throw type.cast(exception);
            }
            throw new RuntimeExecutionException(exception);
        }
        return result;
    }

    /** Calls the listener later on the main thread. */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    /** Calls the listener later on the main thread, unless the activity is destroyed by then. */
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        Objects.requireNonNull(activity, "activity");
        Objects.requireNonNull(listener, "listener");
        TaskExecutors.MAIN_THREAD.execute(() -> {
            // Only a destroyed activity stops the call here; the real task drops an
            // activity-scoped listener once the activity stops.
            if (!activity.isDestroyed()) {
                listener.onComplete(this);
            }
        });
        return this;
    }

    /** Hands the call of the listener to the executor. */
    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        Objects.requireNonNull(executor, "executor");
        Objects.requireNonNull(listener, "listener");
        executor.execute(() -> listener.onComplete(this));
        return this;
    }
}
