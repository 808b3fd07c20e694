/*
 * The X3_Pager counterpart of the both-screens apply. run dismisses the loading dialog. If an
 * interstitial is loaded, it installs a BothApplyAdCallback2 and shows the ad, and the writes then
 * happen in that callback. With no ad, it writes Galaxya24.getPhotoIds() at the chosen index to
 * the system and then the lock wallpaper, shows a toast and requests a new ad.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public final class BothApplyRunnable3 implements Runnable {
    public final BothOptionListener4 optionListener;

    public BothApplyRunnable3(final BothOptionListener4 optionListener) {
        super();
        this.optionListener = optionListener;
    }

    @Override
    public final void run() {
        this.optionListener.choice.pagerHolder.dialog.dismiss();
        if ( this.optionListener.choice.pagerHolder.pager.interstitialAd != null) {
            // The callback is attached before show, so the ad's dismissal or failure reaches it.
            this.optionListener.choice.pagerHolder.pager.interstitialAd.setCallback(new BothApplyAdCallback2(this));
            this.optionListener.choice.pagerHolder.pager.interstitialAd.show(this.optionListener.choice.pagerHolder.pager);
        }else {
            try {
                final X3_Pager pager = this.optionListener.choice.pagerHolder.pager;
                final WallpaperChoiceClickListener choice = this.optionListener.choice;
                // The index is the one held by WallpaperChoiceClickListener for the selected page.
                choice.wallpaperManager.setResource(Galaxya24.getPhotoIds().get(choice.resourceIndex), WallpaperManager.FLAG_SYSTEM);
                this.optionListener.choice.wallpaperManager.setResource(Galaxya24.getPhotoIds().get(this.optionListener.choice.resourceIndex), WallpaperManager.FLAG_LOCK);
                final View toastLayout = pager.getLayoutInflater().inflate(R.layout.wallpaper_toast, pager.findViewById(R.id.toast_layout));
                ((TextView)toastLayout.findViewById(R.id.toasttext)).setText("Set as Both");
                ((ImageView)toastLayout.findViewById(R.id.toastimage)).setImageResource(R.drawable.set_wallpaper);
                final Toast toast = new Toast(pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(toastLayout);
                toast.show();
            }
            catch (final IOException ex ) {
                throw new RuntimeException(ex );
            }
            // This sits outside the try, but a failed write still throws and exits before reaching
            // it.
            this.optionListener.choice.pagerHolder.pager.loadInterstitialAd();
        }
    }
}
