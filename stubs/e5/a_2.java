// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package e5;

import android.content.Context;
import android.os.Looper;

public final class a_2 {
    public interface c_2 {
    }

    public interface e {
    }

    public abstract static class a_3<T extends e, O extends c_2> {
        public abstract e a(Context context, Looper looper, g5.c_2 settings, c_2 options, d_2.a_2 connected, d_2.b_2 failed);
    }
}
