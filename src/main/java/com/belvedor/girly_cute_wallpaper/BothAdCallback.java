package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import adcallback.FullScreenCallback;

/**
 * Ad callback for the both-screens choice; every outcome ends in loadInterstitialAd so the pager
 * is always released.
 */
public final class BothAdCallback extends FullScreenCallback {
    public final BothDelayedSetter delayedSetter;

    public BothAdCallback(BothDelayedSetter delayedSetter) {
        // The constructor argument 2 is passed to FullScreenCallback unchanged, matching the home
        // and lock
        // callbacks.
        super(2);
        this.delayedSetter = delayedSetter;
    }

    @Override
    public final void onAdDismissed() {
        try {
            // Home (flag 1) is set before lock (flag 2); if the first call throws, neither the
            // lock wallpaper nor the toast is applied.
            delayedSetter.optionListener.choice.wallpaperManager.setResource(Abstract.getWallpaperResources().get(delayedSetter.optionListener.choice.position), WallpaperManager.FLAG_SYSTEM);
            delayedSetter.optionListener.choice.wallpaperManager.setResource(Abstract.getWallpaperResources().get(delayedSetter.optionListener.choice.position), WallpaperManager.FLAG_LOCK);
            // Passing the pager's toast_layout view as root makes inflate return that root rather
            // than the toast layout itself if it is present.
            View toastLayout = delayedSetter.optionListener.choice.pagerHolder.pager.getLayoutInflater().inflate(R.layout.wallpaper_toast, delayedSetter.optionListener.choice.pagerHolder.pager.findViewById(R.id.toast_layout));
            TextView toastTxt = toastLayout.findViewById(R.id.toasttext);
            ImageView toastImg = toastLayout.findViewById(R.id.toastimage);
            toastTxt.setText("Set as Both");
            toastImg.setImageResource(R.drawable.set_wallpaper);
            Toast toast = new Toast(delayedSetter.optionListener.choice.pagerHolder.pager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
        } catch (IOException e) {
            // An IOException from either setResource call is rethrown unchecked, so
            // loadInterstitialAd below is skipped and, if the second call failed, only the home
            // screen has changed.
            throw new RuntimeException(e);
        }
        delayedSetter.optionListener.choice.pagerHolder.pager.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShow() {
        try {
            // Same work as onAdDismissed(): both callbacks set both screens in the same order and
            // show the
            // same toast.
            delayedSetter.optionListener.choice.wallpaperManager.setResource(Abstract.getWallpaperResources().get(delayedSetter.optionListener.choice.position), WallpaperManager.FLAG_SYSTEM);
            delayedSetter.optionListener.choice.wallpaperManager.setResource(Abstract.getWallpaperResources().get(delayedSetter.optionListener.choice.position), WallpaperManager.FLAG_LOCK);
            View toastLayout = delayedSetter.optionListener.choice.pagerHolder.pager.getLayoutInflater().inflate(R.layout.wallpaper_toast, delayedSetter.optionListener.choice.pagerHolder.pager.findViewById(R.id.toast_layout));
            TextView toastTxt = toastLayout.findViewById(R.id.toasttext);
            ImageView toastImg = toastLayout.findViewById(R.id.toastimage);
            toastTxt.setText("Set as Both");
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
        // This path does not set the wallpaper, only finishes the flow.
        delayedSetter.optionListener.choice.pagerHolder.pager.loadInterstitialAd();
    }
}
