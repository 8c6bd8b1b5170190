// Stand-in for AndroidX's Toolbar: the framework Toolbar, inflating the menu named by the layout attribute app:menu.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.toolbarStyle);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This stub reads only app:menu. AndroidX's Toolbar also reads app:title,
        // app:navigationIcon and other app: attributes.
        int menu = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NS, "menu", 0);
        if (menu != 0) {
            inflateMenu(menu);
        }
    }
}
