// Stand-in for Glide's entry point under its obf name c.c.a.b: e(context) / f(activity) give a request manager.
package c.c.a;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;

public class b extends Glide {
    private b() {
    }

    public static i_2 e(Context context) {
        return (i_2) with(context);
    }

    public static i_2 f(Activity activity) {
        return (i_2) with(activity);
    }
}
