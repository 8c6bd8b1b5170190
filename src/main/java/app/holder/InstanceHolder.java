/*
 * Declares a static, initially null slot for a shared InstanceHolder.
 */
package app.holder;

public class InstanceHolder {
    public static InstanceHolder instance = null;

    public InstanceHolder() {
    }
}
