/*
 * Receives the interstitial's events when an ad was available for the "both" choice. It reaches
 * the activity, wallpaper manager and image id through the runnable's listener chain. The
 * wallpaper is applied only after the ad is dismissed or fails to show; showing the ad just starts
 * loading the next one.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.widget.Toast;

import java.io.IOException;

import adcallback.FullScreenCallback;

public final class BothWallpaperAdCallback extends FullScreenCallback{


    public final BothWallpaperRunnable runnable;
    public BothWallpaperAdCallback(BothWallpaperRunnable runnable) {
        super(2);
        this.runnable = runnable;
    }

    @Override
    public final void onAdDismissed() {
        try {
            // The home screen (FLAG_SYSTEM) is set before the lock screen (FLAG_LOCK). If either
            // call throws, the IOException is rethrown as a RuntimeException, so the toast and the
            // ad reload below are skipped.
            runnable.optionListener.wallpaperOptionsListener.wallpaperManager.setResource(runnable.optionListener.wallpaperOptionsListener.imageResId, WallpaperManager.FLAG_SYSTEM);
            runnable.optionListener.wallpaperOptionsListener.wallpaperManager.setResource(runnable.optionListener.wallpaperOptionsListener.imageResId, WallpaperManager.FLAG_LOCK);
            Toast.makeText(runnable.optionListener.wallpaperOptionsListener.activity, "Both Wallpaper Set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        runnable.optionListener.wallpaperOptionsListener.activity.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShow() {
        try {
            runnable.optionListener.wallpaperOptionsListener.wallpaperManager.setResource(runnable.optionListener.wallpaperOptionsListener.imageResId, WallpaperManager.FLAG_SYSTEM);
            runnable.optionListener.wallpaperOptionsListener.wallpaperManager.setResource(runnable.optionListener.wallpaperOptionsListener.imageResId, WallpaperManager.FLAG_LOCK);
            Toast.makeText(runnable.optionListener.wallpaperOptionsListener.activity, "Both Wallpaper Set", Toast.LENGTH_SHORT).show();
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
