/*
 * Callback that MainActivityListener passes to the consent form loader; its a method runs when
 * that step ends, with a result that may be null.
 */
package app.screens;

import android.util.Log;

import com.belvedor.girly_cute_wallpaper.MainActivity;

/**
 * Logs a non-null result, then starts ads only if consentInformation allows it.
 */
public final class MainResultCallback implements f7.b_2 {
    public final MainActivity activity;

    public MainResultCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(f7.f_2 result) {
        MainActivity mainActivity = this.activity;
        if (result != null) {
            Log.w("MainActivity", String.format("%s: %s", Integer.valueOf(result.a), result.b));
        }
        // Checked whether or not a result was logged, so ads can still start after either a null
        // or a non-null result.
        if (mainActivity.consentInformation.a()) {
            mainActivity.initMobileAds();
        }
    }
}
