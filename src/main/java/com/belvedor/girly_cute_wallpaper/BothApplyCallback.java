/*
 * Applies the image at the chosen index as both home and lock wallpaper once a full-screen ad is
 * dismissed or fails to show, then requests the next interstitial. The WallpaperManager, the index
 * into HomeFragment.getHomeImages() and the pagerHost all come from the SetWallpaperClickListener
 * reached through bothApplyRunnable.bothOption.setWallpaperListener. The pagerHost's viewpager
 * supplies the inflater, the toast context and the ad loading. onAdDismissed and onAdFailedToShow
 * run identical steps, while onAdShown only starts the next ad load.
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

public final class BothApplyCallback extends FullScreenCallback 
{
    /**
     * The only stored state; everything else is read through this chain each time a callback
     * fires, so the manager and index used are whatever that listener holds at that moment.
     */
    public final BothApplyRunnable2 bothApplyRunnable;

    public BothApplyCallback(BothApplyRunnable2 bothApplyRunnable) {
        // The value 2 is passed to FullScreenCallback as is.
        super(2);
        this.bothApplyRunnable = bothApplyRunnable;
    }

    /**
     * Order matters: home screen, then lock screen, then the toast, then the next ad request.
     */
    @Override
    public void onAdDismissed() {
        try {

            // setResource can throw IOException. If this first call fails the lock call never
            // runs, and if the second fails only the home screen has changed. Either way the toast
            // and ad request are skipped.
            bothApplyRunnable.bothOption.setWallpaperListener.wallpaperManager.setResource(
                    HomeFragment.getHomeImages().get(
                            bothApplyRunnable.bothOption.setWallpaperListener.index
                    ), WallpaperManager.FLAG_SYSTEM
            );

            bothApplyRunnable.bothOption.setWallpaperListener.wallpaperManager.setResource(
                    HomeFragment.getHomeImages().get(
                            bothApplyRunnable.bothOption.setWallpaperListener.index
                    ), WallpaperManager.FLAG_LOCK
            );

            LayoutInflater inflater = bothApplyRunnable.bothOption.setWallpaperListener
                    .pagerHost.viewpager.getLayoutInflater();
            // inflate attaches the toast layout to the viewpager's toast_layout view when one is
            // found, and returns it unattached when that lookup gives null.
            View layout = inflater.inflate(R.layout.wallpaper_toast,
                    bothApplyRunnable.bothOption.setWallpaperListener
                            .pagerHost.viewpager.findViewById(R.id.toast_layout));
            TextView text = layout.findViewById(R.id.toasttext);
            ImageView image = layout.findViewById(R.id.toastimage);
            text.setText("Set as Both");
            image.setImageResource(R.drawable.set_wallpaper);
            Toast toast = new Toast(bothApplyRunnable.bothOption.setWallpaperListener
                    .pagerHost.viewpager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Outside the try, so it runs only when both setResource calls and the toast succeeded.
        bothApplyRunnable.bothOption.setWallpaperListener.pagerHost.viewpager.loadInterstitialAd();
    }

    /**
     * Same steps as onAdDismissed, so a failed ad still applies the wallpaper.
     */
    @Override
    public void onAdFailedToShow() {
        try {
            bothApplyRunnable.bothOption.setWallpaperListener.wallpaperManager.setResource(
                    HomeFragment.getHomeImages().get(
                            bothApplyRunnable.bothOption.setWallpaperListener.index
                    ), WallpaperManager.FLAG_SYSTEM
            );
            bothApplyRunnable.bothOption.setWallpaperListener.wallpaperManager.setResource(
                    HomeFragment.getHomeImages().get(
                            bothApplyRunnable.bothOption.setWallpaperListener.index
                    ), WallpaperManager.FLAG_LOCK
            );
            LayoutInflater inflater = bothApplyRunnable.bothOption.setWallpaperListener
                    .pagerHost.viewpager.getLayoutInflater();
            View layout = inflater.inflate(R.layout.wallpaper_toast,
                    bothApplyRunnable.bothOption.setWallpaperListener
                            .pagerHost.viewpager.findViewById(R.id.toast_layout));
            TextView text = layout.findViewById(R.id.toasttext);
            ImageView image = layout.findViewById(R.id.toastimage);
            text.setText("Set as Both");
            image.setImageResource(R.drawable.set_wallpaper);
            Toast toast = new Toast(bothApplyRunnable.bothOption.setWallpaperListener
                    .pagerHost.viewpager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        bothApplyRunnable.bothOption.setWallpaperListener.pagerHost.viewpager.loadInterstitialAd();
    }

    /**
     * No wallpaper change here; that waits for onAdDismissed.
     */
    @Override
    public void onAdShown() {
        bothApplyRunnable.bothOption.setWallpaperListener.pagerHost.viewpager.loadInterstitialAd();
    }
}
