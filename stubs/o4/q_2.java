// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package o4;

import android.content.Context;

public final class q_2 {
    /** No remote module can be loaded here. */
    public static Object a(Context context, String className, m4.e creator) throws p_2 {
        throw new p_2();
    }
}
