/*
 * Interstitial callback for the Colorful set. On dismissal or failure to show, it sets the
 * Colorful photo at runnable.choice.listener.wallpaperIndex as the home-screen wallpaper. It then
 * shows a custom "Set as Home" toast built from the wallpaper_toast layout and asks the pager to
 * load another interstitial. onAdShown asks for that reload without touching the wallpaper. The
 * constructor only stores the runnable, so every value is read through choice.listener at the
 * moment each callback runs.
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
     * Callbacks handed to interstitialAd.setCallback by HomeApplyRunnable. onAdDismissed and
     * onAdFailedToShow both apply the home wallpaper, while onAdShown only reloads.
     */
    public final class HomeApplyTask2 extends FullScreenCallback {
        /**
         * Sole state: the HomeApplyRunnable whose choice.listener supplies the wallpaper manager,
         * the index and the pager.
         */
        public final HomeApplyRunnable runnable;

        public HomeApplyTask2(HomeApplyRunnable runnable) {
            super(2);
            this.runnable = runnable;
        }

        @Override
        public void onAdShown() {
            // Requests the next ad as soon as this one is on screen; when dismissal follows,
            // onAdDismissed requests again.
            runnable.choice.listener.pagerHolder.pager.loadInterstitialAd();
        }

        @Override
        public void onAdDismissed() {
            try {
                runnable.choice.listener.wallpaperManager.setResource(Colorful.getPhotoIds().get(runnable.choice.listener.wallpaperIndex), WallpaperManager.FLAG_SYSTEM);
                LayoutInflater li = runnable.choice.listener.pagerHolder.pager.getLayoutInflater();
                // The toast view is inflated with the pager's toast_layout view as root; if
                // findViewById returns null, LayoutInflater returns the inflated layout
                // unattached.
                View formatLayout = li.inflate(R.layout.wallpaper_toast, runnable.choice.listener.pagerHolder.pager.findViewById(R.id.toast_layout));
                TextView text = formatLayout.findViewById(R.id.toasttext);
                ImageView image = formatLayout.findViewById(R.id.toastimage);
                text.setText("Set as Home");
                image.setImageResource(R.drawable.set_wallpaper);
                Toast toast = new Toast(runnable.choice.listener.pagerHolder.pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(formatLayout);
                toast.show();
            } catch (IOException e) {
                // Any IOException aborts before the toast and the reload, and surfaces as an
                // unchecked exception from the callback.
                throw new RuntimeException(e);
            }
            runnable.choice.listener.pagerHolder.pager.loadInterstitialAd();
        }

        /**
         * Identical to onAdDismissed, so the wallpaper is applied whichever of the two callbacks
         * runs.
         */
        @Override
        public void onAdFailedToShow() {
            try {
                // Flag 1 is the home screen. Calling both ad callbacks would just set the same
                // image
                // twice.
                runnable.choice.listener.wallpaperManager.setResource(Colorful.getPhotoIds().get(runnable.choice.listener.wallpaperIndex), WallpaperManager.FLAG_SYSTEM);
                LayoutInflater li = runnable.choice.listener.pagerHolder.pager.getLayoutInflater();
                View formatLayout = li.inflate(R.layout.wallpaper_toast, runnable.choice.listener.pagerHolder.pager.findViewById(R.id.toast_layout));
                TextView text = formatLayout.findViewById(R.id.toasttext);
                ImageView image = formatLayout.findViewById(R.id.toastimage);
                text.setText("Set as Home");
                image.setImageResource(R.drawable.set_wallpaper);
                Toast toast = new Toast(runnable.choice.listener.pagerHolder.pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(formatLayout);
                toast.show();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // The reload runs here too, so both apply callbacks ask for a fresh ad whenever they
            // finish without throwing.
            runnable.choice.listener.pagerHolder.pager.loadInterstitialAd();
        }
    }
