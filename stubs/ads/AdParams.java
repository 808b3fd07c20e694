// Stand-in for the mobile ads SDK's ad request and its builder (served by no registry).
package ads;

import android.os.Bundle;

public class AdParams {
    /** The request data handed to the ads internals; the stand-in builds none. */
    public k4.q2_2 a;

    public AdParams(Builder builder) {
    }

    public static class Builder {
        /** Adds network extras; the stand-in sends no request, so they are not kept. */
        public Builder a(Bundle extras) {
            return this;
        }
    }
}
