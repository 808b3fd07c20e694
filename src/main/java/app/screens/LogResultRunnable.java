/*
 * Runnable that, when run, logs the result's a and b values as one warning line under the
 * MainActivity tag, in the form "a: b".
 */
package app.screens;

import android.util.Log;

import com.belvedor.girly_cute_wallpaper.MainActivity;

public final class LogResultRunnable implements Runnable {
    public final MainActivity activity;
    public final f7.f_2 result;

    public LogResultRunnable(MainActivity mainActivity, f7.f_2 result) {
        this.activity = mainActivity;
        this.result = result;
    }

    @Override
    public void run() {
        Object[] formatArgs = {Integer.valueOf(this.result.a), this.result.b};
        Log.w("MainActivity", String.format("%s: %s", formatArgs));
    }
}
