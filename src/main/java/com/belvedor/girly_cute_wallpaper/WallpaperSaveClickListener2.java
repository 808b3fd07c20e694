package com.belvedor.girly_cute_wallpaper;

import android.view.View;

/**
 * Click handler for the save button of one wallpaper page; it shows the holder's dialog and
 * schedules the actual save one second later.
 */
public final class WallpaperSaveClickListener2 implements View.OnClickListener {
    public final ViewpagerPageListener holder;

    public final int wallpaperIndex;

    public WallpaperSaveClickListener2(ViewpagerPageListener holder, int wallpaperIndex) {
        this.holder = holder;
        this.wallpaperIndex = wallpaperIndex;
    }

    @Override
    public final void onClick(View view) {
        // The save runs on the viewpager's handler, so it happens on that handler's thread after
        // the delay.
        ViewpagerPageListener pageListener = this.holder;
        pageListener.dialog.show();

        // Run the save after one second while the dialog is shown
        pageListener.viewpager.handler.postDelayed(new DelayedSaveRunnable(this), 1000); // Delay in milliseconds
    }
}
