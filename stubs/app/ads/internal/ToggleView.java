// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package app.ads.internal;

import android.content.Context;
import android.view.View;

public class ToggleView extends View {
    public View companionView;

    public ToggleView(Context context) {
        super(context);
    }
}
