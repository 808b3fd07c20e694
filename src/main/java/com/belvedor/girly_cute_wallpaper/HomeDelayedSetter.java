/*
 * Runs after the home option's delay. It closes the holder's dialog, then takes one of two paths.
 * If the pager has an interstitial ad, it registers a HomeAdCallback and shows the ad, and that
 * callback applies the wallpaper. If there is no ad, it sets the chosen image as the home
 * wallpaper itself, shows a custom toast and calls loadInterstitialAd.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public final class HomeDelayedSetter implements Runnable {
    /**
     * Source of choice, which holds the pager holder, the WallpaperManager and the position.
     * HomeAdCallback reads the same fields back through this setter.
     */
    public final HomeOptionListener optionListener;

    public HomeDelayedSetter(HomeOptionListener optionListener) {
        this.optionListener = optionListener;
    }

    @Override
    public final void run() {
        // Closed first, so the holder's dialog is gone on both branches.
        optionListener.choice.pagerHolder.dialog.dismiss();
        // When an ad is available it is shown first and its callback applies the wallpaper
        if (optionListener.choice.pagerHolder.pager.interstitialAd != null) {
            // The callback is registered before show() shows the ad, so no ad outcome can arrive
            // without a listener.
            optionListener.choice.pagerHolder.pager.interstitialAd.setCallback(new HomeAdCallback(this));
            optionListener.choice.pagerHolder.pager.interstitialAd.show(optionListener.choice.pagerHolder.pager);
        } else {
            try {
                // 1 = home screen
                optionListener.choice.wallpaperManager.setResource(Abstract.getWallpaperResources().get(optionListener.choice.position), WallpaperManager.FLAG_SYSTEM);
                View toastLayout = optionListener.choice.pagerHolder.pager.getLayoutInflater().inflate(R.layout.wallpaper_toast, optionListener.choice.pagerHolder.pager.findViewById(R.id.toast_layout));
                TextView toastTxt = toastLayout.findViewById(R.id.toasttext);
                ImageView toastImg = toastLayout.findViewById(R.id.toastimage);
                toastTxt.setText("Set as Home");
                toastImg.setImageResource(R.drawable.set_wallpaper);
                Toast toast = new Toast(optionListener.choice.pagerHolder.pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(toastLayout);
                toast.show();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // Skipped when setResource throws, because the RuntimeException leaves run before this
            // line.
            optionListener.choice.pagerHolder.pager.loadInterstitialAd();
        }
    }
}
