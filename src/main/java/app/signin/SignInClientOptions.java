/*
 * Options type that SignInClientBuilder casts its options argument to.
 */
package app.signin;

public final class SignInClientOptions implements e5.a_2.c_2 {

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        throw null;
    }
}
