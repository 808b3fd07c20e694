/*
 * Maps a value to a g7.a_2 result, chosen by kind. Kind 0 asks the receiver for custom-rendered
 * click signals and, once they resolve, adds them to the URI through a ValueMapper. Kind 1 returns
 * the receiver when the value is non-null and a failed y02 carrying d81 otherwise. Any other kind
 * fetches signals through a service, routes ExecutionException failures through m11 and x01
 * failures through eg0, then maps the outcome with qz0.
 */
package app.tasks;

import android.net.Uri;

import com.google.android.gms.internal.ads.d81;
import com.google.android.gms.internal.ads.e12;
import com.google.android.gms.internal.ads.e30;
import com.google.android.gms.internal.ads.eg0;
import com.google.android.gms.internal.ads.j02;
import com.google.android.gms.internal.ads.l11;
import com.google.android.gms.internal.ads.m11;
import com.google.android.gms.internal.ads.n11;
import com.google.android.gms.internal.ads.qz0;
import com.google.android.gms.internal.ads.s02;
import com.google.android.gms.internal.ads.x01;
import com.google.android.gms.internal.ads.x02;
import com.google.android.gms.internal.ads.xz1;
import com.google.android.gms.internal.ads.y02;

import java.util.concurrent.ExecutionException;

import n4.o1_2;

public final class ResultMapper implements j02 {

    public final int kind;
    public final Object receiver;

    @Override
    public final g7.a_2 e(Object value)
    {
        g7.a_2 result;

        switch (this.kind) {
            case 0:
            {
                var generator = (q_2) this.receiver;
                var uri = (Uri) value;

                var signals = generator.w4("google.afma.nativeAds.getPublisherCustomRenderedClickSignals");

                // ValueMapper kind 0 runs on generator.n_2 and leaves the URI as it is when the
                // signals are empty.
                return x02.y(signals, new ValueMapper(uri, 0), generator.n_2);
            }
            case 1:
                // The value is only null-checked and not returned; the receiver itself becomes the
                // result, so for this kind the receiver must be a g7.a_2.
                if (value != null) {
                    result = (g7.a_2) this.receiver;
                } else {
                    var error = new d81("Retrieve required value in native ad response failed.", 1);

                    result = new y02(error);
                }

                break;
            default:
            {
                var service = (n11) this.receiver;
                var request = (e30) value;

                e12 executor = service.b;
                xz1 future;

                // When o1_2.c accepts request.i, service.a is never called; an already failed y02
                // carrying x01 goes straight to the x01 handler below.
                if (o1_2.c(request.i)) {
                    var ex = new x01("Ads signal service force local");
                    future = new y02(ex);
                } else {
                    // l11 runs on service.a, and only ExecutionException failures are passed to
                    // m11, on executor.
                    future = x02.v(x02.x(new l11(service, request), service.a), ExecutionException.class, new m11(0), executor);
                }

                // Both branches join here: x01 failures go to eg0, then qz0 maps the result, all
                // on service.b.
                result = x02.z(x02.v(s02.q(future), x01.class, new eg0(1), executor), new qz0(3), executor);
            }
        }

        return result;
    }

    public ResultMapper(int kind, Object receiver)
    {
        this.kind = kind;
        this.receiver = receiver;
    }
}
