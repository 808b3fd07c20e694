// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public final class qp1 {
    public static void b(WebView view, String script) {
        view.evaluateJavascript(script, null);
    }
}
