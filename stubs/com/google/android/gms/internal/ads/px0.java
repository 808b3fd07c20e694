// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class px0 {
    public final Map<String, String> a = new ConcurrentHashMap<>();

    public void a(Map<?, ?> event, boolean immediately) {
    }
}
