/*
 * Completes the both-screens apply for the Colorful images once the interstitial ends.
 * BothApplyRunnable's choice.listener supplies the WallpaperManager, the wallpaperIndex into
 * Colorful.getPhotoIds and the pager activity. That activity's inflater, views and context build
 * the confirmation toast. The writes, the toast and the reload run only in the dismissal and
 * failed-show callbacks; a shown ad merely starts loading the next one.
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

    /**
     * Callbacks for the both-screens apply. onAdDismissed and onAdFailedToShow write home then
     * lock, while onAdShown reloads only.
     */
    public final class BothApplyTask2 extends FullScreenCallback {
        /**
         * Every value used here is reached through runnable.choice.listener.
         */
        public final BothApplyRunnable runnable;

        public BothApplyTask2(BothApplyRunnable runnable) {
            super(2);
            this.runnable = runnable;
        }

        @Override
        public void onAdShown() {
            // Loading of the next ad starts while the current one is still on screen.
            runnable.choice.listener.pagerHolder.pager.loadInterstitialAd();
        }

        @Override
        public void onAdDismissed() {
            try {
                // wallpaperIndex is a position in Colorful.getPhotoIds; the system wallpaper is
                // written first, then the lock wallpaper.
                runnable.choice.listener.wallpaperManager.setResource(Colorful.getPhotoIds().get(runnable.choice.listener.wallpaperIndex), WallpaperManager.FLAG_SYSTEM);
                runnable.choice.listener.wallpaperManager.setResource(Colorful.getPhotoIds().get(runnable.choice.listener.wallpaperIndex), WallpaperManager.FLAG_LOCK);
                LayoutInflater li = runnable.choice.listener.pagerHolder.pager.getLayoutInflater();
                // The custom toast view is inflated with the pager activity's inflater, using its
                // toast_layout lookup as the root.
                View formatLayout = li.inflate(R.layout.wallpaper_toast, runnable.choice.listener.pagerHolder.pager.findViewById(R.id.toast_layout));
                TextView text = formatLayout.findViewById(R.id.toasttext);
                ImageView image = formatLayout.findViewById(R.id.toastimage);
                text.setText("Set as Both");
                image.setImageResource(R.drawable.set_wallpaper);
                Toast toast = new Toast(runnable.choice.listener.pagerHolder.pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(formatLayout);
                toast.show();
            } catch (IOException e) {
                // A failed write ends the callback with an unchecked exception, so the toast and
                // the reload below are skipped.
                throw new RuntimeException(e);
            }
            // Runs only after a successful apply, so a later apply can find a new ad.
            runnable.choice.listener.pagerHolder.pager.loadInterstitialAd();
        }

        /**
         * Duplicate of onAdDismissed, so whichever callback fires, both screens receive the same
         * image.
         */
        @Override
        public void onAdFailedToShow() {
            try {
                runnable.choice.listener.wallpaperManager.setResource(Colorful.getPhotoIds().get(runnable.choice.listener.wallpaperIndex), WallpaperManager.FLAG_SYSTEM);
                runnable.choice.listener.wallpaperManager.setResource(Colorful.getPhotoIds().get(runnable.choice.listener.wallpaperIndex), WallpaperManager.FLAG_LOCK);
                LayoutInflater li = runnable.choice.listener.pagerHolder.pager.getLayoutInflater();
                View formatLayout = li.inflate(R.layout.wallpaper_toast, runnable.choice.listener.pagerHolder.pager.findViewById(R.id.toast_layout));
                TextView text = formatLayout.findViewById(R.id.toasttext);
                ImageView image = formatLayout.findViewById(R.id.toastimage);
                text.setText("Set as Both");
                image.setImageResource(R.drawable.set_wallpaper);
                Toast toast = new Toast(runnable.choice.listener.pagerHolder.pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(formatLayout);
                toast.show();
            } catch (IOException e) {
                // As in onAdDismissed, an IOException skips the toast and the reload.
                throw new RuntimeException(e);
            }
            // Requests a new ad after the failed show, so the next apply has another chance to
            // display one.
            runnable.choice.listener.pagerHolder.pager.loadInterstitialAd();
        }
    }
