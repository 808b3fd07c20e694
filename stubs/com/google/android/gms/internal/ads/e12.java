// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class e12 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
