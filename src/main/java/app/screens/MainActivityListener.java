package app.screens;

import com.belvedor.girly_cute_wallpaper.MainActivity;

import f7.UserMessagingPlatform;


/**
 * Callback bound to one MainActivity for its lifetime.
 */
public final class MainActivityListener implements f7.d_2 {
    public final MainActivity activity;

    public MainActivityListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * The consent information is up to date: the form is shown if one is required, and
     * MainResultCallback hears when it is done.
     */
    @Override
    public void a() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new MainResultCallback(activity));
    }
}
