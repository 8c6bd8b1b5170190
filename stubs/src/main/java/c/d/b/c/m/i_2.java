// Stand-in for Play services' Task under its obfuscated name: the one concrete Task class, so a
// Task can always be cast to it. r() is isSuccessful(), m() is getException().
package c.d.b.c.m;

import com.google.android.gms.tasks.Task;

public class i_2<TResult> extends Task<TResult> {
    /** A failed task when exception is non-null; see com.google.android.gms.tasks.Tasks. */
    public i_2(TResult result, Exception exception) {
        super(result, exception);
    }

    public final boolean r() {
        return isSuccessful();
    }

    public final Exception m() {
        return getException();
    }
}
