// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package t5;

import android.content.Context;
import android.os.Bundle;

public final class h0_2 {
    public static volatile h0_2 i;
    public final m4.m_2 d = new m4.m_2();

    public h0_2(Context context, String appId, Bundle settings) {
    }
}
