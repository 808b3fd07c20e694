// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class q20 {
    public q20(Context context, d4.c_2 size, k4.q2_2 request, String adUnitId) {
    }

    /** The stand-in makes no query, so the callback hears an error. */
    public void a(app.ads.AdLoadCallback callback) {
        callback.onError("Ads are stubbed out.");
    }
}
