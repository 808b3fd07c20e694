/*
 * Defers the generator's v4 call until a thread runs this Callable, passing the generator's
 * Context j, four fields h to k of the captured request and the extras bundle, and returning v4's
 * result unchanged.
 */
package app.tasks;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.d70;

import java.util.concurrent.Callable;

public final class BundleCallable implements Callable {

    public final q_2 generator;
    public final d70 request;
    public final Bundle extras;

    @Override
    public final Object call()
    {
        Context ctx = generator.j;

        return generator.v4(ctx, request.h, request.i, request.j, request.k, extras);
    }

    public BundleCallable(q_2 generator, d70 request, Bundle extras) {
        this.generator = generator;
        this.request = request;
        this.extras = extras;
    }
}
