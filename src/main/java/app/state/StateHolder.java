/*
 * Holds two static, process-wide int indexes shared by all callers, each starting at -1.
 */
package app.state;

import java.util.ArrayList;

public final class StateHolder {
    public static int currentIndex;
    public static int lastIndex;
    public static final StateHolder empty = null;

    static {
        currentIndex = -1;
        lastIndex = -1;
        new ArrayList<>();
    }

    public StateHolder() {
    }
}
