/*
 * Reads Firebase Realtime Database locations and hands each snapshot to the single DataCallback
 * given at construction. fetch keeps its listener attached, so the callback runs with the caller's
 * index on the first read and again after every later change at that reference. load reads once
 * and reports id 0. A cancelled read only logs its message at ASSERT priority under the tag "Data
 * Error" and never reaches the callback.
 */
package app.data;

import android.util.Log;

import app.callback.DataCallback;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class DataLoader {
    public final DataCallback callback;

    /**
     * index is passed back untouched, so one callback can tell results from several references
     * apart; a null reference throws before any listener exists.
     */
    public final void fetch(DatabaseReference data, int index) {
        if (data == null) {
            Intrinsics.checkNotNullParameter(data, "data");
            throw null;
        }

        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError p0) {
                if (p0 == null) {
                    Intrinsics.checkNotNullParameter(p0, "p0");
                    throw null;
                }
                Log.println(Log.ASSERT, "Data Error", p0.getMessage());
            }

            @Override
            public void onDataChange(DataSnapshot p0) {
                if (p0 == null) {
                    Intrinsics.checkNotNullParameter(p0, "p0");
                    throw null;
                }
                DataLoader.this.callback.onResult(index, p0);
            }
        };
        data.addValueEventListener(listener);
    }

    public final void load(DatabaseReference data) {
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError p0) {
                if (p0 == null) {
                    Intrinsics.checkNotNullParameter(p0, "p0");
                    throw null;
                }
                Log.println(Log.ASSERT, "Data Error", p0.getMessage());
            }

            @Override
            public void onDataChange(DataSnapshot p0) {
                if (p0 == null) {
                    Intrinsics.checkNotNullParameter(p0, "p0");
                    throw null;
                }
                DataLoader.this.callback.onResult(0, p0);
            }
        };
        // The single-value listener detaches after its first event, so later changes at this
        // reference are not delivered.
        data.addListenerForSingleValueEvent(listener);
    }

    public DataLoader(DataCallback callback) {
        this.callback = callback;
    }
}
