// Stand-in for the Kotlin runtime's null and equality checks (obf l.o.b.d, kotlin.jvm.internal.Intrinsics): hands on to kotlin-stdlib.
package l.o.b;

import kotlin.jvm.internal.Intrinsics;

public final class d {
    private d() {
    }

    /** Equality of two possibly null values. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws NullPointerException when an expression's value is null. */
    public static void b(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Always throws NullPointerException (a !! on null). */
    public static void e() {
        Intrinsics.throwJavaNpe();
    }

    /** Always throws NullPointerException for the null parameter of that name. */
    public static void f(String parameter) {
        Intrinsics.checkNotNullParameter(null, parameter);
    }

    /** Always throws UninitializedPropertyAccessException for the property of that name. */
    public static void g(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
