/*
 * Runs after the both-screens option's delay. It closes the holder's dialog, then takes one of two
 * paths. If the pager has an interstitial ad, it registers a BothAdCallback and shows the ad, and
 * that callback applies the wallpaper. If there is no ad, it sets the chosen image as both home
 * and lock wallpaper itself, shows a custom toast and calls loadInterstitialAd.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public final class BothDelayedSetter implements Runnable {
    /**
     * Reached through choice for the pager holder, the WallpaperManager and the position read
     * below.
     */
    public final BothOptionListener optionListener;

    public BothDelayedSetter(BothOptionListener optionListener) {
        this.optionListener = optionListener;
    }

    @Override
    public final void run() {
        // Dismissed before the branch, so the holder's dialog closes on the ad path as well as the
        // direct path.
        optionListener.choice.pagerHolder.dialog.dismiss();
        // When an ad is available it is shown first and its callback applies the wallpaper
        if (optionListener.choice.pagerHolder.pager.interstitialAd != null) {
            // The callback is registered before show() shows the ad, so no ad outcome can arrive
            // without a listener.
            optionListener.choice.pagerHolder.pager.interstitialAd.setCallback(new BothAdCallback(this));
            optionListener.choice.pagerHolder.pager.interstitialAd.show(optionListener.choice.pagerHolder.pager);
        } else {
            // For position 4, the resource at index 4 of Abstract.getWallpaperResources() is set
            // on the home screen first, then on the lock screen. If the second call fails, only
            // the home screen has changed.
            try {
                // 1 = home screen, 2 = lock screen
                optionListener.choice.wallpaperManager.setResource(Abstract.getWallpaperResources().get(optionListener.choice.position), WallpaperManager.FLAG_SYSTEM);
                optionListener.choice.wallpaperManager.setResource(Abstract.getWallpaperResources().get(optionListener.choice.position), WallpaperManager.FLAG_LOCK);
                View toastLayout = optionListener.choice.pagerHolder.pager.getLayoutInflater().inflate(R.layout.wallpaper_toast, optionListener.choice.pagerHolder.pager.findViewById(R.id.toast_layout));
                TextView toastTxt = toastLayout.findViewById(R.id.toasttext);
                ImageView toastImg = (ImageView) (toastLayout.findViewById(R.id.toastimage));
                toastTxt.setText("Set as Both");
                toastImg.setImageResource(R.drawable.set_wallpaper);
                Toast toast = new Toast(optionListener.choice.pagerHolder.pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(toastLayout);
                toast.show();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // Reached only when both setResource calls and the toast finish without throwing.
            optionListener.choice.pagerHolder.pager.loadInterstitialAd();
        }
    }
}
