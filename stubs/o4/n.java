// Stand-in for the mobile ads SDK's logger (served by no registry): writes to the Android log.
package o4;

import android.util.Log;

public final class n {
    public static void b(String message) {
        Log.i(TAG, message);
    }

    public static void c(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void h(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void i(String message, Exception error) {
        Log.w(TAG, message, error);
    }

    private static final String TAG = "Ads";
}
