// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

import java.util.List;

public class g30 {
    public final List<?> i;
    public final boolean h;

    public g30(List<?> templates, boolean enabled) {
        this.i = templates;
        this.h = enabled;
    }
}
