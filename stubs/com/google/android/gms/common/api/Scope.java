// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package com.google.android.gms.common.api;

public final class Scope {
    public final String uri;

    public Scope(String uri, int version) {
        this.uri = uri;
    }
}
