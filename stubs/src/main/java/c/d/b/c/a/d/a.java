// Stand-in for Google Mobile Ads' AdRequest.Builder under its obf name c.d.b.c.a.d.a; obf a() builds.
package c.d.b.c.a.d;

import com.google.android.gms.ads.AdRequest;

public class a extends AdRequest.Builder {
    public AdRequest a() {
        return build();
    }
}
