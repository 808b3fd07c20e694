// Stand-in for the mobile ads SDK's task that finishes its start on another thread (served by no
// registry).
package k4;

import android.content.Context;

public final class u2_2 implements Runnable {
    public final x2_2 initializer;
    public final Context context;

    public u2_2(x2_2 initializer, Context context) {
        this.initializer = initializer;
        this.context = context;
    }

    /** The consent form preload of the consent SDK hands its loader and form here. */
    public u2_2(s5.p_2 formLoader, s5.m_2 form) {
        this.initializer = null;
        this.context = null;
    }

    /** Finishes the start on the thread that runs this. */
    @Override
    public void run() {
        if (initializer != null) {
            initializer.b(context);
        }
    }
}
