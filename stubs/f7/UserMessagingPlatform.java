// Stand-in for the consent SDK's entry point: one consent information per process, and no
// consent form is ever required.
package f7;

import android.app.Activity;
import android.content.Context;

import s5.g1;

public final class UserMessagingPlatform {
    private static final g1 consentInformation = new g1();

    public static g1 getConsentInformation(Context context) {
        return consentInformation;
    }

    /** With no form required, the listener hears at once that there was no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, b_2 onDismissed) {
        onDismissed.a(null);
    }
}
