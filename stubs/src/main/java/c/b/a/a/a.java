// Stand-in for the Kotlin string-concatenation helper (obf c.b.a.a.a): hands on to kotlin-stdlib.
package c.b.a.a;

import kotlin.jvm.internal.Intrinsics;

public final class a {
    private a() {
    }

    /** Joins two strings (null reads as "null"). */
    public static String h(String first, String second) {
        return Intrinsics.stringPlus(first, second);
    }
}
