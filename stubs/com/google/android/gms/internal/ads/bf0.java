// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

public interface bf0 {
    yp0 p();

    ve0.Listeners n();

    ve0.Tracker s();

    ve0.Check w();
}
