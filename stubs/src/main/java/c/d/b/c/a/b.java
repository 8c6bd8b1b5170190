// Stand-in for Google Mobile Ads' AdListener (obf c.d.b.c.a.b); obf a() is "the ad was closed".
package c.d.b.c.a;

public abstract class b {
    public void a() {
    }
}
