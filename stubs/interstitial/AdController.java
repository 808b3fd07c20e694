// Stand-in for the mobile ads SDK's interstitial ad (the SDK is served by no registry).
// Every load serves a blank ad; showing it reports "shown", then "dismissed", to the callback.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcallback.FullScreenCallback;
import ads.AdParams;

public class AdController {
    private FullScreenCallback callback;

    /** The loaded ad reaches the listener on the main looper, as the SDK delivers it. */
    public static void load(Context context, String adUnitId, AdParams params, AdLoadListener listener) {
        // Never calls onFailed, and the ad unit and params are ignored; the real SDK can fail a
        // load.
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoaded(new AdController()));
    }

    public void setCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShown();
            callback.onAdDismissed();
        }
    }
}
