/*
 * Runs one second after the "lock" option is tapped and first closes the loading dialog. If an
 * interstitial is loaded, it shows it with a LockWallpaperAdCallback that sets the wallpaper
 * later. With no ad loaded, it sets the lock-screen wallpaper at once, shows a toast and requests
 * the next ad.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.widget.Toast;

import java.io.IOException;

public final class LockWallpaperRunnable implements Runnable{
    public final LockOptionClickListener optionListener;
    public LockWallpaperRunnable(LockOptionClickListener optionListener) {
        this.optionListener = optionListener;

    }

    @Override
    public final void run() {

        optionListener.wallpaperOptionsListener.loadingDialog.dismiss();

        // A null interstitialAd, meaning none has loaded yet or the last load failed, selects the
        // immediate path.
        if (optionListener.wallpaperOptionsListener.activity.interstitialAd != null) {
            optionListener.wallpaperOptionsListener.activity.interstitialAd.setCallback(new LockWallpaperAdCallback(this));
            optionListener.wallpaperOptionsListener.activity.interstitialAd.show(optionListener.wallpaperOptionsListener.activity);
        } else {
            try {
                optionListener.wallpaperOptionsListener.wallpaperManager.setResource(optionListener.wallpaperOptionsListener.imageResId, WallpaperManager.FLAG_LOCK);
                Toast.makeText(optionListener.wallpaperOptionsListener.activity, "Lock Wallpaper Set", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            optionListener.wallpaperOptionsListener.activity.loadInterstitialAd();
        }

    }
}
