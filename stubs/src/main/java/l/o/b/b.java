// Stand-in for the Kotlin runtime's constructor marker (obf l.o.b.b, kotlin.jvm.internal.DefaultConstructorMarker): only ever passed as null.
package l.o.b;

public final class b {
    private b() {
    }
}
