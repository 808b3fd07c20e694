// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class p61 extends x41 {
    public Object a;
    public Factory b;
    public ComponentFactory c;
    public Spec d;
    public Executor e;
    public Object f;
    public Object g;
    public boolean h;
    public Object i;
    public Timing j;

    public interface Factory {
        nb0 a(adclient.AdSpec spec, ik1 response, kk1 transaction);
    }

    public interface ComponentFactory {
        ve0 c(te0 params, kq0 module);
    }

    public static class Spec {
        public adclient.AdSpec e;
    }

    public static class Timing {
        public Object c;
    }
}
