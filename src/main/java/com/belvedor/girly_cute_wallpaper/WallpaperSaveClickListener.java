/*
 * Handles the save button by showing the holder's dialog and posting a SaveWallpaperTask to run
 * 1000 ms later, which dismisses the dialog and saves.
 */
package com.belvedor.girly_cute_wallpaper;

import android.view.View;

public final class WallpaperSaveClickListener implements View.OnClickListener{

    public final AbstractPageChangeListener holder;
    public final int index;

    public WallpaperSaveClickListener(AbstractPageChangeListener holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public  void onClick(View view) {


        holder.dialog.show();
        holder.pager.handler.postDelayed(new SaveWallpaperTask(this), 1000);


    }
}
