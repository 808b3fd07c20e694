// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

public class lf0 implements Runnable {
    public final Runnable task;

    public lf0(int kind, mf0 owner, Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
