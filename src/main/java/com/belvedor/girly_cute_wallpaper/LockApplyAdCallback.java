/*
 * Runs after the interstitial started by LockApplyTask ends. When the ad is dismissed or fails to
 * show, it writes the chosen wallpaper resource to the lock screen only, shows a custom toast
 * saying so, and calls the pager's loadInterstitialAd; when the ad is shown it only makes that
 * call. Manager, index and pager are all reached through applyTask.optionListener.choiceListener.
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

// Ad callback: sets the lock screen wallpaper after the ad, or only reloads the ad.
public final class LockApplyAdCallback extends FullScreenCallback {
    /**
     * Task that registered this callback, kept only as the path to the choice listener's state.
     */
    public final LockApplyTask applyTask;

    public LockApplyAdCallback(LockApplyTask applyTask) {
        // Passes the value 2 to FullScreenCallback unchanged.
        super(2);
        this.applyTask = applyTask;
    }

    @Override
    public void onAdDismissed() {
        try {
            // Only FLAG_LOCK is written, so the home screen is left as it was; wallpaperIndex must
            // be a valid position in Black.getWallpaperIds().
            applyTask.optionListener.choiceListener.wallpaperManager.setResource(Black.getWallpaperIds().get(applyTask.optionListener.choiceListener.wallpaperIndex), WallpaperManager.FLAG_LOCK);
            LayoutInflater inflater = applyTask.optionListener.choiceListener.pagerHolder.pager.getLayoutInflater();
            View layout = inflater.inflate(R.layout.wallpaper_toast,
                    applyTask.optionListener.choiceListener.pagerHolder.pager.findViewById(R.id.toast_layout));
            TextView text = layout.findViewById(R.id.toasttext);
            ImageView image = layout.findViewById(R.id.toastimage);
            text.setText("Set as Lock");
            image.setImageResource(R.drawable.set_wallpaper);
            Toast toast = new Toast(applyTask.optionListener.choiceListener.pagerHolder.pager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        } catch (IOException e) {
            // A failed setResource becomes an unchecked exception, so neither the toast nor
            // loadInterstitialAd runs.
            throw new RuntimeException(e);
        }
        applyTask.optionListener.choiceListener.pagerHolder.pager.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShow() {
        try {
            // Same steps as onAdDismissed, so a failed ad still applies the wallpaper the user
            // chose.
            applyTask.optionListener.choiceListener.wallpaperManager.setResource(Black.getWallpaperIds().get(applyTask.optionListener.choiceListener.wallpaperIndex), WallpaperManager.FLAG_LOCK);
            LayoutInflater inflater = applyTask.optionListener.choiceListener.pagerHolder.pager.getLayoutInflater();
            View layout = inflater.inflate(R.layout.wallpaper_toast,
                    applyTask.optionListener.choiceListener.pagerHolder.pager.findViewById(R.id.toast_layout));
            TextView text = layout.findViewById(R.id.toasttext);
            ImageView image = layout.findViewById(R.id.toastimage);
            text.setText("Set as Lock");
            image.setImageResource(R.drawable.set_wallpaper);
            Toast toast = new Toast(applyTask.optionListener.choiceListener.pagerHolder.pager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        applyTask.optionListener.choiceListener.pagerHolder.pager.loadInterstitialAd();
    }

    @Override
    public void onAdShown() {
        // The wallpaper waits for onAdDismissed, so a shown and then dismissed ad reaches
        // loadInterstitialAd twice.
        applyTask.optionListener.choiceListener.pagerHolder.pager.loadInterstitialAd();
    }
}
