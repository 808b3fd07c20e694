// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package ads.render;

import com.google.android.gms.internal.ads.jx0;

public final class TimingLog {
    public static void log(jx0 listener, String key, long millis) {
    }
}
