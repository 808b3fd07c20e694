// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package g5;

import android.content.Context;

public final class l_2 {
    public static void d(Context context) {
    }
}
