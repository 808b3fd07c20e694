/*
 * Handles a download tap for one wallpaper page: it shows the holder's dialog and posts a
 * DismissAndSaveRunnable to the pager's handler, which runs 1000 ms later and closes that dialog.
 */
package com.belvedor.girly_cute_wallpaper;

import android.view.View;

public final class DownloadClickListener implements View.OnClickListener {
    public final ColorPageChangeListener holder;
    public final int wallpaperIndex;

    public DownloadClickListener(ColorPageChangeListener holder, int wallpaperIndex) {
        this.holder = holder;
        this.wallpaperIndex = wallpaperIndex;
    }

    @Override
    public final void onClick(View v) {
        this.holder.dialog.show();
        this.holder.pager.handler.postDelayed(new DismissAndSaveRunnable(this), 1000L);
    }
}
