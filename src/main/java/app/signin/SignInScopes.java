/*
 * Holds the shared client key; its static initializer builds a SignInClientBuilder and the profile
 * and email Scope objects when the class loads.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

public final class SignInScopes {

    public static final SignInClientKey CLIENT_KEY = new SignInClientKey();

    static {
        new SignInClientBuilder();
        new Scope("profile", 1);
        new Scope("email", 1);
    }

}
