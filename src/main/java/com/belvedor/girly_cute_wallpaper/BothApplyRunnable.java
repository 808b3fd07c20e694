/*
 * Applies the chosen photo to both the home and lock screens once BothChoiceListener's one-second
 * delay has passed. It first closes the waiting dialog that the listener showed. It then either
 * hands the apply step to BothApplyTask2 through the pager's ad controller, or sets both
 * wallpapers itself and shows a custom toast.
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
     * Delayed apply for home and lock together. It uses BothApplyTask2 when interstitialAd is
     * non-null and applies directly otherwise.
     */
    public final class BothApplyRunnable implements Runnable {
        /**
         * Gives run access to the pager, the wallpaper manager and the photo index through
         * choice.listener.
         */
        public final BothChoiceListener choice;

        public BothApplyRunnable(BothChoiceListener choice) {
            this.choice = choice;
        }

        @Override
        public void run() {
            choice.listener.pagerHolder.dialog.dismiss();
            final AdController ad = choice.listener.pagerHolder.pager.interstitialAd;
            if (ad != null) {
                // The task is attached before show is called so its callbacks can run the apply.
                ad.setCallback(new BothApplyTask2(this));
                choice.listener.pagerHolder.pager.interstitialAd.show(choice.listener.pagerHolder.pager);
            } else {
                try {
                    // Home and lock are set by two separate calls, so if the lock call throws, the
                    // home screen has already changed.
                    choice.listener.wallpaperManager.setResource(Colorful.getPhotoIds().get(choice.listener.wallpaperIndex), WallpaperManager.FLAG_SYSTEM);
                    choice.listener.wallpaperManager.setResource(Colorful.getPhotoIds().get(choice.listener.wallpaperIndex), WallpaperManager.FLAG_LOCK);
                    LayoutInflater li = choice.listener.pagerHolder.pager.getLayoutInflater();
                    View formatLayout = li.inflate(R.layout.wallpaper_toast, choice.listener.pagerHolder.pager.findViewById(R.id.toast_layout));
                    TextView text = formatLayout.findViewById(R.id.toasttext);
                    ImageView image = formatLayout.findViewById(R.id.toastimage);
                    text.setText("Set as Both");
                    image.setImageResource(R.drawable.set_wallpaper);
                    Toast toast = new Toast(choice.listener.pagerHolder.pager.getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(formatLayout);
                    toast.show();
                } catch (IOException e) {
                    // The IOException leaves run as an unchecked exception, and loadInterstitialAd
                    // below is then not reached.
                    throw new RuntimeException(e);
                }
                // A new ad is requested only on this no-ad path.
                choice.listener.pagerHolder.pager.loadInterstitialAd();
            }
        }
    }
