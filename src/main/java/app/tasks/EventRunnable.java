/*
 * Runs one of three jobs chosen by kind, each using receiver, argument and extra. Kind 0 records
 * whether third-party cookies are accepted for the interface's WebView in a bundle and starts an
 * ad load with it. Kind 1 copies the reporter's base parameters, adds an action and string pairs,
 * and reports the result. Any other kind notifies a consent listener and, unless parameters.b is
 * 2, prepares a consent form and posts it.
 */
package app.tasks;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.CookieManager;

import com.google.android.gms.internal.ads.nx0;
import com.google.android.gms.internal.ads.px0;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import ads.AdParams;
import ads.render.CoreServices;
import app.ads.AdLoadCallback;
import app.ads.AdLoader;
import k4.u2_2;

import n4.i_2;

import s5.k1_2;
import s5.o1_2;

public final class EventRunnable implements Runnable
{
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final Object extra;

    /**
     * Fixes kind 1; pairs may be empty but not null, since run() reads its length.
     */
    public EventRunnable(nx0 reporter, String action, Pair[] pairs)
    {
        this.kind = 1;
        this.receiver = reporter;
        this.argument = action;
        this.extra = pairs;
    }

    public EventRunnable(Object receiver, Object argument, Object extra, int kind)
    {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run()
    {
        Object param = this.argument;
        Object target = this.receiver;
        Object more = this.extra;

        switch (this.kind) {
            case 0:
            {
                var jsInterface = (a_2) target;
                var bundle = (Bundle) param;
                var callback = (AdLoadCallback) more;

                CookieManager manager = CoreServices.instance.e.h();

                // A null CookieManager stores false instead of failing.
                bundle.putBoolean("accept_3p_cookie", manager != null && manager.acceptThirdPartyCookies(jsInterface.b));

                AdParams.Builder builder = new AdParams.Builder().a(bundle);
                var request = new AdParams(builder);

                AdLoader.load(jsInterface.a, request, callback);

                break;
            }
            case 1:
            {
                px0 reporter = (nx0) target;
                var action = (String) param;
                var pairs = (Pair[]) more;

                // Copying reporter.a into a new map keeps the additions below out of reporter.a
                // itself.
                ConcurrentHashMap map = new ConcurrentHashMap<>(reporter.a);

                if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(action)) {
                    map.put("action", action);
                }

                // Pairs with a null or empty key or value are skipped, which also keeps nulls out
                // of the ConcurrentHashMap, since it rejects them. Later entries overwrite earlier
                // ones, so a pair with key action replaces the action set above.
                for (int index = 0; index < pairs.length; ++index) {
                    var pair = pairs[index];
                    // Non-String pair members throw ClassCastException here.
                    var first = (String) pair.first;
                    var second = (String) pair.second;

                    if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
                        map.put(first, second);
                    }
                }

                reporter.a(map, false);
                break;
            }
            default:
            {
                var consentInfo = (k1_2) target;
                var listener = (f7.d_2) param;
                var parameters = (o1_2) more;

                // A null listener fails here, on this thread, rather than later inside the posted
                // i_2.
                Objects.requireNonNull(listener);
                // The listener is posted to consentInfo.b before any form work, so it runs whether
                // or not a form is loaded.
                consentInfo.b.post(new i_2(7, listener));

                // parameters.b equal to 2 skips form loading entirely.
                if (parameters.b != 2) {
                    s5.p_2 formLoader = consentInfo.e;
                    var resources = formLoader.c.get();

                    // With no resources the listener has already been posted, so this failure is
                    // only logged.
                    if (resources == null) {
                        Log.e("UserMessagingPlatform",
                                "Failed to load and cache a form due to null consent form resources.");
                    } else {
                        var form = (s5.m_2) ((s5.j_2) formLoader.a.a_5()).a(resources).b().a.a_5();
                        // Set before posting, so the u2_2 run on s5.i0_2.a sees l as true.
                        form.l = true;
                        s5.i0_2.a.post(new u2_2(formLoader, form));
                    }
                }
                break;
            }
        }
    }
}
