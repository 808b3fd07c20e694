/*
 * Runnable that repeats AdLoader's inline load step, so AdLoader.load can hand it to an executor
 * when both of its flags are on. run builds a q20 from the stored context, the fixed BANNER size,
 * the request's a field and a null unit id, then calls a with the callback.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.q20;

import ads.AdParams;

import k4.q2_2;

public final class LoadAdRunnable implements Runnable {
    public final Context context;
    public final d4.c_2 adSize;
    public final AdParams request;
    public final String adUnitId;
    public final AdLoadCallback callback;

    public LoadAdRunnable(Context context, AdParams request, AdLoadCallback callback) {
        this.context = context;
        this.adSize = d4.c_2.BANNER;
        this.request = request;
        this.adUnitId = null;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A null request passes null on rather than failing, the same as the inline path in
        // AdLoader.load.
        q2_2 requestData = this.request == null ? null : this.request.a;
        new q20(this.context, this.adSize, requestData, this.adUnitId).a(callback);
    }
}
