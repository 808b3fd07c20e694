/*
 * Runs one second after the "home" option is tapped and first closes the loading dialog. If an
 * interstitial is loaded, it shows it with a HomeWallpaperAdCallback that sets the wallpaper
 * later. With no ad loaded, it sets the home-screen wallpaper at once, shows a toast and requests
 * the next ad.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.widget.Toast;

import java.io.IOException;

public final class HomeWallpaperRunnable implements Runnable {

    public final HomeOptionClickListener optionListener;

    public HomeWallpaperRunnable(HomeOptionClickListener optionListener) {
        this.optionListener = optionListener;
    }

    @Override
    public final void run() {

        optionListener.wallpaperOptionsListener.loadingDialog.dismiss();

        // A null interstitialAd, meaning none has loaded yet or the last load failed, selects the
        // immediate path.
        if (optionListener.wallpaperOptionsListener.activity.interstitialAd != null) {
            optionListener.wallpaperOptionsListener.activity.interstitialAd.setCallback(new HomeWallpaperAdCallback(this));
            optionListener.wallpaperOptionsListener.activity.interstitialAd.show(optionListener.wallpaperOptionsListener.activity);
        } else {
            try {
                optionListener.wallpaperOptionsListener.wallpaperManager.setResource(optionListener.wallpaperOptionsListener.imageResId, WallpaperManager.FLAG_SYSTEM);
                Toast.makeText(optionListener.wallpaperOptionsListener.activity, "Home Wallpaper Set", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            optionListener.wallpaperOptionsListener.activity.loadInterstitialAd();
        }
    }
}
