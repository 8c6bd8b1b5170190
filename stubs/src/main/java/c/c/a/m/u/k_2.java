// Stand-in for Glide's DiskCacheStrategy values under the obf name c.c.a.m.u.k_2: c_4 automatic, a_5 none.
package c.c.a.m.u;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class k_2 implements DiskCacheStrategy {
    public static final k_2 c_4 = new k_2("AUTOMATIC");
    public static final k_2 a_5 = new k_2("NONE");

    private final String name;

    private k_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
