/*
 * Bundles ten jobs behind Runnable, chosen by kind in run(). Each kind casts the receiver and
 * argument to the types it expects, so the constructor call must pair a kind with matching objects
 * or run() throws ClassCastException. The jobs record a click URL with appended signals, forward
 * an item, propagate a cancellation to a future, queue a runnable on an executor, send a string or
 * an active-view JSON update, report a view as not visible, hand a string to a WebView, load or
 * create an app set ID, and complete a task with a Callable's result.
 */
package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.ads.fg;
import com.google.android.gms.internal.ads.gp;
import com.google.android.gms.internal.ads.lf0;
import com.google.android.gms.internal.ads.mf0;
import com.google.android.gms.internal.ads.nb0;
import com.google.android.gms.internal.ads.qk2;
import com.google.android.gms.internal.ads.qp1;
import com.google.android.gms.internal.ads.sd1;
import com.google.android.gms.internal.ads.so1;
import com.google.android.gms.internal.ads.tg0;
import com.google.android.gms.internal.ads.vk1;
import com.google.android.gms.internal.ads.vo;
import com.google.android.gms.internal.ads.y70;
import com.google.android.gms.internal.ads.yo1;

import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.json.JSONObject;

import ads.render.CoreServices;
import client.GlobalSettings;


// Runs one of several tasks, selected by kind, on the captured receiver and argument.
public final class DispatchRunnable implements Runnable
{
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public DispatchRunnable(int kind, Object receiver, Object argument)
    {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Fixes kind 7, so run() hands the WebView and string to qp1.b.
     */
    public DispatchRunnable(WebView view, String value)
    {
        this.kind = 7;
        this.receiver = view;
        this.argument = value;
    }

    @Override
    public final void run()
    {
        Object param = this.argument;
        Object target = this.receiver;

        switch (this.kind) {
            case 0:
            {
                var jsInterface = (a_2) target;
                String url = (String) param;
                Uri uri = Uri.parse(url);

                // With flag nb on and a signals object d present, d appends the signals; otherwise
                // c does. A thrown fg is logged and reported, and the unmodified URI is still
                // recorded below, so a failure loses only the signals.
                try {
                    vo flag = gp.nb;
                    // The cast unboxes the flag value, so a null value would throw
                    // NullPointerException here, outside the fg catch.
                    boolean booleanValue = (Boolean) GlobalSettings.instance.flags.a(flag);

                    WebView webView = jsInterface.b;
                    Context ctx = jsInterface.a;
                    vk1 signals = jsInterface.d;

                    if (booleanValue && signals != null) {
                        uri = signals.a(uri, ctx, webView, null);
                    } else {
                        uri = jsInterface.c.a(uri, ctx, webView, null);
                    }
                } catch (fg ex) {
                    o4.n.c("Failed to append the click signal to URL: ", ex);
                    CoreServices.instance.g.g("TaggingLibraryJsInterface.recordClick", ex);
                }

                // Runs whether or not the try succeeded, using whichever URI it left behind.
                jsInterface.i.a(uri.toString(), null);
                break;
            }
            case 1:
            {
                var holder = (com.google.android.gms.internal.ads.m0_2) target;
                var item = (qk2) param;

                int sdk = sd1.a;
                holder.b.r0(item);
                break;
            }
            case 2:
            {
                var source = (el) target;
                var future = (Future) param;

                // Cancellation goes one way and only at this moment: if source.b is already
                // cancelled, the future is cancelled with interruption allowed; a later
                // cancellation of source.b is not seen here.
                if (source.b.isCancelled()) {
                    future.cancel(true);
                }
                break;
            }
            case 3:
                // Does no work inline; it wraps the target and runnable in an lf0 of kind 0 and
                // queues it on y70.e.
                y70.e.execute(new lf0(0, (mf0) target, (Runnable) param));
                break;
            case 4:
                ((tg0) target).h.a((String) param, null);
                break;
            case 5:
                ((nb0) target).a0("AFMA_updateActiveView", (JSONObject) param);
                break;
            case 6:
            {
                vo flag = gp.I4;

                // Both flag I4 and l5.a_2.g.a must be true; otherwise the view is not reported.
                if ((Boolean) GlobalSettings.instance.flags.a(flag) && l5.a_2.g.a) {
                    var view = (View) param;
                    ((so1) target).a(view, yo1.NOT_VISIBLE);
                }
                break;
            }
            case 7:
                qp1.b((WebView) target, (String) param);
                break;
            case 8:
            {
                var appSetClient = (p5.g_2) target;
                var completion = (y5.h_2) param;

                Context ctx = appSetClient.a;

                // Both values come from the same preferences file; a missing last-used time reads
                // as -1.
                String appSetId = ctx.getSharedPreferences("app_set_id_storage", 0).getString("app_set_id", null);
                long lastUsed = appSetClient.a.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1L);

                // A stored ID stays valid for 390 days after its last use.
                long expiry = lastUsed != -1L ? 33696000000L + lastUsed : -1L;

                try {
                    // Example: lastUsed 1000 gives expiry 33696001000, so the stored ID is kept
                    // while the clock reads at most that; a missing time gives expiry -1, which no
                    // current clock reading meets, so a new ID is made.
                    if (appSetId != null && System.currentTimeMillis() <= expiry) {
                        p5.g_2.b(ctx);
                    } else {
                        // A fresh random UUID replaces a missing or expired ID; commit() writes
                        // synchronously and returns false on failure, which becomes p5.f_2.
                        appSetId = UUID.randomUUID().toString();

                        if (!ctx.getSharedPreferences("app_set_id_storage", 0).edit().putString("app_set_id", appSetId).commit()) {
                            String packageName = String.valueOf(ctx.getPackageName());
                            Log.e("AppSet", "Failed to store app set ID generated for App ".concat(packageName));
                            throw new p5.f_2("Failed to store the app set ID.");
                        }

                        p5.g_2.b(ctx);

                        // The creation time is stored only for a new ID, after the ID itself is
                        // saved, so a failure here throws with the new ID already written.
                        SharedPreferences preferences = ctx.getSharedPreferences("app_set_id_storage", 0);
                        long currentTimeMillis = System.currentTimeMillis();

                        if (!preferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                            String packageName = String.valueOf(ctx.getPackageName());
                            Log.e("AppSet", "Failed to store app set ID creation time for App ".concat(packageName));
                            throw new p5.f_2("Failed to store the app set ID creation time.");
                        }
                    }
                } catch (p5.f_2 ex) {
                    // Either write failure completes the task with the error and returns before
                    // the success call below.
                    completion.a.l(ex);
                    return;
                }

                // Reached with either the kept or the new ID.
                completion.a.m(new a5.b_2(appSetId, 1));
                break;
            }
            default:
                // Exceptions from the Callable pass to l unchanged, while other Throwables such as
                // Errors are wrapped in RuntimeException, so l always receives an Exception.
                try {
                    ((y5.u_2) target).m(((Callable) param).call());
                } catch (Exception e) {
                    ((y5.u_2) target).l(e);
                } catch (Throwable e) {
                    ((y5.u_2) target).l(new RuntimeException(e));
                }
                break;
        }
    }
}
