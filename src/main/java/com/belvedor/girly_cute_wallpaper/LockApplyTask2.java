/*
 * Finishes a lock-screen apply for the Colorful photo set once the interstitial is done. Every
 * member reads state through runnable.choice.listener: the WallpaperManager and wallpaperIndex
 * choose the image, and pagerHolder.pager supplies the inflater, activity context and interstitial
 * reload.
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
     * Callbacks passed to interstitialAd.setCallback by LockApplyRunnable. onAdDismissed and
     * onAdFailedToShow apply the lock wallpaper, while onAdShown only reloads.
     */
    public final class LockApplyTask2 extends FullScreenCallback {
        /**
         * The LockApplyRunnable that registered this callback; it is held only to reach its choice
         * listener.
         */
        public final LockApplyRunnable runnable;

        public LockApplyTask2(LockApplyRunnable runnable) {
            super(2);
            this.runnable = runnable;
        }

        @Override
        public void onAdShown() {
            // Reloading when the ad appears prepares an ad for the next apply.
            runnable.choice.listener.pagerHolder.pager.loadInterstitialAd();
        }

        @Override
        public void onAdDismissed() {
            try {
                // wallpaperIndex picks from Colorful.getPhotoIds(), so index 0 applies the first
                // photo; an index outside the list throws before the toast.
                runnable.choice.listener.wallpaperManager.setResource(Colorful.getPhotoIds().get(runnable.choice.listener.wallpaperIndex), WallpaperManager.FLAG_LOCK);
                LayoutInflater li = runnable.choice.listener.pagerHolder.pager.getLayoutInflater();
                // The toast layout is inflated with the pager's toast_layout view as its root when
                // that view exists, and unattached when it does not.
                View formatLayout = li.inflate(R.layout.wallpaper_toast, runnable.choice.listener.pagerHolder.pager.findViewById(R.id.toast_layout));
                TextView text = formatLayout.findViewById(R.id.toasttext);
                ImageView image = formatLayout.findViewById(R.id.toastimage);
                text.setText("Set as Lock");
                image.setImageResource(R.drawable.set_wallpaper);
                Toast toast = new Toast(runnable.choice.listener.pagerHolder.pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(formatLayout);
                toast.show();
            } catch (IOException e) {
                // The IOException from setResource is rethrown unchecked, so the reload below is
                // skipped on failure.
                throw new RuntimeException(e);
            }
            // Reloads after the apply, so the next apply can find an ad ready.
            runnable.choice.listener.pagerHolder.pager.loadInterstitialAd();
        }

        /**
         * Same body as onAdDismissed, so either callback completes the lock-screen apply.
         */
        @Override
        public void onAdFailedToShow() {
            // Kept identical to onAdDismissed; changing the apply in one callback without the
            // other would make the outcome depend on whether the ad displayed.
            try {
                // Flag 2 is the lock screen. Running both ad callbacks repeats an identical write.
                runnable.choice.listener.wallpaperManager.setResource(Colorful.getPhotoIds().get(runnable.choice.listener.wallpaperIndex), WallpaperManager.FLAG_LOCK);
                LayoutInflater li = runnable.choice.listener.pagerHolder.pager.getLayoutInflater();
                View formatLayout = li.inflate(R.layout.wallpaper_toast, runnable.choice.listener.pagerHolder.pager.findViewById(R.id.toast_layout));
                TextView text = formatLayout.findViewById(R.id.toasttext);
                ImageView image = formatLayout.findViewById(R.id.toastimage);
                text.setText("Set as Lock");
                image.setImageResource(R.drawable.set_wallpaper);
                Toast toast = new Toast(runnable.choice.listener.pagerHolder.pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(formatLayout);
                toast.show();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // Reloads after a failed show, as the dismissal path does.
            runnable.choice.listener.pagerHolder.pager.loadInterstitialAd();
        }
    }
