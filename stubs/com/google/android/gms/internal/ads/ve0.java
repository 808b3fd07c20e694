// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface ve0 {
    Listeners n();

    Check w();

    Tracker t();

    interface Listeners {
        void c0(Object listener, Executor executor);
    }

    interface Check {
        boolean c();
    }

    interface Tracker {
        void a(nb0 webView, boolean started, Object extra, Object timing);
    }
}
