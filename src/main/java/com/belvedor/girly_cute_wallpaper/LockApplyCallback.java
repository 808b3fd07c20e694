/*
 * Applies the image at the chosen index to the lock screen only, using WallpaperManager.FLAG_LOCK,
 * after a full-screen ad is dismissed or fails to show. It then shows a custom Set as Lock toast
 * and requests another interstitial. The WallpaperManager, the index into
 * HomeFragment.getHomeImages() and pagerHost.viewpager for inflating, toast context and ad loading
 * are all read through lockApplyRunnable.lockOption.setWallpaperListener when a callback runs.
 * onAdShown changes no wallpaper.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import adcallback.FullScreenCallback;
import app.screens.HomeFragment;

public final class LockApplyCallback extends FullScreenCallback 
{
    /**
     * Only stored state; the home-screen wallpaper is never touched by this class.
     */
    public final LockApplyRunnable2 lockApplyRunnable;

    public LockApplyCallback(LockApplyRunnable2 lockApplyRunnable) {
        // The value 2 is passed to FullScreenCallback as is.
        super(2);
        this.lockApplyRunnable = lockApplyRunnable;
    }

    @Override
    public void onAdDismissed() {
        // An IOException from setResource is rethrown unchecked, which skips the toast and the ad
        // request after the try.
        try {

            // Flag 2 is WallpaperManager.FLAG_LOCK, the lock screen only, matching the no-ad
            // branch of LockApplyRunnable2.
            lockApplyRunnable.lockOption.setWallpaperListener.wallpaperManager.setResource(
                    HomeFragment.getHomeImages().get(lockApplyRunnable.lockOption.setWallpaperListener.index),WallpaperManager.FLAG_LOCK
            );
            LayoutInflater inflater = lockApplyRunnable.lockOption.setWallpaperListener.pagerHost.viewpager.getLayoutInflater();

            // When no toast_layout view is found in the viewpager, the root is null and inflate
            // returns the new layout unattached.
            View layout = inflater.inflate(R.layout.wallpaper_toast,
                    lockApplyRunnable.lockOption.setWallpaperListener
                            .pagerHost.viewpager.findViewById(R.id.toast_layout));

            TextView text = layout.findViewById(R.id.toasttext);
            ImageView image = layout.findViewById(R.id.toastimage);
            text.setText("Set as Lock");
            image.setImageResource(R.drawable.set_wallpaper);
            Toast toast = new Toast(lockApplyRunnable.lockOption.setWallpaperListener
                    .pagerHost.viewpager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();

        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // Runs only after the lock wallpaper and toast succeeded.
        lockApplyRunnable.lockOption.setWallpaperListener.pagerHost.viewpager.loadInterstitialAd();

    }

    /**
     * Same steps as onAdDismissed, so the lock wallpaper is still set when the ad cannot be shown.
     */
    @Override
    public void onAdFailedToShow() {
        try {
            lockApplyRunnable.lockOption.setWallpaperListener.wallpaperManager.setResource(
                    HomeFragment.getHomeImages().get(
                            lockApplyRunnable.lockOption.setWallpaperListener.index
                    ), WallpaperManager.FLAG_LOCK
            );
            LayoutInflater inflater = lockApplyRunnable.lockOption.setWallpaperListener
                    .pagerHost.viewpager.getLayoutInflater();
            View layout = inflater.inflate(R.layout.wallpaper_toast,
                    lockApplyRunnable.lockOption.setWallpaperListener
                            .pagerHost.viewpager.findViewById(R.id.toast_layout));
            TextView text = layout.findViewById(R.id.toasttext);
            ImageView image = layout.findViewById(R.id.toastimage);
            text.setText("Set as Lock");
            image.setImageResource(R.drawable.set_wallpaper);
            Toast toast = new Toast(lockApplyRunnable.lockOption.setWallpaperListener
                    .pagerHost.viewpager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        lockApplyRunnable.lockOption.setWallpaperListener.pagerHost.viewpager.loadInterstitialAd();
    }

    /**
     * Only starts loading the next interstitial; the wallpaper waits for onAdDismissed.
     */
    @Override
    public void onAdShown() {
        lockApplyRunnable.lockOption.setWallpaperListener.pagerHost.viewpager.loadInterstitialAd();
    }
}
