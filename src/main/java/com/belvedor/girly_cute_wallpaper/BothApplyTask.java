/*
 * Applies the selected wallpaper to both the home and lock screens, going through an interstitial
 * ad when the pager has one. With an ad present it registers a BothApplyAdCallback and shows the
 * ad, leaving the wallpaper change to that callback; with no ad it runs the same set, toast and
 * reload steps at once.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public final class BothApplyTask implements Runnable {
    /**
     * Holds the choiceListener that carries the WallpaperManager, the wallpaper index and the
     * pagerHolder.
     */
    public final BothOptionListener2 optionListener;

    public BothApplyTask(BothOptionListener2 optionListener) {
        this.optionListener = optionListener;
    }

    @Override
    public void run() {
        // Dismissed in both branches, before the ad is shown or the wallpaper is changed.
        optionListener.choiceListener.pagerHolder.dialog.dismiss();
        if (optionListener.choiceListener.pagerHolder.pager.interstitialAd != null) {
            // The callback is registered before show, so it is in place for whichever of the
            // dismissed, failed or shown events follows.
            optionListener.choiceListener.pagerHolder.pager.interstitialAd.setCallback(new BothApplyAdCallback(this));
            optionListener.choiceListener.pagerHolder.pager.interstitialAd.show(optionListener.choiceListener.pagerHolder.pager);
        } else {
            try {
                // Home then lock, in the same order as the callback; a throw from the lock call
                // leaves the home change in place and skips the toast and reload.
                optionListener.choiceListener.wallpaperManager.setResource(Black.getWallpaperIds().get(optionListener.choiceListener.wallpaperIndex), WallpaperManager.FLAG_SYSTEM);
                optionListener.choiceListener.wallpaperManager.setResource(Black.getWallpaperIds().get(optionListener.choiceListener.wallpaperIndex), WallpaperManager.FLAG_LOCK);
                LayoutInflater inflater = optionListener.choiceListener.pagerHolder.pager.getLayoutInflater();
                View layout = inflater.inflate(R.layout.wallpaper_toast,
                        optionListener.choiceListener.pagerHolder.pager.findViewById(R.id.toast_layout));
                TextView text = layout.findViewById(R.id.toasttext);
                ImageView image = layout.findViewById(R.id.toastimage);
                text.setText("Set as Both");
                image.setImageResource(R.drawable.set_wallpaper);
                Toast toast = new Toast(optionListener.choiceListener.pagerHolder.pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // Same closing call as each callback path, made here because no ad callback will run.
            optionListener.choiceListener.pagerHolder.pager.loadInterstitialAd();
        }
    }
}
