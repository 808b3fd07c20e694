// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package o4;

import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public final class g_2 {
    /** Copies every key of the source into the target. */
    public static void k(JSONObject target, JSONObject source) throws JSONException {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            target.put(key, source.get(key));
        }
    }
}
