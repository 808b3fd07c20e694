/*
 * Interstitial callback that LockApplyRunnable3 uses to finish a lock-screen apply after the ad.
 * State comes through applyRunnable.optionListener.choice: its WallpaperManager and resourceIndex
 * pick the image from Galaxya24's photo ids, and pagerHolder.pager supplies the inflater, context
 * and ad reload. Dismissal and show failure both apply the image and show a toast, while onAdShown
 * only reloads.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import adcallback.FullScreenCallback;


public final class LockApplyAdCallback2 extends FullScreenCallback {
    public final LockApplyRunnable3 applyRunnable;

    public LockApplyAdCallback2(final LockApplyRunnable3 applyRunnable) {
        super(2);
        this.applyRunnable = applyRunnable;
    }

    @Override
    public final void onAdDismissed() {
        // The locals shorten the long reference chain; both point into the same listener objects
        // that the runnable holds.
        final X3_Pager pager = this.applyRunnable.optionListener.choice.pagerHolder.pager;
        final WallpaperChoiceClickListener choice = this.applyRunnable.optionListener.choice;

        try {
            // resourceIndex indexes Galaxya24.getPhotoIds(), so 0 picks the first id; FLAG_LOCK
            // changes only the lock-screen wallpaper.
            choice.wallpaperManager.setResource(Galaxya24.getPhotoIds().get(choice.resourceIndex), WallpaperManager.FLAG_LOCK);
            final View toastLayout = pager.getLayoutInflater().inflate(R.layout.wallpaper_toast, pager.findViewById(R.id.toast_layout));
            ((TextView)toastLayout.findViewById(R.id.toasttext)).setText("Set as Lock");
            ((ImageView)toastLayout.findViewById(R.id.toastimage)).setImageResource(R.drawable.set_wallpaper);
            final Toast toast = new Toast(pager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
            // The reload sits inside the try, so an IOException from setResource skips it.
            pager.loadInterstitialAd();
            return;
        }
        catch (final IOException ex ) {
            throw new RuntimeException(ex );
        }
    }

    @Override
    public final void onAdFailedToShow() {
        try {
            final X3_Pager pager = this.applyRunnable.optionListener.choice.pagerHolder.pager;
            final WallpaperChoiceClickListener choice = this.applyRunnable.optionListener.choice;
            choice.wallpaperManager.setResource(Galaxya24.getPhotoIds().get(choice.resourceIndex), WallpaperManager.FLAG_LOCK);
            final View toastLayout = pager.getLayoutInflater().inflate(R.layout.wallpaper_toast, pager.findViewById(R.id.toast_layout));
            ((TextView)toastLayout.findViewById(R.id.toasttext)).setText("Set as Lock");
            ((ImageView)toastLayout.findViewById(R.id.toastimage)).setImageResource(R.drawable.set_wallpaper);
            final Toast toast = new Toast(pager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
            this.applyRunnable.optionListener.choice.pagerHolder.pager.loadInterstitialAd();
        }
        catch (final IOException ex ) {
            throw new RuntimeException(ex );
        }
    }

    /**
     * Reload only; no wallpaper change happens when the ad is shown.
     */
    @Override
    public final void onAdShown() {
        this.applyRunnable.optionListener.choice.pagerHolder.pager.loadInterstitialAd();
    }
}
