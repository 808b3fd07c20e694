// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package k4;

import android.os.Bundle;
import org.json.JSONException;
import org.json.JSONObject;

public final class s_2 {
    public static final s_2 f = new s_2();
    public final Json a = new Json();

    public static final class Json {
        public JSONObject i(Bundle bundle) throws JSONException {
            JSONObject json = new JSONObject();
            for (String key : bundle.keySet()) {
                json.put(key, String.valueOf(bundle.get(key)));
            }
            return json;
        }
    }
}
