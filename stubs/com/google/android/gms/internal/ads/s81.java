// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

public class s81 {
    public s81(Object a, p61.Factory b, p61.Spec d, Object f, ik1 response, c80 holder, nb0 webView, Object g, boolean h, Object i, p61.Timing j) {
    }
}
