/*
 * Options value with a shared singleton instance, NO_OPTIONS. hashCode is a constant taken from a
 * fixed array of false and null values, so every instance hashes the same. equals returns true for
 * the same object, false for anything that is not a NoOptions, and otherwise the combined result
 * of the k_2.a calls.
 */
package app.signin;

import g5.k_2;

import java.util.Arrays;

public final class NoOptions implements e5.a_2.c_2 {

    public static final NoOptions NO_OPTIONS = new NoOptions();

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof NoOptions)) return false;

        return k_2.a(null, null)
                && k_2.a(null, null)
                && k_2.a(null, null)
                && k_2.a(null, null)
                && k_2.a(null, null);
    }
}
