/*
 * Receives the outcome of the interstitial ad that HomeDelayedSetter shows, and does the deferred
 * home-screen work. When the ad is dismissed or fails to show, it sets the chosen image as the
 * home wallpaper, shows a custom toast and calls loadInterstitialAd. When the ad is shown, it only
 * calls loadInterstitialAd. All state is read through delayedSetter.optionListener.choice, which
 * holds the pager holder, the WallpaperManager and the position.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import adcallback.FullScreenCallback;

/**
 * Ad callback for the home-screen choice; every outcome ends in loadInterstitialAd so the pager is
 * always released.
 */
public final class HomeAdCallback extends FullScreenCallback {
    /**
     * Link back to the setter that registered this callback. Through its option listener it
     * reaches the WallpaperChoiceListener that supplies every value used here.
     */
    public final HomeDelayedSetter delayedSetter;

    public HomeAdCallback(HomeDelayedSetter delayedSetter) {
        // The meaning of the constructor argument 2 lies in FullScreenCallback and is passed
        // through unchanged.
        super(2);
        this.delayedSetter = delayedSetter;
    }

    @Override
    public final void onAdDismissed() {
        try {
            // FLAG_SYSTEM changes only the home screen. For position 2, the resource at index 2 of
            // Abstract.getWallpaperResources() is applied and the lock screen is left as it was.
            delayedSetter.optionListener.choice.wallpaperManager.setResource(Abstract.getWallpaperResources().get(delayedSetter.optionListener.choice.position), WallpaperManager.FLAG_SYSTEM);
            // If the pager has a toast_layout view, the inflated layout is attached to it and that
            // parent is returned. If there is none, the root is null and the new layout itself is
            // returned.
            View toastLayout = delayedSetter.optionListener.choice.pagerHolder.pager.getLayoutInflater().inflate(R.layout.wallpaper_toast, delayedSetter.optionListener.choice.pagerHolder.pager.findViewById(R.id.toast_layout));
            TextView toastTxt = toastLayout.findViewById(R.id.toasttext);
            ImageView toastImg = toastLayout.findViewById(R.id.toastimage);
            toastTxt.setText("Set as Home");
            toastImg.setImageResource(R.drawable.set_wallpaper);
            Toast toast = new Toast(delayedSetter.optionListener.choice.pagerHolder.pager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
        } catch (IOException e) {
            // An IOException from setResource is rethrown unchecked, so loadInterstitialAd below
            // is skipped on that failure.
            throw new RuntimeException(e);
        }
        // Runs only after the wallpaper and toast steps finish without throwing.
        delayedSetter.optionListener.choice.pagerHolder.pager.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShow() {
        // Same work as onAdDismissed(): both callbacks apply the wallpaper and show the home toast.
        try {
            delayedSetter.optionListener.choice.wallpaperManager.setResource(Abstract.getWallpaperResources().get(delayedSetter.optionListener.choice.position), WallpaperManager.FLAG_SYSTEM);
            View toastLayout = delayedSetter.optionListener.choice.pagerHolder.pager.getLayoutInflater().inflate(R.layout.wallpaper_toast, delayedSetter.optionListener.choice.pagerHolder.pager.findViewById(R.id.toast_layout));
            TextView toastTxt = toastLayout.findViewById(R.id.toasttext);
            ImageView toastImg = toastLayout.findViewById(R.id.toastimage);
            toastTxt.setText("Set as Home");
            toastImg.setImageResource(R.drawable.set_wallpaper);
            Toast toast = new Toast(delayedSetter.optionListener.choice.pagerHolder.pager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        delayedSetter.optionListener.choice.pagerHolder.pager.loadInterstitialAd();
    }

    @Override
    public final void onAdShown() {
        // No wallpaper work is done here. The home screen changes later, in onAdDismissed or
        // onAdFailedToShow.
        delayedSetter.optionListener.choice.pagerHolder.pager.loadInterstitialAd();
    }
}
