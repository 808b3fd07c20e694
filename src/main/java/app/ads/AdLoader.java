package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.gp;
import com.google.android.gms.internal.ads.q20;
import com.google.android.gms.internal.ads.sq;
import com.google.android.gms.internal.ads.vo;

import ads.AdParams;
import client.GlobalSettings;



/**
 * Holds a config but the static load path never reads it; callbacks receive instances of this type
 * on success.
 */
public final class AdLoader {

    public final u1.c_2 config;

    public AdLoader(u1.c_2 config) {
        this.config = config;
    }

    /**
     * Loads an ad in the BANNER format. When both feature flags are enabled the work runs on a
     * background executor, otherwise it runs on the calling thread.
     *
     * @param context Application or Activity context
     * @param request AdRequest for this ad, may be null
     * @param callback Callback for load results
     */
    public static void load(Context context, AdParams request, AdLoadCallback callback) {
        // The size is fixed to BANNER on both paths, matching what LoadAdRunnable sets for the
        // background path.
        d4.c_2 adSize = d4.c_2.BANNER;
        // Runs before the flag reads below, so those flag reads see state set up for this context.
        gp.a(context);
        if ((Boolean) sq.j.c()) {
            vo flag = gp.za;
            if ((Boolean) GlobalSettings.instance.flags.a(flag)) {
                // Returns straight after handing off, so the callback may fire on the executor
                // thread, not the caller's.
                o4.c_2.b.execute(new LoadAdRunnable(context, request, callback));
                return;
            }
        }
        // A null request passes null request data rather than failing; the unit id is always null
        // here.
        new q20(context, adSize, request == null ? null : request.a, null).a(callback);
    }
}
