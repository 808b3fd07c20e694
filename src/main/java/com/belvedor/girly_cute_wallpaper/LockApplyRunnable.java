/*
 * Sets the chosen photo as the lock-screen wallpaper once LockChoiceListener's one-second delay
 * has passed. It closes the waiting dialog first. It then either routes the apply through
 * LockApplyTask2 via the pager's ad controller, or calls WallpaperManager with FLAG_LOCK directly
 * and shows a custom toast.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import interstitial.AdController;

    /**
     * Delayed apply for the lock screen. It defers to LockApplyTask2 when interstitialAd is
     * non-null and otherwise applies directly.
     */
    public final class LockApplyRunnable implements Runnable {
        /**
         * Gives run access to the pager holder, the wallpaper manager and the photo index through
         * its listener field.
         */
        public final LockChoiceListener choice;

        public LockApplyRunnable(LockChoiceListener choice) {
            this.choice = choice;
        }

        @Override
        public void run() {
            choice.listener.pagerHolder.dialog.dismiss();
            final AdController ad = choice.listener.pagerHolder.pager.interstitialAd;
            if (ad != null) {
                // Callbacks are attached before show is invoked so that none of them are missed.
                ad.setCallback(new LockApplyTask2(this));
                choice.listener.pagerHolder.pager.interstitialAd.show(choice.listener.pagerHolder.pager);
            } else {
                try {
                    // FLAG_LOCK targets only the lock screen; wallpaperIndex picks the photo from
                    // Colorful.getPhotoIds().
                    choice.listener.wallpaperManager.setResource(Colorful.getPhotoIds().get(choice.listener.wallpaperIndex), WallpaperManager.FLAG_LOCK);
                    LayoutInflater li = choice.listener.pagerHolder.pager.getLayoutInflater();
                    View formatLayout = li.inflate(R.layout.wallpaper_toast, choice.listener.pagerHolder.pager.findViewById(R.id.toast_layout));
                    TextView text = formatLayout.findViewById(R.id.toasttext);
                    ImageView image = formatLayout.findViewById(R.id.toastimage);
                    // The text is the only difference from the home and both toasts; the layout
                    // and icon are the same.
                    text.setText("Set as Lock");
                    image.setImageResource(R.drawable.set_wallpaper);
                    Toast toast = new Toast(choice.listener.pagerHolder.pager.getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(formatLayout);
                    toast.show();
                } catch (IOException e) {
                    // Wrapping the IOException means a failed set propagates out of run here,
                    // before any toast is shown or any ad is loaded.
                    throw new RuntimeException(e);
                }
                choice.listener.pagerHolder.pager.loadInterstitialAd();
            }
        }
    }
