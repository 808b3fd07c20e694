// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

public class bf {
    public String id;
    public boolean limited;

    public static zd2 d0() {
        return new zd2();
    }

    public static void j0(bf message, String id) {
        message.id = id;
    }

    public static void k0(bf message, boolean limited) {
        message.limited = limited;
    }

    public static void w0(bf message) {
    }
}
