/*
 * Delayed task posted by LockOptionListener3 that sets a lock-screen wallpaper from HomeFragment's
 * image list. It first closes the host dialog. It then either hands control to the pager's
 * interstitial with a LockApplyCallback or, when no ad is loaded, applies the image at
 * setWallpaperListener.index, shows a custom toast and asks the pager to load a new ad.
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

public final class LockApplyRunnable2 implements Runnable
{
    public final LockOptionListener3 lockOption;

    public LockApplyRunnable2(LockOptionListener3 lockOption) {
        this.lockOption = lockOption;
    }

    @Override
    public void run() {
        // Dismissed before branching, so the dialog is closed both when the ad appears and when
        // the image is applied directly.
        lockOption.setWallpaperListener.pagerHost.dialog.dismiss();

        // With an ad loaded, the wallpaper is applied from the ad callback
        if (lockOption.setWallpaperListener.pagerHost.viewpager.interstitialAd != null) {

            lockOption.setWallpaperListener.pagerHost.viewpager.interstitialAd.setCallback(
                    new LockApplyCallback(this)
            );

            lockOption.setWallpaperListener.pagerHost.viewpager.interstitialAd.show(
                    lockOption.setWallpaperListener.pagerHost.viewpager
            );

        } else {
            try {
                // index picks from HomeFragment.getHomeImages(), so index 2 applies the third
                // entry; an out-of-range index throws before the toast.
                lockOption.setWallpaperListener.wallpaperManager.setResource(
                        HomeFragment.getHomeImages().get(lockOption.setWallpaperListener.index),WallpaperManager.FLAG_LOCK
                );
                LayoutInflater inflater = lockOption.setWallpaperListener
                        .pagerHost.viewpager.getLayoutInflater();

                View layout = inflater.inflate(R.layout.wallpaper_toast,
                        lockOption.setWallpaperListener.pagerHost
                                .viewpager.findViewById(R.id.toast_layout));

                TextView text = layout.findViewById(R.id.toasttext);
                ImageView image = layout.findViewById(R.id.toastimage);
                text.setText("Set as Lock");
                image.setImageResource(R.drawable.set_wallpaper);
                Toast toast = new Toast(lockOption.setWallpaperListener
                        .pagerHost.viewpager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
            } catch (IOException e) {
                // Wrapping the IOException also skips the ad reload below.
                throw new RuntimeException(e);
            }

            // Only this no-ad branch reloads here, so the next tap can find an ad ready.
            lockOption.setWallpaperListener.pagerHost.viewpager.loadInterstitialAd();

        }
    }
}
