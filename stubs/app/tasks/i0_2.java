// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package app.tasks;

import android.webkit.WebView;

public class i0_2 {
    public Holder b;

    public static class Holder {
        public WebView b;
    }
}
