/*
 * Posted by HomeOptionListener4 after its delay, this task closes the pagerHolder progress dialog
 * and then takes one of two paths. With a loaded interstitial, it registers a HomeApplyAdCallback2
 * and shows the ad, leaving the wallpaper to that callback. Otherwise it sets the Galaxya24 photo
 * at the choice's resourceIndex as the home wallpaper, shows a "Set as Home" toast and asks the
 * pager to load an ad.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public final class HomeApplyRunnable3 implements Runnable {
    public final HomeOptionListener4 optionListener;

    public HomeApplyRunnable3(final HomeOptionListener4 optionListener) {
        super();
        this.optionListener = optionListener;
    }

    @Override
    public final void run() {
        this.optionListener.choice.pagerHolder.dialog.dismiss();
        // A null interstitialAd means no ad is ready, so the wallpaper is applied here without
        // waiting.
        if ( this.optionListener.choice.pagerHolder.pager.interstitialAd != null) {
                this.optionListener.choice.pagerHolder.pager.interstitialAd.setCallback(new HomeApplyAdCallback2(this));
                this.optionListener.choice.pagerHolder.pager.interstitialAd.show(this.optionListener.choice.pagerHolder.pager);
            }else {
                try {
                    final X3_Pager pager = this.optionListener.choice.pagerHolder.pager;
                    final WallpaperChoiceClickListener choice = this.optionListener.choice;
                    choice.wallpaperManager.setResource(Galaxya24.getPhotoIds().get(choice.resourceIndex), WallpaperManager.FLAG_SYSTEM); // this is to set wallpaper
                    final View toastLayout = pager.getLayoutInflater().inflate(R.layout.wallpaper_toast, pager.findViewById(R.id.toast_layout));
                    ((TextView)toastLayout.findViewById(R.id.toasttext)).setText("Set as Home");
                    ((ImageView)toastLayout.findViewById(R.id.toastimage)).setImageResource(R.drawable.set_wallpaper);
                    final Toast toast = new Toast(pager.getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(toastLayout);
                    toast.show();
                }
                catch (final IOException ex) {
                    // An IOException from setResource becomes unchecked and skips both the toast
                    // and the reload.
                    throw new RuntimeException(ex);
                }
                this.optionListener.choice.pagerHolder.pager.loadInterstitialAd();
            }
        }
    }
