// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

public final class sq {
    public static final sq a = new sq();
    public static final sq b = new sq();
    public static final sq j = new sq();

    /** Every switch here reads off. */
    public Object c() {
        return Boolean.FALSE;
    }
}
