/*
 * Packs six jobs behind Runnable, chosen by kind in run(). Kind 0 evaluates a script in a WebView,
 * 2 sets up measurement for an app ID, 3 hands a string to the receiver's j, 4 calls h0 on a
 * client, 5 forwards an item to a player, and any other kind logs a consent result on the UI
 * thread. Kind 1 has no case of its own and takes the default branch. Receiver and argument are
 * cast per kind, so a mismatched pair throws ClassCastException.
 */
package app.tasks;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.dc0;
import com.google.android.gms.internal.ads.gp;
import com.google.android.gms.internal.ads.qk2;
import com.google.android.gms.internal.ads.sd1;
import com.google.android.gms.internal.ads.to2;
import com.google.android.gms.internal.ads.uy;
import com.google.android.gms.internal.ads.vo;
import com.google.android.gms.internal.ads.xc0;

import app.callbacks.ConsentCallback;
import client.GlobalSettings;
import app.screens.LogResultRunnable;
import s5.f1_2;

public final class TaskRunnable implements Runnable
{
    public final int kind;
    public final Object receiver;
    public final Object argument;

    /**
     * Fixes kind 4, so run() calls h0 on the client.
     */
    public TaskRunnable(dc0 client)
    {
        this.kind = 4;
        this.receiver = client;
        this.argument = "about:blank";
    }

    /**
     * Fixes kind 2, the measurement setup path.
     */
    public TaskRunnable(Context ctx, String appId)
    {
        this.kind = 2;
        this.receiver = ctx;
        this.argument = appId;
    }

    public TaskRunnable(int kind, Object receiver, Object argument)
    {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run()
    {
        Object param = this.argument;
        Object target = this.receiver;

        switch (this.kind) {

          case 0:
            ((i0_2) target).b.b.evaluateJavascript((String) param, null);
            break;

          case 2:
          {
            var ctx = (Context) target;

            // gp.a(ctx) runs before any flag is read.
            gp.a(ctx);

            vo flag = gp.r0;
            GlobalSettings.Flags flags = GlobalSettings.instance.flags;

            // With flag r0 on, the job ends here and no measurement setup takes place.
            if ((Boolean) flags.a(flag)) {
                break;
            }

            var bundle = new Bundle();

            vo measurementFlag = gp.g0;
            bundle.putBoolean("measurementEnabled", (Boolean) flags.a(measurementFlag));

            vo storageFlag = gp.n0;
            // Flag n0 denies both storage types; when it is off, neither key is set.
            if ((Boolean) flags.a(storageFlag)) {
                bundle.putString("ad_storage", "denied");
                bundle.putString("analytics_storage", "denied");
            }

            var appId = (String) param;
            g5.l_2.d(ctx);

            // Double-checked creation under the class lock: only the first caller builds the
            // instance, and later calls reuse it, ignoring their own appId and bundle.
            if (t5.h0_2.i == null) {
                synchronized (t5.h0_2.class) {
                    if (t5.h0_2.i == null) {
                        t5.h0_2.i = new t5.h0_2(ctx, appId, bundle);
                    }
                }
            }

            m4.m_2 listener = t5.h0_2.i.d;
            Exception error;

            // Success leaves the switch through the break; an o4.p_2, NullPointerException or
            // RemoteException falls through to the single log line below instead.
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((xc0) o4.q_2.a(ctx, "com.google.android.gms.ads.measurement.DynamiteMeasurementManager",
                        new m4.e(5, 0))).l2(new m5.b_2<>(ctx), new uy(listener));
                break;
            } catch (o4.p_2 ex) {
                error = ex;
            } catch (NullPointerException ex) {
                error = ex;
            } catch (RemoteException ex) {
                error = ex;
            }

            o4.n.i("#007 Could not call remote method.", error);
            break;
          }

          case 3:
            ((o4.r_2) target).j((String) param);
            break;

          case 4:
            ((dc0) target).h0();
            break;

          case 5:
          {
            var player = (to2) target;
            var item = (qk2) param;

            synchronized (item) {}
            int sdk = sd1.a;
            player.b.i(item);
            break;
          }

          default:
          {
            var listener = (f7.c_2) target;
            // The result is read from f1_2 on the current thread, before switching threads.
            f7.f_2 result = ((f1_2) param).a();

            // Assumes the listener is a ConsentCallback; any other type fails with
            // ClassCastException.
            var activity = ((ConsentCallback) listener).activity;

            // Logging happens on the activity's UI thread, not on the thread running this job.
            activity.runOnUiThread(new LogResultRunnable(activity, result));
            break;
          }
        }
    }
}
