/*
 * Holds a c_2 manager and an mp payload in final fields set at construction, with no further
 * behaviour.
 */
package ads.render;

import com.google.android.gms.internal.ads.mp;

public final class ManagerPayload {
    public final com.bumptech.glide.manager.c_2 manager;
    public final mp payload;

    public ManagerPayload(com.bumptech.glide.manager.c_2 manager, mp payload) {
        this.manager = manager;
        this.payload = payload;
    }
}
