/*
 * Sets the chosen photo as the home-screen wallpaper once HomeChoiceListener's one-second delay
 * has passed. It closes the waiting dialog first. It then either routes the apply through
 * HomeApplyTask2 via the pager's ad controller, or calls WallpaperManager with FLAG_SYSTEM
 * directly and shows a custom toast.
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
     * Runs after the delay. It applies the wallpaper at once when interstitialAd is null, or hands
     * the apply step to HomeApplyTask2 first.
     */
    public final class HomeApplyRunnable implements Runnable {
        public final HomeChoiceListener choice;

        public HomeApplyRunnable(HomeChoiceListener choice) {
            this.choice = choice;
        }

        @Override
        public void run() {
            // This runs first on both paths, so the waiting dialog is closed before the ad or the
            // toast appears.
            choice.listener.pagerHolder.dialog.dismiss();
            final AdController ad = choice.listener.pagerHolder.pager.interstitialAd;
            if (ad != null) {
                // The task is registered before show is called so that its callbacks are in place
                // when they fire.
                ad.setCallback(new HomeApplyTask2(this));
                choice.listener.pagerHolder.pager.interstitialAd.show(choice.listener.pagerHolder.pager);
            } else {
                try {
                    // FLAG_SYSTEM targets only the home screen; wallpaperIndex picks the photo
                    // from Colorful.getPhotoIds().
                    choice.listener.wallpaperManager.setResource(Colorful.getPhotoIds().get(choice.listener.wallpaperIndex), WallpaperManager.FLAG_SYSTEM);
                    LayoutInflater li = choice.listener.pagerHolder.pager.getLayoutInflater();
                    // If the pager's current layout has no view with id toast_layout, the root is
                    // null and inflate returns the toast layout's own root, unattached.
                    View formatLayout = li.inflate(R.layout.wallpaper_toast, choice.listener.pagerHolder.pager.findViewById(R.id.toast_layout));
                    TextView text = formatLayout.findViewById(R.id.toasttext);
                    ImageView image = formatLayout.findViewById(R.id.toastimage);
                    text.setText("Set as Home");
                    image.setImageResource(R.drawable.set_wallpaper);
                    Toast toast = new Toast(choice.listener.pagerHolder.pager.getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(formatLayout);
                    toast.show();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                // Requests the next ad only after a direct apply; an IOException above skips it.
                choice.listener.pagerHolder.pager.loadInterstitialAd();
            }
        }
    }
