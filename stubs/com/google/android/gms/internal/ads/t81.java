// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class t81 extends x41 {
    public Object a;
    public p61.Factory b;
    public ComponentFactory c;
    public p61.Spec d;
    public Executor e;
    public Object f;
    public Object g;
    public boolean h;
    public Object i;
    public p61.Timing j;

    public interface ComponentFactory {
        bf0 c(te0 params, vv0 module);
    }
}
