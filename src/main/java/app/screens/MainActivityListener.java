package app.screens;

import com.belvedor.girly_cute_wallpaper.MainActivity;

/**
 * Callback bound to one MainActivity for its lifetime.
 */
public final class MainActivityListener implements f7.d_2 {
    public final MainActivity activity;

    public MainActivityListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
