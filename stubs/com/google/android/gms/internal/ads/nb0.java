// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface nb0 {
    void w0(Object responseData);

    void G();

    void V0(String event, sv handler);

    void a0(String function, JSONObject params);
}
