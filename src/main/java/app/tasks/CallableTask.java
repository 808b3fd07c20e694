/*
 * Wraps one of three jobs as a Callable, picked by kind and run on whatever thread calls call().
 * Kind 0 fetches click signals for a string from the receiver. Kind 1 builds an h40 for a Context,
 * reusing a per-Context cached i40 entry while it is fresh. Any other kind updates an owner and an
 * item and returns null. Receiver and argument are cast per kind, so each constructor call must
 * pair the kind with matching objects or call() throws ClassCastException.
 */
package app.tasks;

import android.content.Context;

import com.google.android.gms.internal.ads.bn1;
import com.google.android.gms.internal.ads.g40;
import com.google.android.gms.internal.ads.h40;
import com.google.android.gms.internal.ads.i40;
import com.google.android.gms.internal.ads.ky0;
import com.google.android.gms.internal.ads.mq;
import com.google.android.gms.internal.ads.v1_2;

import java.util.WeakHashMap;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable
{
    public final int kind;
    public final Object receiver;
    public final Object argument;

    /**
     * Fixes kind 1, with the Context as receiver and the cache as argument, the reverse of the
     * parameter order.
     */
    public CallableTask(v1_2 cache, Context ctx)
    {
        this.kind = 1;
        this.receiver = ctx;
        this.argument = cache;
    }

    public CallableTask(int kind, Object receiver, Object argument)
    {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object call()
    {
        Object param = this.argument;
        Object target = this.receiver;

        switch (this.kind) {
            case 0:
                return ((a_2) target).getClickSignals((String) param);
            case 1:
            {
                var cache = (v1_2) param;
                var entries = (WeakHashMap) cache.i;
                var ctx = (Context) target;

                var cached = (i40) entries.get(ctx);

                // Example: with cached.a at 1000 and a lifetime of 500, a clock reading of 1500
                // reuses cached.b, while 1501 builds from the Context alone.
                h40 gen;
                // A cached entry is reused while it is younger than the configured lifetime.
                if (cached != null && cached.a + (Long) mq.a.c() >= System.currentTimeMillis()) {
                    // Seeds the new builder with the cached entry's b value; either branch then
                    // stores a fresh i40 for this Context, replacing the old entry.
                    gen = new g40(ctx, cached.b).a();
                } else {
                    gen = new g40(ctx).a();
                }

                ((WeakHashMap) cache.i).put(ctx, new i40(gen));

                return gen;
            }
            default:
            {
                var owner = (ky0) target;
                var item = (bn1) param;

                // Sets owner.e to true, marks the item with d(true), then passes item.m() to
                // owner.p; null is returned because this job has no value.
                owner.e.a(Boolean.TRUE);
                item.d(true);
                owner.p.b(item.m());
                return null;
            }
        }
    }
}
