// Stand-in for Google Mobile Ads' AdRequest and its Builder (obf builder: c.d.b.c.a.d.a).
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
