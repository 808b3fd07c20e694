// Stand-in for the mobile ads SDK's initializer (served by no registry): the start runs where it
// is called and marks itself done.
package k4;

import android.content.Context;
import android.os.RemoteException;

public final class x2_2 {
    private static final x2_2 instance = new x2_2();
    public final Object a = new Object();
    /** Set while a start is running. */
    public boolean c;
    /** Set once the start has finished. */
    public boolean d;
    public final Object e = new Object();
    public final Manager f = new Manager();

    public static x2_2 d() {
        return instance;
    }

    /** Makes sure the settings manager exists; this one always does. */
    public void c(Context context) {
    }

    /** Finishes the start. */
    public void b(Context context) {
        synchronized (a) {
            c = false;
            d = true;
        }
    }

    public static final class Manager {
        public void U3(Object initializationListener) throws RemoteException {
        }

        public void j3(Object adapterCreator) throws RemoteException {
        }
    }
}
