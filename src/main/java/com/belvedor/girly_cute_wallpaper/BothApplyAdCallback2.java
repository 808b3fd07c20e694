/*
 * Ad callback for the both-screens apply in X3_Pager, installed by BothApplyRunnable3 just before
 * it shows the ad. The wallpaper manager and the index come from the WallpaperChoiceClickListener
 * reached through applyRunnable.optionListener.choice, and the images come from
 * Galaxya24.getPhotoIds. Dismissal and a failed show each write the system wallpaper, then the
 * lock wallpaper, show a custom toast and reload the ad. A shown ad only triggers the reload.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import adcallback.FullScreenCallback;


public final class BothApplyAdCallback2 extends FullScreenCallback {
    public final BothApplyRunnable3 applyRunnable;

    public BothApplyAdCallback2(final BothApplyRunnable3 applyRunnable) {
        super(2);
        this.applyRunnable = applyRunnable;
    }

    @Override
    public final void onAdDismissed() {
        // The two locals resolve the reference chain once for both writes and the toast.
        final X3_Pager pager = this.applyRunnable.optionListener.choice.pagerHolder.pager;
        final WallpaperChoiceClickListener choice = this.applyRunnable.optionListener.choice;

        try {
            // resourceIndex must be a position in Galaxya24's list, in its current order.
            choice.wallpaperManager.setResource(Galaxya24.getPhotoIds().get(choice.resourceIndex), WallpaperManager.FLAG_SYSTEM);
            choice.wallpaperManager.setResource(Galaxya24.getPhotoIds().get(choice.resourceIndex), WallpaperManager.FLAG_LOCK);
            final View toastLayout = pager.getLayoutInflater().inflate(R.layout.wallpaper_toast, pager.findViewById(R.id.toast_layout));
            ((TextView)toastLayout.findViewById(R.id.toasttext)).setText("Set as Both");
            ((ImageView)toastLayout.findViewById(R.id.toastimage)).setImageResource(R.drawable.set_wallpaper);
            final Toast toast = new Toast(pager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
            // Inside the try, so a failed write skips the reload as well as the toast.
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
            // Same writes as onAdDismissed, so the image is applied whichever of the two callbacks
            // fires.
            choice.wallpaperManager.setResource(Galaxya24.getPhotoIds().get(choice.resourceIndex), WallpaperManager.FLAG_SYSTEM);
            choice.wallpaperManager.setResource(Galaxya24.getPhotoIds().get(choice.resourceIndex), WallpaperManager.FLAG_LOCK);
            final View toastLayout = pager.getLayoutInflater().inflate(R.layout.wallpaper_toast, pager.findViewById(R.id.toast_layout));
            ((TextView)toastLayout.findViewById(R.id.toasttext)).setText("Set as Both");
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

    @Override
    public final void onAdShown() {
        // Only requests the next ad; the wallpaper waits for dismissal or a failed show.
        this.applyRunnable.optionListener.choice.pagerHolder.pager.loadInterstitialAd();
    }
}
