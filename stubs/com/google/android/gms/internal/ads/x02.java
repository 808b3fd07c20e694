// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class x02 {
    public static future.FutureResult w(Object value) {
        return new future.FutureResult();
    }

    public static future.FutureResult y(Object future, Object function, Executor executor) {
        return new future.FutureResult();
    }

    public static g7.a_2 x(l11 callable, Executor executor) {
        return new g7.a_2();
    }

    public static xz1 v(Object future, Class<?> exceptionType, Object fallback, Executor executor) {
        return new xz1();
    }

    public static g7.a_2 z(Object future, qz0 function, Executor executor) {
        return new g7.a_2();
    }
}
