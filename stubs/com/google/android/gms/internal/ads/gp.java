// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class gp {
    public static final vo Y1 = new vo(Boolean.FALSE);
    public static final vo L4 = new vo(Boolean.FALSE);
    public static final vo E5 = new vo(Boolean.FALSE);
    public static final vo G5 = new vo(Boolean.FALSE);
    public static final vo F5 = new vo(Boolean.FALSE);
    public static final vo j8 = new vo(Boolean.FALSE);
    public static final vo I4 = new vo(Boolean.FALSE);
    public static final vo T4 = new vo(Boolean.FALSE);
    public static final vo za = new vo(Boolean.FALSE);
    public static final vo nb = new vo(Boolean.FALSE);
    public static final vo r0 = new vo(Boolean.FALSE);
    public static final vo g0 = new vo(Boolean.FALSE);
    public static final vo n0 = new vo(Boolean.FALSE);
    public static final vo ya = new vo(Boolean.FALSE);
    public static final vo E8 = new vo(0L);
    public static final vo e0 = new vo(0L);

    /** Loads the flags; every flag keeps its default here. */
    public static void a(Context context) {
    }
}
