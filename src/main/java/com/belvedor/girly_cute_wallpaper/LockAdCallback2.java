/*
 * Ad callback that finishes a lock-screen wallpaper apply started by LockApplyTask3. It reaches
 * all state through applyTask.choiceListener.dialogListener: the WallpaperManager and imageIndex
 * come from the dialog listener, and trendHolder.pager supplies the inflater, context and ad
 * reload. Dismissal and show failure run the same apply, toast and reload steps.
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

public final class LockAdCallback2 extends FullScreenCallback
{
    public final LockApplyTask3 applyTask;

    public LockAdCallback2(LockApplyTask3 applyTask)
    {
        super(2);
        this.applyTask = applyTask;
    }

    @Override
    public final void onAdDismissed()
    {
        try
        {
            // imageIndex selects the resource id from WallpaperIdList, so an index of 3 applies
            // the fourth id; an index outside the list throws from get before anything is set.
            applyTask.choiceListener.dialogListener.wallpaperManager.setResource(
                    WallpaperIdList.getWallpaperIds().get(applyTask.choiceListener.dialogListener.imageIndex), WallpaperManager.FLAG_LOCK);
            // If the pager has no view with id toast_layout, the root is null and the layout is
            // inflated unattached.
            final View toastLayout = applyTask.choiceListener.dialogListener.trendHolder.pager.getLayoutInflater().inflate(R.layout.wallpaper_toast,
                    applyTask.choiceListener.dialogListener.trendHolder.pager.findViewById(R.id.toast_layout));
            final TextView text = toastLayout.findViewById(R.id.toasttext);
            final ImageView image = toastLayout.findViewById(R.id.toastimage);
            text.setText("Set as Lock");
            image.setImageResource(R.drawable.set_wallpaper);
            Toast toast = new Toast(applyTask.choiceListener.dialogListener.trendHolder.pager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
        }
        catch (IOException e)
        {
            // A failed wallpaper write surfaces as an unchecked exception, which also skips the ad
            // reload below.
            throw new RuntimeException(e);
        }
        // Reloading after the apply lets the next apply find an interstitial ready again.
        applyTask.choiceListener.dialogListener.trendHolder.pager.loadInterstitialAd();
    }

    /**
     * Mirrors onAdDismissed, so the wallpaper still gets applied when the ad cannot be displayed.
     */
    @Override
    public final void onAdFailedToShow()
    {
        try
        {
            applyTask.choiceListener.dialogListener.wallpaperManager.setResource(
                    WallpaperIdList.getWallpaperIds().get(applyTask.choiceListener.dialogListener.imageIndex), WallpaperManager.FLAG_LOCK);
            final View toastLayout = applyTask.choiceListener.dialogListener.trendHolder.pager.getLayoutInflater().inflate(R.layout.wallpaper_toast,
                    applyTask.choiceListener.dialogListener.trendHolder.pager.findViewById(R.id.toast_layout));
            final TextView text = toastLayout.findViewById(R.id.toasttext);
            final ImageView image = toastLayout.findViewById(R.id.toastimage);
            text.setText("Set as Lock");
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

    /**
     * No wallpaper is set here; only onAdDismissed and onAdFailedToShow set it.
     */
    @Override
    public final void onAdShown()
    {
        applyTask.choiceListener.dialogListener.trendHolder.pager.loadInterstitialAd();
    }
}
