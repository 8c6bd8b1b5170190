// Stand-in for Glide's RequestManager under its obf name c.c.a.i_2: l(model) loads, i() an empty request.
package c.c.a;

import android.content.Context;

import com.bumptech.glide.RequestManager;

public class i_2 extends RequestManager {
    public i_2(Context context) {
        super(context);
    }

    @Override
    public h_2 asDrawable() {
        return new h_2();
    }

    /** A request with no model yet. */
    public h_2 i() {
        return asDrawable();
    }

    /** Same as load(model). */
    public h_2 l(Object model) {
        return (h_2) load(model);
    }
}
