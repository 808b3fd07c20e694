/*
 * Applies a home image to both screens once the loading dialog is done. It dismisses the dialog
 * held by pagerHost. If an interstitial is loaded, it hands off to that ad with a
 * BothApplyCallback wrapping this runnable. Otherwise it writes HomeFragment.getHomeImages() at
 * setWallpaperListener.index to the system and lock wallpapers, shows a custom toast and requests
 * a new ad.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import app.screens.HomeFragment;

public final class BothApplyRunnable2 implements Runnable
{
    public final BothOptionListener3 bothOption;

    public BothApplyRunnable2(BothOptionListener3 bothOption) {
        this.bothOption = bothOption;
    }

    @Override
    public void run() {
        // Dismissed before either branch, so the dialog never stays over the ad or the toast.
        bothOption.setWallpaperListener.pagerHost.dialog.dismiss();

        // With an ad loaded, the wallpaper is applied from the ad callback
        if (bothOption.setWallpaperListener.pagerHost.viewpager.interstitialAd != null) {

            bothOption.setWallpaperListener.pagerHost.viewpager.interstitialAd.setCallback(
                    new BothApplyCallback(this)
            );

            // No reload is requested on this branch; only the else path calls loadInterstitialAd.
            bothOption.setWallpaperListener.pagerHost.viewpager.interstitialAd.show(
                    bothOption.setWallpaperListener.pagerHost.viewpager
            );

        } else {

            try {

                // index must be a position in HomeFragment.getHomeImages.
                bothOption.setWallpaperListener.wallpaperManager.setResource(
                        HomeFragment.getHomeImages().get(bothOption.setWallpaperListener.index), WallpaperManager.FLAG_SYSTEM
                );

                // The lock write follows the system write, and an IOException from the first skips
                // it.
                bothOption.setWallpaperListener.wallpaperManager.setResource(
                        HomeFragment.getHomeImages().get(bothOption.setWallpaperListener.index), WallpaperManager.FLAG_LOCK
                );
                LayoutInflater inflater = bothOption.setWallpaperListener
                        .pagerHost.viewpager.getLayoutInflater();
                View layout = inflater.inflate(R.layout.wallpaper_toast,
                        bothOption.setWallpaperListener
                                .pagerHost.viewpager.findViewById(R.id.toast_layout));
                TextView text = layout.findViewById(R.id.toasttext);
                ImageView image = layout.findViewById(R.id.toastimage);
                text.setText("Set as Both");
                image.setImageResource(R.drawable.set_wallpaper);
                Toast toast = new Toast(bothOption.setWallpaperListener
                        .pagerHost.viewpager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
            } catch (IOException e) {
                // The exception escapes the runnable, so neither the toast nor the reload runs
                // after a failed write.
                throw new RuntimeException(e);
            }

            bothOption.setWallpaperListener.pagerHost.viewpager.loadInterstitialAd();

        }
    }
}
