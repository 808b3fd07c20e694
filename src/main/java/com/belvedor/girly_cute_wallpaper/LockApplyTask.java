/*
 * Applies the selected wallpaper to the lock screen only, through an interstitial ad when the
 * pager has one. With an ad present it hands the work to a new LockApplyAdCallback and shows the
 * ad; with no ad it sets the wallpaper, shows the toast and calls loadInterstitialAd at once,
 * matching the callback's steps.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public final class LockApplyTask implements Runnable {
    /**
     * Holds the choiceListener that carries the WallpaperManager, the wallpaper index and the
     * pagerHolder.
     */
    public final LockOptionListener2 optionListener;

    public LockApplyTask(LockOptionListener2 optionListener) {
        this.optionListener = optionListener;
    }

    @Override
    public void run() {
        // Dismissed in both branches, before the ad is shown or the wallpaper is set.
        optionListener.choiceListener.pagerHolder.dialog.dismiss();
        if (optionListener.choiceListener.pagerHolder.pager.interstitialAd != null) {
            // Registered before show so the callback is in place for the event that follows.
            optionListener.choiceListener.pagerHolder.pager.interstitialAd.setCallback(new LockApplyAdCallback(this));
            optionListener.choiceListener.pagerHolder.pager.interstitialAd.show(optionListener.choiceListener.pagerHolder.pager);
        } else {
            try {
                // FLAG_LOCK only; an IOException here is rethrown unchecked and skips the toast
                // and reload.
                optionListener.choiceListener.wallpaperManager.setResource(Black.getWallpaperIds().get(optionListener.choiceListener.wallpaperIndex), WallpaperManager.FLAG_LOCK);
                LayoutInflater inflater = optionListener.choiceListener.pagerHolder.pager.getLayoutInflater();
                View layout = inflater.inflate(R.layout.wallpaper_toast,
                        optionListener.choiceListener.pagerHolder.pager.findViewById(R.id.toast_layout));
                TextView text = layout.findViewById(R.id.toasttext);
                ImageView image = layout.findViewById(R.id.toastimage);
                text.setText("Set as Lock");
                image.setImageResource(R.drawable.set_wallpaper);
                Toast toast = new Toast(optionListener.choiceListener.pagerHolder.pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            optionListener.choiceListener.pagerHolder.pager.loadInterstitialAd();
        }
    }
}
