/*
 * Delayed task posted by LockChoiceListener2 that applies a lock-screen wallpaper from
 * WallpaperIdList. It closes trendHolder's dialog. It then either shows the pager's interstitial
 * with LockAdCallback2 to apply afterwards, or it applies directly at dialogListener.imageIndex,
 * shows a toast and reloads an ad.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.screens.WallpaperIdList;

import java.io.IOException;

public final class LockApplyTask3 implements Runnable
{
    public final LockChoiceListener2 choiceListener;

    public LockApplyTask3(LockChoiceListener2 choiceListener)
    {
        this.choiceListener = choiceListener;
    }

    public final void run()
    {
        // Closed first, so the dialog is gone on both paths.
        choiceListener.dialogListener.trendHolder.dialog.dismiss();
        // With an ad loaded, show it first; the callback applies the wallpaper afterwards
        if (choiceListener.dialogListener.trendHolder.pager.interstitialAd != null)
        {
            choiceListener.dialogListener.trendHolder.pager.interstitialAd.setCallback(new LockAdCallback2(this));
            choiceListener.dialogListener.trendHolder.pager.interstitialAd.show(choiceListener.dialogListener.trendHolder.pager);
            // Returning here leaves the apply and the reload to LockAdCallback2.
            return;
        }
        try
        {
            // imageIndex 1 picks the second id in WallpaperIdList; FLAG_LOCK keeps the home screen
            // as it is.
            choiceListener.dialogListener.wallpaperManager.setResource(WallpaperIdList.getWallpaperIds().get(choiceListener.dialogListener.imageIndex), WallpaperManager.FLAG_LOCK);
            final View toastLayout = choiceListener.dialogListener.trendHolder.pager.getLayoutInflater().inflate(R.layout.wallpaper_toast,
                    choiceListener.dialogListener.trendHolder.pager.findViewById(R.id.toast_layout));
            final TextView toasttext = toastLayout.findViewById(R.id.toasttext);
            final ImageView toastimage = toastLayout.findViewById(R.id.toastimage);
            toasttext.setText("Set as Lock");
            toastimage.setImageResource(R.drawable.set_wallpaper);
            Toast toast = new Toast(choiceListener.dialogListener.trendHolder.pager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
        }
        catch (IOException e)
        {
            // The unchecked rethrow also skips the reload below.
            throw new RuntimeException(e);
        }
        // Reached only when no ad is loaded and the apply has succeeded.
        choiceListener.dialogListener.trendHolder.pager.loadInterstitialAd();
    }
}
