/*
 * Builder typed to SignInClient and SignInClientOptions. Its one factory method receives the
 * context, looper, client settings, options and both connection listeners.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

public final class SignInClientBuilder extends e5.a_2.a_3<SignInClient, SignInClientOptions> {

    @Override
    public final e5.a_2.e a(Context context, Looper looper, g5.c_2 clientSettings,
                                    e5.a_2.c_2 apiOptions, e5.d_2.a_2 connectedListener, e5.d_2.b_2 connectionFailedListener) {
        // A value of any other c_2 type fails here with ClassCastException.
        SignInClientOptions signInOptions = (SignInClientOptions) apiOptions;
        throw null;
    }
}
