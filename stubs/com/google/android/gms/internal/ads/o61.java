// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

public class o61 {
    public o61(Object a, Object f, c80 holder, ik1 response, nb0 webView, p61.Spec spec, boolean h, Object g, Object i) {
    }
}
