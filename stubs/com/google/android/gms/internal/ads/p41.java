// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

public final class p41 {
    public static Object i(Callable<?> callable) {
        try {
            return callable.call();
        } catch (Exception e) {
            return null;
        }
    }
}
