// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

public class j70 {
    public final String e;
    public long f;

    public j70(String json, long updated) {
        this.e = json;
        this.f = updated;
    }
}
