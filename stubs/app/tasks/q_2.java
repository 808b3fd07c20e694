// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package app.tasks;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import java.util.concurrent.Executor;

public class q_2 {
    public Context j;
    public Executor n_2;

    public Object v4(Context context, Object h, Object i, Object j, Object k, Bundle extras) {
        return null;
    }

    public g7.a_2 w4(String function) {
        return new g7.a_2();
    }

    public static Object C4(Uri uri, String key, String value) {
        return uri.buildUpon().appendQueryParameter(key, value).build();
    }
}
