// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

public final class hw0 {
    public static g7.a_2 b(nb0 webView, Object adHtml, String adUrl, Object timing) {
        return new g7.a_2();
    }
}
