// Stand-in for the mobile ads SDK's task that finishes its start on another thread (served by no
// registry).
package k4;

import android.content.Context;

public final class v2_2 implements Runnable {
    public final x2_2 initializer;
    public final Context context;

    public v2_2(x2_2 initializer, Context context) {
        this.initializer = initializer;
        this.context = context;
    }

    /** Finishes the start on the thread that runs this. */
    @Override
    public void run() {
        if (initializer != null) {
            initializer.b(context);
        }
    }
}
