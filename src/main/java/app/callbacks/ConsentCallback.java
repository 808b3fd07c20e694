package app.callbacks;

import com.belvedor.girly_cute_wallpaper.MainActivity;

import app.screens.LogResultRunnable;

/**
 * Failure listener for MainActivity's consent update; the error is logged on the UI thread.
 */
public final class ConsentCallback implements f7.c_2 {
    public final MainActivity activity;

    public ConsentCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(f7.f_2 error) {
        // runOnUiThread runs the logging at once when already on the UI thread, otherwise it is
        // queued there.
        activity.runOnUiThread(new LogResultRunnable(activity, error));
    }
}
