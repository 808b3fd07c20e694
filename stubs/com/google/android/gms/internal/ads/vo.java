// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

public final class vo {
    /** The value the flag reads when nothing overrides it. */
    public final Object value;

    public vo(Object value) {
        this.value = value;
    }
}
