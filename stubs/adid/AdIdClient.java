// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package adid;

import android.content.Context;
import java.io.IOException;

public final class AdIdClient {
    /** No advertising id is available here. */
    public static AdInfo getInfo(Context context) throws IOException, errors.ExceptionWrapper {
        return new AdInfo();
    }

    public static final class AdInfo {
        public String id;
        public boolean limited;
    }
}
