// Stand-in for Glide's RequestBuilder under its obf name c.c.a.h_2 (every builder made is one): obf f(strategy), w(view).
package c.c.a;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import c.c.a.m.u.k_2;
import com.bumptech.glide.RequestBuilder;

public class h_2 extends RequestBuilder<Drawable> {
    public h_2() {
    }

    @Override
    public h_2 g() {
        super.g();
        return this;
    }

    @Override
    public h_2 c() {
        super.c();
        return this;
    }

    /** Same as diskCacheStrategy(strategy). */
    public h_2 f(k_2 strategy) {
        diskCacheStrategy(strategy);
        return this;
    }

    /** Same as into(view). */
    public void w(ImageView view) {
        into(view);
    }
}
