/*
 * Runs one second after the "both" option is tapped and first closes the loading dialog. If the
 * activity has an interstitial loaded, it hands it a BothWallpaperAdCallback and shows it, leaving
 * the wallpaper to that callback. With no ad loaded, it sets the home and lock wallpaper at once,
 * shows a toast and requests the next ad.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.widget.Toast;

import java.io.IOException;

public final class BothWallpaperRunnable implements Runnable{
    public final BothOptionClickListener optionListener;

    public BothWallpaperRunnable(BothOptionClickListener optionListener) {
        this.optionListener = optionListener;

    }

    @Override
    public final void run() {

        optionListener.wallpaperOptionsListener.loadingDialog.dismiss();

        // interstitialAd is null until a load succeeds and again after a load fails, so its value
        // alone picks the ad path or the immediate path.
        if (optionListener.wallpaperOptionsListener.activity.interstitialAd != null) {
            optionListener.wallpaperOptionsListener.activity.interstitialAd.setCallback(new BothWallpaperAdCallback(this));
            optionListener.wallpaperOptionsListener.activity.interstitialAd.show(optionListener.wallpaperOptionsListener.activity);
        } else {
            try {
                optionListener.wallpaperOptionsListener.wallpaperManager.setResource(optionListener.wallpaperOptionsListener.imageResId, WallpaperManager.FLAG_SYSTEM);
                optionListener.wallpaperOptionsListener.wallpaperManager.setResource(optionListener.wallpaperOptionsListener.imageResId, WallpaperManager.FLAG_LOCK);
                Toast.makeText(optionListener.wallpaperOptionsListener.activity, "Both Wallpaper Set", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            optionListener.wallpaperOptionsListener.activity.loadInterstitialAd();
        }

    }
}
