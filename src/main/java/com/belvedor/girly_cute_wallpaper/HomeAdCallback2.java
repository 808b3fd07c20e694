/*
 * Ad callback that HomeApplyTask3 registers before showing an interstitial. Whether the ad is
 * dismissed or fails to show, it sets the WallpaperIdList image at dialogListener.imageIndex as
 * the home-screen wallpaper only. It then shows a "Set as Home" toast and asks the pager to load
 * another interstitial; onAdShown only requests that reload. All state is read through the held
 * task's choice listener when the callback fires, so the index used is whatever dialogListener
 * holds at that moment.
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

public final class HomeAdCallback2 extends FullScreenCallback
{
    public final HomeApplyTask3 applyTask;

    public HomeAdCallback2(HomeApplyTask3 applyTask)
    {
        super(2);
        this.applyTask = applyTask;
    }

    @Override
    public final void onAdDismissed()
    {
        try
        {
            // FLAG_SYSTEM alone targets the home screen, so the lock screen keeps its wallpaper,
            // unlike BothApplyTask3, which also sets FLAG_LOCK.
            applyTask.choiceListener.dialogListener.wallpaperManager.setResource(
                    WallpaperIdList.getWallpaperIds().get(applyTask.choiceListener.dialogListener.imageIndex), WallpaperManager.FLAG_SYSTEM);
            final View toastLayout = applyTask.choiceListener.dialogListener.trendHolder.pager.getLayoutInflater().inflate(R.layout.wallpaper_toast,
                    applyTask.choiceListener.dialogListener.trendHolder.pager.findViewById(R.id.toast_layout));
            final TextView text = toastLayout.findViewById(R.id.toasttext);
            final ImageView image = toastLayout.findViewById(R.id.toastimage);
            text.setText("Set as Home");
            image.setImageResource(R.drawable.set_wallpaper);
            Toast toast = new Toast(applyTask.choiceListener.dialogListener.trendHolder.pager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
        }
        catch (IOException e)
        {
            // An IOException from setResource is rethrown unchecked, so neither the toast nor the
            // ad reload below runs.
            throw new RuntimeException(e);
        }
        applyTask.choiceListener.dialogListener.trendHolder.pager.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShow()
    {
        // Same steps as onAdDismissed, so the wallpaper is still applied when the ad cannot be
        // shown.
        try
        {
            applyTask.choiceListener.dialogListener.wallpaperManager.setResource(
                    WallpaperIdList.getWallpaperIds().get(applyTask.choiceListener.dialogListener.imageIndex), WallpaperManager.FLAG_SYSTEM);
            final View toastLayout = applyTask.choiceListener.dialogListener.trendHolder.pager.getLayoutInflater().inflate(R.layout.wallpaper_toast,
                    applyTask.choiceListener.dialogListener.trendHolder.pager.findViewById(R.id.toast_layout));
            final TextView text = toastLayout.findViewById(R.id.toasttext);
            final ImageView image = toastLayout.findViewById(R.id.toastimage);
            text.setText("Set as Home");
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
        // If the ad is shown and later dismissed, the pager's loadInterstitialAd is called from
        // both this method and onAdDismissed.
        applyTask.choiceListener.dialogListener.trendHolder.pager.loadInterstitialAd();
    }
}
