// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package adutil;

import android.content.SharedPreferences;
import java.util.ArrayList;
import com.google.android.gms.internal.ads.j70;

public class SettingsStore {
    public final Object lock = new Object();
    public j70 appSettings = new j70("", 0L);
    public SharedPreferences.Editor editor;
    public final ArrayList<Runnable> listeners = new ArrayList<>();

    public void ensureLoaded() {
    }

    public void onSettingsChanged() {
    }
}
