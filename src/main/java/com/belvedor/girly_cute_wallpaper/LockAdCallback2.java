package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.screens.WallpaperIdList;

import java.io.IOException;

/**
 * Ad callback for the lock-screen path. It reaches the index and manager through the task.
 */
public final class LockAdCallback2 extends k.c_2
{
    public final LockApplyTask3 applyTask;

    public LockAdCallback2(LockApplyTask3 applyTask)
    {
        // The value 2 is handed to the parent constructor as given.
        super(2);
        this.applyTask = applyTask;
    }

    @Override
    public final void f()
    {
        try
        {
            applyTask.choiceListener.dialogListener.wallpaperManager.setResource(
                    ((Integer) WallpaperIdList.getIds().get(applyTask.choiceListener.dialogListener.imageIndex)).intValue(), WallpaperManager.FLAG_LOCK);
            final View toastLayout = applyTask.choiceListener.dialogListener.trendHolder.trendPager.getLayoutInflater().inflate(R.layout.wallpaper_toast,
                    applyTask.choiceListener.dialogListener.trendHolder.trendPager.findViewById(R.id.toast_layout));
            final TextView text = toastLayout.findViewById(R.id.toasttext);
            final ImageView image = toastLayout.findViewById(R.id.toastimage);
            text.setText("Set as Lock");
            image.setImageResource(R.drawable.set_wallpaper);
            Toast toast = new Toast(applyTask.choiceListener.dialogListener.trendHolder.trendPager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
        }
        catch (IOException e)
        {
            // A failure is rethrown unchecked, and the ad reload after it does not run.
            throw new RuntimeException(e);
        }
        // A new ad is requested after the set, so the next choice can show one.
        applyTask.choiceListener.dialogListener.trendHolder.trendPager.loadInterstitialAd();
    }

    @Override
    public final void g()
    {
        try
        {
            applyTask.choiceListener.dialogListener.wallpaperManager.setResource(
                    ((Integer) WallpaperIdList.getIds().get(applyTask.choiceListener.dialogListener.imageIndex)).intValue(), WallpaperManager.FLAG_LOCK);
            final View toastLayout = applyTask.choiceListener.dialogListener.trendHolder.trendPager.getLayoutInflater().inflate(R.layout.wallpaper_toast,
                    applyTask.choiceListener.dialogListener.trendHolder.trendPager.findViewById(R.id.toast_layout));
            final TextView text = toastLayout.findViewById(R.id.toasttext);
            final ImageView image = toastLayout.findViewById(R.id.toastimage);
            text.setText("Set as Lock");
            image.setImageResource(R.drawable.set_wallpaper);
            Toast toast = new Toast(applyTask.choiceListener.dialogListener.trendHolder.trendPager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
        applyTask.choiceListener.dialogListener.trendHolder.trendPager.loadInterstitialAd();
    }

    @Override
    public final void i()
    {
        applyTask.choiceListener.dialogListener.trendHolder.trendPager.loadInterstitialAd();
    }
}
