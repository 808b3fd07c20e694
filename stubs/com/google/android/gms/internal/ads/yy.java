// Stand-in for the mobile ads SDK's adapter creator (served by no registry).
package com.google.android.gms.internal.ads;

public final class yy {
}
