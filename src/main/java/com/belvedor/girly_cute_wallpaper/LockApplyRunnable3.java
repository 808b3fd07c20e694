/*
 * Runnable posted by LockOptionListener4 that completes a lock-screen apply. It closes the
 * holder's dialog. It then either shows the pager's interstitial with a LockApplyAdCallback2 that
 * does the apply later, or it applies the Galaxya24 photo at choice.resourceIndex at once, shows a
 * toast and reloads an ad.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public final class LockApplyRunnable3 implements Runnable {
    public final LockOptionListener4 optionListener;

    public LockApplyRunnable3(final LockOptionListener4 optionListener) {
        super();
        this.optionListener = optionListener ;
    }

    @Override
    public final void run() {
        this.optionListener.choice.pagerHolder.dialog.dismiss();
        if ( this.optionListener.choice.pagerHolder.pager.interstitialAd != null) {
            // The callback keeps this runnable so it can reach the same choice listener once the
            // ad closes.
            this.optionListener.choice.pagerHolder.pager.interstitialAd.setCallback(new LockApplyAdCallback2(this));
            this.optionListener.choice.pagerHolder.pager.interstitialAd.show(this.optionListener.choice.pagerHolder.pager);
        }else {
            try {
                final X3_Pager pager = this.optionListener.choice.pagerHolder.pager;
                final WallpaperChoiceClickListener choice = this.optionListener.choice;
                // FLAG_LOCK targets only the lock screen; an index outside getPhotoIds() throws
                // here.
                choice.wallpaperManager.setResource(Galaxya24.getPhotoIds().get(choice.resourceIndex), WallpaperManager.FLAG_LOCK);
                final View toastLayout = pager.getLayoutInflater().inflate(R.layout.wallpaper_toast, pager.findViewById(R.id.toast_layout));
                ((TextView)toastLayout.findViewById(R.id.toasttext)).setText("Set as Lock");
                ((ImageView)toastLayout.findViewById(R.id.toastimage)).setImageResource(R.drawable.set_wallpaper);
                final Toast toast = new Toast(pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(toastLayout);
                toast.show();
            }
            catch (final IOException ex) {
                // Rethrown unchecked, which also skips the reload on the next line.
                throw new RuntimeException(ex);
            }
            this.optionListener.choice.pagerHolder.pager.loadInterstitialAd();
        }
    }
}
