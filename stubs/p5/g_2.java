// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package p5;

import android.content.Context;

public class g_2 {
    public Context a;

    public static void b(Context context) {
    }
}
