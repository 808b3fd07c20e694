/*
 * Handles a tap on an option in an AlertDialog: shows pagerHost's dialog, posts HomeApplyRunnable2
 * to viewpager's handler with a 1000 ms delay, and dismisses the option dialog.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.AlertDialog;
import android.view.View;

public final class HomeOptionListener3 implements View.OnClickListener 
{
    public final SetWallpaperClickListener setWallpaperListener;
    public final AlertDialog dialog;

    public HomeOptionListener3(SetWallpaperClickListener setWallpaperListener, AlertDialog dialog) {
        this.setWallpaperListener = setWallpaperListener;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        setWallpaperListener.pagerHost.dialog.show();
        // The runnable gets this listener, so it can reach setWallpaperListener when it runs.
        setWallpaperListener.pagerHost.viewpager.handler.postDelayed(
                new HomeApplyRunnable2(this),
                1000
        );
        this.dialog.dismiss();

    }
}
