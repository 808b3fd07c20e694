// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

public interface b60 {
    State a();

    void V(String url, Object extra, int source);

    class State {
        public boolean m;
    }
}
