/*
 * Home-only counterpart of BothApplyTask3, posted by HomeChoiceListener2 one second after its
 * click. It closes the trendHolder progress dialog. It then either hands the interstitial a
 * HomeAdCallback2 and shows it, or sets the WallpaperIdList image at dialogListener.imageIndex
 * with FLAG_SYSTEM alone. On that direct path it also shows a "Set as Home" toast and asks the
 * pager to load an ad. The lock-screen wallpaper is never changed here.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.screens.WallpaperIdList;

import java.io.IOException;

public final class HomeApplyTask3 implements Runnable
{
    public final HomeChoiceListener2 choiceListener;

    public HomeApplyTask3(HomeChoiceListener2 choiceListener)
    {

        this.choiceListener = choiceListener;
    }

    public final void run()
    {
        // The progress dialog is closed first, before either path runs, so it is gone by the time
        // the ad is shown.
        choiceListener.dialogListener.trendHolder.dialog.dismiss();
        // With an ad loaded, show it first; the callback applies the wallpaper afterwards
        if (choiceListener.dialogListener.trendHolder.pager.interstitialAd != null)
        {
            choiceListener.dialogListener.trendHolder.pager.interstitialAd.setCallback(new HomeAdCallback2(this));
            choiceListener.dialogListener.trendHolder.pager.interstitialAd.show(choiceListener.dialogListener.trendHolder.pager);
            // Returning here leaves the wallpaper, the toast and the reload to HomeAdCallback2.
            return;
        }
        try
        {
            choiceListener.dialogListener.wallpaperManager.setResource(
                    WallpaperIdList.getWallpaperIds().get(choiceListener.dialogListener.imageIndex), WallpaperManager.FLAG_SYSTEM);
            final View toastLayout = choiceListener.dialogListener.trendHolder.pager.getLayoutInflater().inflate(R.layout.wallpaper_toast,
                    choiceListener.dialogListener.trendHolder.pager.findViewById(R.id.toast_layout));
            final TextView text = toastLayout.findViewById(R.id.toasttext);
            final ImageView image = toastLayout.findViewById(R.id.toastimage);
            text.setText("Set as Home");
            image.setImageResource(R.drawable.set_wallpaper);
            Toast toast = new Toast(choiceListener.dialogListener.trendHolder.pager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
        }
        catch (IOException e)
        {
            // Rethrown unchecked, an IOException skips the toast and the ad reload.
            throw new RuntimeException(e);
        }
        choiceListener.dialogListener.trendHolder.pager.loadInterstitialAd();
    }
}
