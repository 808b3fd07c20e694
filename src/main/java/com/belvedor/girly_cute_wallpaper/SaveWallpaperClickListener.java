package com.belvedor.girly_cute_wallpaper;

import android.os.Handler;
import android.view.View;

/**
 * Click handler for the save button; it only shows the progress dialog and defers the real work,
 * so nothing is saved within the click itself.
 */
public final class SaveWallpaperClickListener implements View.OnClickListener {
    public final BlackPageChangeListener pagerHolder; // Holder for Pager and progress dialog
    public final int wallpaperIndex; // Index of the wallpaper

    public SaveWallpaperClickListener(BlackPageChangeListener pagerHolder, int wallpaperIndex) {
        this.pagerHolder = pagerHolder;
        this.wallpaperIndex = wallpaperIndex;
    }

    @Override
    public void onClick(View view) {
        // Show the progress dialog to indicate wallpaper saving is in progress
        pagerHolder.dialog.show();

        // Create a SaveWallpaperTask2 to handle the wallpaper saving operation
        SaveWallpaperTask2 saveWallpaperTask = new SaveWallpaperTask2(this);

        // Schedule the SaveWallpaperTask2 to run after a delay (1000 ms = 1 second)
        Handler handler = pagerHolder.pager.handler;
        // The task runs on the pager's handler one second later and dismisses the same dialog
        // first, so the dialog stays up for at least that second.
        handler.postDelayed(saveWallpaperTask, 1000);

    }
}
