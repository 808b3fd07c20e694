/*
 * Receives the interstitial's events when an ad was available for the "lock" choice. It reaches
 * the activity, wallpaper manager and image id through the runnable's listener chain. The
 * lock-screen wallpaper is set only after the ad is dismissed or fails to show; showing the ad
 * just starts loading the next one.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.widget.Toast;

import java.io.IOException;

import adcallback.FullScreenCallback;

public final class LockWallpaperAdCallback extends FullScreenCallback{


    public final LockWallpaperRunnable runnable;
    public LockWallpaperAdCallback(LockWallpaperRunnable runnable) {
        super(2);
        this.runnable = runnable;
    }

    @Override
    public final void onAdDismissed() {
        try {
            // FLAG_LOCK targets the lock screen only. An IOException is rethrown as a
            // RuntimeException, which skips the toast and the ad reload.
            runnable.optionListener.wallpaperOptionsListener.wallpaperManager.setResource(runnable.optionListener.wallpaperOptionsListener.imageResId, WallpaperManager.FLAG_LOCK);
            Toast.makeText(runnable.optionListener.wallpaperOptionsListener.activity, "Lock Wallpaper Set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        runnable.optionListener.wallpaperOptionsListener.activity.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShow() {
        try {
            runnable.optionListener.wallpaperOptionsListener.wallpaperManager.setResource(runnable.optionListener.wallpaperOptionsListener.imageResId, WallpaperManager.FLAG_LOCK);
            Toast.makeText(runnable.optionListener.wallpaperOptionsListener.activity, "Lock Wallpaper Set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        runnable.optionListener.wallpaperOptionsListener.activity.loadInterstitialAd();
    }

    @Override
    public final void onAdShown() {
        // No wallpaper change happens here; that is left to onAdDismissed or onAdFailedToShow.
        runnable.optionListener.wallpaperOptionsListener.activity.loadInterstitialAd();
    }

}
