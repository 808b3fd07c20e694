// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

public class az0 {
    public long q;
    public String o = "{}";
    public boolean s;
    public Object p;
    public long w;

    public boolean f() {
        return false;
    }
}
