// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package s5;

import android.os.Handler;
import android.os.Looper;

public class k1_2 {
    public Handler b = new Handler(Looper.getMainLooper());
    public p_2 e;
}
