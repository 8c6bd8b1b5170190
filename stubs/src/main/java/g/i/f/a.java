// Stand-in for AndroidX's ContextCompat under its obf name g.i.f.a: d(Context, int) is getDrawable.
package g.i.f;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class a extends ContextCompat {
    protected a() {
    }

    public static Drawable d(Context context, int id) {
        return getDrawable(context, id);
    }
}
