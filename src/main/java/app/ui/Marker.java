/*
 * Declares a source-only annotation, dropped at compile time, carrying a singleton Sentinel
 * default constant.
 */
package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Marker {
    Sentinel defaultMarker = Sentinel.INSTANCE;

    final class Sentinel {
        public static final Sentinel INSTANCE = new Sentinel();
    }
}
