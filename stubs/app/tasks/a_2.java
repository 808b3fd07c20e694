// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package app.tasks;

import android.content.Context;
import android.webkit.WebView;
import com.google.android.gms.internal.ads.tg0;
import com.google.android.gms.internal.ads.vk1;

public class a_2 {
    public Context a;
    public WebView b;
    public vk1 c;
    public vk1 d;
    public tg0.Handler i;

    public String getClickSignals(String query) {
        return "";
    }
}
