// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

public class to2 {
    public Player b;

    public interface Player {
        void i(qk2 item);
    }
}
