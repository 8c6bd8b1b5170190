// Stand-in for Play services' OnCompleteListener under its obfuscated name: a(task) is
// onComplete(task), with the task seen as obf i_2.
package c.d.b.c.m;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface d<TResult> extends OnCompleteListener<TResult> {
    void a(i_2<TResult> task);

    @Override
    default void onComplete(Task<TResult> task) {
        a((i_2<TResult>) task);
    }
}
