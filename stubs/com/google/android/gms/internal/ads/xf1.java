// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.internal.ads;

public class xf1 {
    public xf1(String primary, String status, String secondary, String origin, Long timeout) {
    }
}
