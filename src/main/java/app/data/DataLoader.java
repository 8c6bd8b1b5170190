package app.data;

import android.util.Log;

import app.callback.DataCallback;

import c.d.c.o.b;
import c.d.c.o.e_2;
import c.d.c.o.t;
import c.d.c.o.x.s0;

import kotlin.jvm.internal.Intrinsics;

public final class DataLoader {
    public final DataCallback callback;

    /**
     * The index is passed unchanged to the callback, so several fetches sharing one callback can
     * tell their results apart.
     */
    public final void fetch(e_2 data, int index) {
        if (data == null) {
            Intrinsics.checkNotNullParameter(data, "data");
            throw null;
        }

        t listener = new t() {
            @Override
            public void a(b p0) {
                if (p0 == null) {
                    Intrinsics.checkNotNullParameter(p0, "p0");
                    throw null;
                }
                // Errors are only logged at priority 7 (ASSERT); the callback is never called, so
                // a failed read yields no result.
                Log.println(7, "Data Error", p0.b);
            }

            @Override
            public void b(c.d.c.o.a p0) {
                if (p0 == null) {
                    Intrinsics.checkNotNullParameter(p0, "p0");
                    throw null;
                }
                DataLoader.this.callback.onResult(index, p0);
            }
        };
        data.a(new s0(data.a_5, listener, data.c()));
    }

    public final void load(e_2 data) {
        t listener = new t() {
            @Override
            public void a(b p0) {
                if (p0 == null) {
                    Intrinsics.checkNotNullParameter(p0, "p0");
                    throw null;
                }
                Log.println(7, "Data Error", p0.b);
            }

            @Override
            public void b(c.d.c.o.a p0) {
                if (p0 == null) {
                    Intrinsics.checkNotNullParameter(p0, "p0");
                    throw null;
                }
                // Always reports id 0, whatever was loaded.
                DataLoader.this.callback.onResult(0, p0);
            }
        };
        data.b(listener);
    }

    public DataLoader(DataCallback callback) {
        this.callback = callback;
    }
}
