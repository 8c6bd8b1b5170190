// Stand-in for kotlin.NoWhenBranchMatchedException (obf l.c_2).
package l;

import kotlin.NoWhenBranchMatchedException;

public class c_2 extends NoWhenBranchMatchedException {
    public c_2() {
        super();
    }
}
