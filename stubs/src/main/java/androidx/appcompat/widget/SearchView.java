// Stand-in for AndroidX's SearchView: the framework SearchView, with AndroidX's own OnQueryTextListener.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * This stub is an android.widget.SearchView, which AndroidX's SearchView is not.
 */
public class SearchView extends android.widget.SearchView {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The framework's query callbacks are handed on to this listener. */
    public void setOnQueryTextListener(OnQueryTextListener listener) {
        if (listener == null) {
            super.setOnQueryTextListener((android.widget.SearchView.OnQueryTextListener) null);
            return;
        }
        super.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.onQueryTextSubmit(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.onQueryTextChange(newText);
            }
        });
    }

    /** Opens the field for typing. */
    @Override
    public void onActionViewExpanded() {
        // This stub only un-iconifies the field. AndroidX also clears the query text and records
        // that the view is expanded.
        setIconified(false);
    }
}
