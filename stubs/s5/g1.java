// Stand-in for the consent SDK's consent information: the update always succeeds, no form is
// needed, and ads may be requested.
package s5;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class g1 {
    public void requestConsentInfoUpdate(Activity activity, f7.d_2 onSuccess, f7.c_2 onFailure) {
        new Handler(Looper.getMainLooper()).post(onSuccess::a);
    }

    /** Whether ads may be requested. */
    public boolean a() {
        return true;
    }
}
