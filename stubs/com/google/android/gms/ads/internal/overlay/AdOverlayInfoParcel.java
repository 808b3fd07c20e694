// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.ads.internal.overlay;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdOverlayInfoParcel {
    public static final Map<Long, Object> G = new ConcurrentHashMap<>();
    public long E;
}
