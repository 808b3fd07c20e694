/*
 * Runs the "set as both" step that BothChoiceListener2 posts one second after the user picks it.
 * It first closes the progress dialog that listener opened. Then it either hands off to an
 * interstitial ad, or sets the chosen WallpaperIdList image as both the home and lock wallpaper
 * and shows a custom toast. The image index and the wallpaper manager come from dialogListener,
 * reached through the held choice listener; the pager supplies the ad, inflater and context.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.screens.WallpaperIdList;

import java.io.IOException;

public final class BothApplyTask3 implements Runnable
{
    public final BothChoiceListener2 choiceListener;

    public BothApplyTask3(BothChoiceListener2 choiceListener)
    {

        this.choiceListener = choiceListener;
    }

    public final void run()
    {
        // Closes the progress dialog that BothChoiceListener2.onClick showed before posting this
        // task, so it is closed on both the ad path and the direct path.
        choiceListener.dialogListener.trendHolder.dialog.dismiss();
        // With an ad loaded, show it first; the callback applies the wallpaper afterwards
        if (choiceListener.dialogListener.trendHolder.pager.interstitialAd != null)
        {
            // The callback is set before show so it is in place when the ad starts; this branch
            // returns without touching the wallpaper or reloading an ad.
            choiceListener.dialogListener.trendHolder.pager.interstitialAd.setCallback(new BothAdCallback2(this));
            choiceListener.dialogListener.trendHolder.pager.interstitialAd.show(choiceListener.dialogListener.trendHolder.pager);
            return;
        }
        try
        {
            // Two separate calls, FLAG_SYSTEM then FLAG_LOCK, apply the same resource id to the
            // home and lock screens; if the first throws, the second is skipped.
            choiceListener.dialogListener.wallpaperManager.setResource(
                    WallpaperIdList.getWallpaperIds().get(choiceListener.dialogListener.imageIndex), WallpaperManager.FLAG_SYSTEM);
            choiceListener.dialogListener.wallpaperManager.setResource(
                    WallpaperIdList.getWallpaperIds().get(choiceListener.dialogListener.imageIndex), WallpaperManager.FLAG_LOCK);
            final View toastLayout = choiceListener.dialogListener.trendHolder.pager.getLayoutInflater().inflate(R.layout.wallpaper_toast,
                    choiceListener.dialogListener.trendHolder.pager.findViewById(R.id.toast_layout));
            final TextView text = toastLayout.findViewById(R.id.toasttext);
            final ImageView image = toastLayout.findViewById(R.id.toastimage);
            text.setText("Set as Both");
            image.setImageResource(R.drawable.set_wallpaper);
            Toast toast = new Toast(choiceListener.dialogListener.trendHolder.pager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
        choiceListener.dialogListener.trendHolder.pager.loadInterstitialAd();
    }
}
