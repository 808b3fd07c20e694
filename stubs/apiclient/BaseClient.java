// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package apiclient;

import android.content.Context;
import android.os.Looper;

public abstract class BaseClient {
    public BaseClient(Context context, Looper looper, int id, ConnectionCallback connectionCallback, FailureCallback failureCallback) {
    }

    public interface ConnectionCallback {
    }

    public interface FailureCallback {
    }
}
