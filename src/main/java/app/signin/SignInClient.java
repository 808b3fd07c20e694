/*
 * Client interface built on e5.a_2.e that adds disconnect and setting an x5.f_2 callback.
 */
package app.signin;

public interface SignInClient extends e5.a_2.e {

    void disconnect();

    void setCallback(x5.f_2 callback);
}
