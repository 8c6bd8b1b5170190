// Stand-in for AndroidX's ContextCompat: hands on to the framework Context.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {
    protected ContextCompat() {
    }

    public static Drawable getDrawable(Context context, int id) {
        // Needs API 21 here; AndroidX also serves older levels.
        return context.getDrawable(id);
    }
}
