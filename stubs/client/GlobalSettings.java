// Stand-in for the mobile ads SDK's settings singleton (served by no registry): its flags read
// their defaults.
package client;

import com.google.android.gms.internal.ads.vo;

public final class GlobalSettings {
    public static final GlobalSettings instance = new GlobalSettings();
    public final Flags flags = new Flags();

    public static final class Flags {
        /** Reads a flag: nothing overrides the defaults here. */
        public Object a(vo flag) {
            return flag.value;
        }
    }
}
