/*
 * Shows the holder's dialog on a tap, then posts a SaveWallpaperRunnable for this resource index
 * to the pager's handler one second later; that runnable dismisses the dialog.
 */
package com.belvedor.girly_cute_wallpaper;

import android.view.View;

public final class SaveDelayClickListener implements View.OnClickListener {
    public final X3PageListener holder;
    public final int resourceIndex;

    public SaveDelayClickListener(X3PageListener holder, int resourceIndex) {
        this.holder = holder;
        this.resourceIndex = resourceIndex;
    }

    @Override
    public final void onClick(View view) {
        holder.dialog.show();
        holder.pager.handler.postDelayed(new SaveWallpaperRunnable(this), 1000L); // 1000ms = 1 second
    }
}
