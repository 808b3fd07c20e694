/*
 * Groups an AdConfig, an OverlayCallbacks, an OverlayDelegate and six other collaborators into one
 * object whose nine fields are final and set once in the constructor. The kind-0 branch of
 * ResultTask gets such a holder by removing it from AdOverlayInfoParcel.G.
 */
package app.ads.internal;

import com.google.android.gms.internal.ads.bu;
import com.google.android.gms.internal.ads.nb0;
import com.google.android.gms.internal.ads.vm0;
import com.google.android.gms.internal.ads.vp0;
import com.google.android.gms.internal.ads.x10;
import com.google.android.gms.internal.ads.zt;

import client.AdConfig;

public final class AdComponentHolder {
    public final AdConfig settings;
    public final OverlayCallbacks callbacks;
    public final nb0 listenerHolder;
    public final zt loaderHolder;
    public final bu clock;
    public final OverlayDelegate binderFactory;
    public final vm0 trackerFactory;
    public final vp0 reporter;
    public final x10 renderer;

    /**
     * Assigns each argument as passed, without null checks, so a null argument leaves that field
     * null for good.
     */
    public AdComponentHolder(AdConfig settings, OverlayCallbacks callbacks, nb0 listenerHolder, zt loaderHolder, bu clock, OverlayDelegate binderFactory, vm0 trackerFactory, vp0 reporter, x10 renderer) {
        this.settings = settings;
        this.callbacks = callbacks;
        this.listenerHolder = listenerHolder;
        this.loaderHolder = loaderHolder;
        this.clock = clock;
        this.binderFactory = binderFactory;
        this.trackerFactory = trackerFactory;
        this.reporter = reporter;
        this.renderer = renderer;
    }
}
