/*
 * Ad callback that applies a trend wallpaper to both screens. It reaches everything through
 * applyTask.choiceListener.dialogListener: the WallpaperManager, the trend index and the pager
 * activity. When the ad is dismissed or fails to show, it writes the image to the system wallpaper
 * and then the lock wallpaper, shows a custom toast and requests a new ad. When the ad is shown,
 * it only requests a new ad.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.screens.WallpaperIdList;

import java.io.IOException;

import adcallback.FullScreenCallback;

public final class BothAdCallback2 extends FullScreenCallback
{
    public final BothApplyTask3 applyTask;

    public BothAdCallback2(BothApplyTask3 applyTask)
    {
        super(2);
        this.applyTask = applyTask;
    }

    @Override
    public final void onAdDismissed()
    {
        try
        {
            // The index points into WallpaperIdList, the trend list, so it must come from a
            // position in that same order; for example, index 10 resolves to g107.
            applyTask.choiceListener.dialogListener.wallpaperManager.setResource(
                    WallpaperIdList.getWallpaperIds().get(applyTask.choiceListener.dialogListener.imageIndex), WallpaperManager.FLAG_SYSTEM);
            // Written after the system wallpaper; if the first call throws, this line never runs.
            applyTask.choiceListener.dialogListener.wallpaperManager.setResource(
                    WallpaperIdList.getWallpaperIds().get(applyTask.choiceListener.dialogListener.imageIndex), WallpaperManager.FLAG_LOCK);
            // The toast layout is inflated from the pager activity and shown through a Toast built
            // on the application context.
            final View toastLayout = applyTask.choiceListener.dialogListener.trendHolder.pager.getLayoutInflater().inflate(R.layout.wallpaper_toast,
                    applyTask.choiceListener.dialogListener.trendHolder.pager.findViewById(R.id.toast_layout));
            final TextView text = toastLayout.findViewById(R.id.toasttext);
            final ImageView image = toastLayout.findViewById(R.id.toastimage);
            text.setText("Set as Both");
            image.setImageResource(R.drawable.set_wallpaper);
            Toast toast = new Toast(applyTask.choiceListener.dialogListener.trendHolder.pager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
        }
        catch (IOException e)
        {
            // An IOException from either write ends the method as a RuntimeException, so neither
            // the toast nor the reload happens.
            throw new RuntimeException(e);
        }
        // The next ad is requested only after both writes succeed.
        applyTask.choiceListener.dialogListener.trendHolder.pager.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShow()
    {
        try
        {
            // Same steps as onAdDismissed, so the wallpaper is applied whether the ad closes or
            // never appears.
            applyTask.choiceListener.dialogListener.wallpaperManager.setResource(
                    WallpaperIdList.getWallpaperIds().get(applyTask.choiceListener.dialogListener.imageIndex), WallpaperManager.FLAG_SYSTEM);
            applyTask.choiceListener.dialogListener.wallpaperManager.setResource(
                    WallpaperIdList.getWallpaperIds().get(applyTask.choiceListener.dialogListener.imageIndex), WallpaperManager.FLAG_LOCK);
            final View toastLayout = applyTask.choiceListener.dialogListener.trendHolder.pager.getLayoutInflater().inflate(R.layout.wallpaper_toast,
                    applyTask.choiceListener.dialogListener.trendHolder.pager.findViewById(R.id.toast_layout));
            final TextView text = toastLayout.findViewById(R.id.toasttext);
            final ImageView image = toastLayout.findViewById(R.id.toastimage);
            text.setText("Set as Both");
            image.setImageResource(R.drawable.set_wallpaper);
            Toast toast = new Toast(applyTask.choiceListener.dialogListener.trendHolder.pager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
        applyTask.choiceListener.dialogListener.trendHolder.pager.loadInterstitialAd();
    }

    @Override
    public final void onAdShown()
    {
        // Only reloads; the wallpaper is written in the dismissal or failed-show callback, not
        // here.
        applyTask.choiceListener.dialogListener.trendHolder.pager.loadInterstitialAd();
    }
}
