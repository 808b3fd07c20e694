/*
 * Applies the image at the chosen index as the home-screen wallpaper only, using
 * WallpaperManager.FLAG_SYSTEM, after a full-screen ad is dismissed or fails to show. It then
 * shows a custom Set as Home toast and requests another interstitial. Every value it needs is read
 * through homeApplyRunnable.homeOption.setWallpaperListener: the WallpaperManager, the index into
 * HomeFragment.getHomeImages(), and pagerHost.viewpager for the inflater, toast context and ad
 * loading. onAdShown leaves the wallpaper alone and only starts the next ad load.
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

public final class HomeApplyCallback extends FullScreenCallback 
{
    /**
     * Sole stored reference; the callbacks keep no copies of the index or manager.
     */
    public final HomeApplyRunnable2 homeApplyRunnable;

    public HomeApplyCallback(HomeApplyRunnable2 homeApplyRunnable) {
        // The value 2 is passed to FullScreenCallback as is.
        super(2);
        this.homeApplyRunnable = homeApplyRunnable;
    }

    @Override
    public void onAdDismissed() {
        // If setResource throws IOException, the catch rethrows it unchecked, so neither the toast
        // nor the next ad request happens.
        try {

            // Flag 1 is WallpaperManager.FLAG_SYSTEM, the home screen only, the same as the no-ad
            // path in HomeApplyRunnable2.
            homeApplyRunnable.homeOption.setWallpaperListener.wallpaperManager.setResource(
                    HomeFragment.getHomeImages().get(
                            homeApplyRunnable.homeOption.setWallpaperListener.index
                    ), WallpaperManager.FLAG_SYSTEM
            );
            LayoutInflater inflater = homeApplyRunnable.homeOption.setWallpaperListener
                    .pagerHost.viewpager.getLayoutInflater();
            // The second argument is the toast_layout view looked up in the viewpager; when that
            // lookup yields null, the layout is returned unattached.
            View layout = inflater.inflate(R.layout.wallpaper_toast,
                    homeApplyRunnable.homeOption.setWallpaperListener
                            .pagerHost.viewpager.findViewById(R.id.toast_layout));
            TextView text = layout.findViewById(R.id.toasttext);
            ImageView image = layout.findViewById(R.id.toastimage);
            text.setText("Set as Home");
            image.setImageResource(R.drawable.set_wallpaper);
            Toast toast = new Toast(homeApplyRunnable.homeOption.setWallpaperListener
                    .pagerHost.viewpager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Reached only when the try block completed without an exception.
        homeApplyRunnable.homeOption.setWallpaperListener.pagerHost.viewpager.loadInterstitialAd();
    }

    /**
     * Mirrors onAdDismissed step for step, so the home wallpaper is set even when the ad never
     * appears.
     */
    @Override
    public void onAdFailedToShow() {
        try {
            homeApplyRunnable.homeOption.setWallpaperListener.wallpaperManager.setResource(
                    HomeFragment.getHomeImages().get(
                            homeApplyRunnable.homeOption.setWallpaperListener.index
                    ), WallpaperManager.FLAG_SYSTEM
            );
            LayoutInflater inflater = homeApplyRunnable.homeOption.setWallpaperListener
                    .pagerHost.viewpager.getLayoutInflater();
            View layout = inflater.inflate(R.layout.wallpaper_toast,
                    homeApplyRunnable.homeOption.setWallpaperListener
                            .pagerHost.viewpager.findViewById(R.id.toast_layout));
            TextView text = layout.findViewById(R.id.toasttext);
            ImageView image = layout.findViewById(R.id.toastimage);
            text.setText("Set as Home");
            image.setImageResource(R.drawable.set_wallpaper);
            Toast toast = new Toast(homeApplyRunnable.homeOption.setWallpaperListener
                    .pagerHost.viewpager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        homeApplyRunnable.homeOption.setWallpaperListener.pagerHost.viewpager.loadInterstitialAd();
    }

    /**
     * The wallpaper is applied later, in onAdDismissed; here only the next ad load is started.
     */
    @Override
    public void onAdShown() {
        homeApplyRunnable.homeOption.setWallpaperListener.pagerHost.viewpager.loadInterstitialAd();
    }
}
