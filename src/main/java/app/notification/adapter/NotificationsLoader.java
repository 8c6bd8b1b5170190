/*
 * Turns a notifications snapshot into the list a NotificationsActivity shows. Each child is read
 * as a NotificationsNewData and appended to the activity's items list, and then the whole list is
 * reversed. A new NotificationAdapter over items is then attached with a vertical LayoutManager
 * before the progress bar is hidden. NativeAdsListener inserts ads into this same items list and
 * notifies activity.adapter, so ads that land inside the list need this adapter set first.
 */
package app.notification.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.DataCallback;

import com.google.firebase.database.DataSnapshot;
import com.obmenex.mahakumbh.Model.NotificationsNewData;
import com.obmenex.mahakumbh.activity.LayoutManager;
import com.obmenex.mahakumbh.activity.NotificationsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsLoader implements DataCallback {
    public final NotificationsActivity activity;

    @Override
    public void onResult(int id, DataSnapshot data) {
        // With no notifications yet nothing is attached, and only the progress bar is hidden.
        if (data.exists()) {
            Iterable<DataSnapshot> children = data.getChildren();
            Intrinsics.checkNotNullExpressionValue(children, "data.children");
            Iterator<DataSnapshot> iterator = children.iterator();

            while (iterator.hasNext()) {
                DataSnapshot child = iterator.next();

                NotificationsActivity owner = this.activity;
                // getValue maps the child's fields onto NotificationsNewData; a null result
                // throws, leaving children read earlier already appended.
                NotificationsNewData notification = child.getValue(NotificationsNewData.class);

                if (notification == null) {
                    Intrinsics.throwJavaNpe();
                    throw null;
                }
                // Entries are appended, not replaced, so rows from any earlier call stay in the
                // list.
                owner.items.add(notification);
            }

            // newest notifications first
            ArrayList<Object> items = this.activity.items;
            if (items == null) {
                Intrinsics.checkNotNullParameter(items, "$this$reverse");
                throw null;
            }
            // Reversal covers the whole list, earlier rows included: children A, B, C appended to
            // an empty list end up as C, B, A.
            Collections.reverse(items);
            NotificationsActivity current = this.activity;
            RecyclerView list = current.recyclerView;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            } else {


                list.setLayoutManager(new LayoutManager(current, RecyclerView.VERTICAL, false));
                current = this.activity;
                // The adapter is built over items itself, the same list NativeAdsListener later
                // edits.
                current.adapter = new NotificationAdapter(current, current.items);

                current = this.activity;
                list = current.recyclerView;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                } else {

                    NotificationAdapter adapter = current.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    } else {


                        list.setAdapter(adapter);
                        current = this.activity;
                        ProgressBar progress = current.progress;
                        if (progress == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progress");
                            throw null;
                        } else {


                            progress.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            this.activity.progress.setVisibility(View.GONE);
        }
    }

    public NotificationsLoader(NotificationsActivity activity) {
        this.activity = activity;
    }
}
