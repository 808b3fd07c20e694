/*
 * Home-screen apply step posted with a HomeOptionListener3. It first dismisses the pagerHost
 * progress dialog. Then it either registers a HomeApplyCallback on the viewpager's loaded
 * interstitial and shows that ad, or it sets the image from HomeFragment.getHomeImages() at
 * setWallpaperListener.index as the home wallpaper. On that direct path it also shows a "Set as
 * Home" toast and asks for a new ad. Each run takes exactly one of the two paths.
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

public final class HomeApplyRunnable2 implements Runnable
{
    public final HomeOptionListener3 homeOption;

    public HomeApplyRunnable2(HomeOptionListener3 homeOption) {
        this.homeOption = homeOption;
    }

    @Override
    public void run() {
        // Dismissed before the branch, so neither path leaves the progress dialog open.
        homeOption.setWallpaperListener.pagerHost.dialog.dismiss();

        // With an ad loaded, the wallpaper is applied from the ad callback
        if (homeOption.setWallpaperListener.pagerHost.viewpager.interstitialAd != null)
        {
            // The callback is set before show; in this branch run sets no wallpaper itself and
            // does not reload an ad.
            homeOption.setWallpaperListener.pagerHost.viewpager.interstitialAd.setCallback(
                    new HomeApplyCallback(this)
            );
            homeOption.setWallpaperListener.pagerHost.viewpager.interstitialAd.show(
                    homeOption.setWallpaperListener.pagerHost.viewpager
            );

        } else {

            try {

                homeOption.setWallpaperListener.wallpaperManager.setResource(
                        HomeFragment.getHomeImages().get(homeOption.setWallpaperListener.index), WallpaperManager.FLAG_SYSTEM
                );
                LayoutInflater inflater = homeOption.setWallpaperListener
                        .pagerHost.viewpager.getLayoutInflater();
                View layout = inflater.inflate(R.layout.wallpaper_toast,
                        homeOption.setWallpaperListener.pagerHost.viewpager
                        .findViewById(R.id.toast_layout));
                TextView text = layout.findViewById(R.id.toasttext);
                ImageView image = layout.findViewById(R.id.toastimage);
                text.setText("Set as Home");
                image.setImageResource(R.drawable.set_wallpaper);
                Toast toast = new Toast(homeOption.setWallpaperListener.pagerHost.viewpager
                        .getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();

            } catch (IOException e) {
                // Because the exception is rethrown unchecked, loadInterstitialAd is reached only
                // when the wallpaper and toast steps succeed.
                throw new RuntimeException(e);
            }
            homeOption.setWallpaperListener.pagerHost.viewpager.loadInterstitialAd();

        }
    }
}
