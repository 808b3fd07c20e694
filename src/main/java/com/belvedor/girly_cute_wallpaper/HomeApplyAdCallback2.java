/*
 * Callback that HomeApplyRunnable3 attaches to the pager's interstitial ad. When the ad is
 * dismissed or fails to show, it sets the Galaxya24 photo at the click listener's resourceIndex as
 * the home wallpaper. It then shows a "Set as Home" toast and asks the pager to load another ad;
 * onAdShown only asks for the reload. It reaches the pager and the WallpaperChoiceClickListener
 * through applyRunnable.optionListener.choice.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import adcallback.FullScreenCallback;


public final class HomeApplyAdCallback2 extends FullScreenCallback {
    public final HomeApplyRunnable3 applyRunnable;

    public HomeApplyAdCallback2(final HomeApplyRunnable3 applyRunnable) {
        super(2);
        this.applyRunnable = applyRunnable;
    }

    @Override
    public final void onAdDismissed() {
        // Caches the pager and the click listener from the chain
        // applyRunnable.optionListener.choice, so the steps below read that chain only once.
        final X3_Pager pager = this.applyRunnable.optionListener.choice.pagerHolder.pager;
        final WallpaperChoiceClickListener choice = this.applyRunnable.optionListener.choice;
        try {
            choice.wallpaperManager.setResource(Galaxya24.getPhotoIds().get(choice.resourceIndex), WallpaperManager.FLAG_SYSTEM);
            final View toastLayout = pager.getLayoutInflater().inflate(R.layout.wallpaper_toast, pager.findViewById(R.id.toast_layout));
            ((TextView)toastLayout.findViewById(R.id.toasttext)).setText("Set as Home");
            ((ImageView)toastLayout.findViewById(R.id.toastimage)).setImageResource(R.drawable.set_wallpaper);
            final Toast toast = new Toast(pager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
            // The reload sits inside the try, so it runs only after setResource and the toast
            // succeed; the return ends the method before the catch.
            pager.loadInterstitialAd();
            return;
        }
        catch (final IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final void onAdFailedToShow() {
        try {
            // Same as onAdDismissed; here the locals are declared inside the try, with no change
            // in behaviour.
            final X3_Pager pager = this.applyRunnable.optionListener.choice.pagerHolder.pager;
            final WallpaperChoiceClickListener choice = this.applyRunnable.optionListener.choice;
            choice.wallpaperManager.setResource(Galaxya24.getPhotoIds().get(choice.resourceIndex), WallpaperManager.FLAG_SYSTEM);
            final View toastLayout = pager.getLayoutInflater().inflate(R.layout.wallpaper_toast, pager.findViewById(R.id.toast_layout));
            ((TextView)toastLayout.findViewById(R.id.toasttext)).setText("Set as Home");
            ((ImageView)toastLayout.findViewById(R.id.toastimage)).setImageResource(R.drawable.set_wallpaper);
            final Toast toast = new Toast(pager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
            this.applyRunnable.optionListener.choice.pagerHolder.pager.loadInterstitialAd();
        }
        catch (final IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final void onAdShown() {
        this.applyRunnable.optionListener.choice.pagerHolder.pager.loadInterstitialAd();
    }
}
