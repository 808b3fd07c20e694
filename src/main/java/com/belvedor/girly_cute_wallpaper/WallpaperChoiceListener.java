/*
 * Handles a tap on a wallpaper page by building a custom alert dialog from alert_dialog_custom.
 * Its home, lock and both buttons get option listeners that carry this object and the dialog.
 * Through them, each later step reaches the pager holder, the WallpaperManager and the position.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

public final class WallpaperChoiceListener implements View.OnClickListener {
    public final AbstractPageChangeListener pagerHolder;
    /**
     * Index into Abstract.getWallpaperResources(). The home, lock and both setters and callbacks
     * all read it when they apply the image.
     */
    public final int position;
    public final WallpaperManager wallpaperManager;

    public WallpaperChoiceListener(AbstractPageChangeListener pagerHolder, WallpaperManager wallpaperManager, int position) {
        this.pagerHolder = pagerHolder;
        this.wallpaperManager = wallpaperManager;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        View dialogLayout = LayoutInflater.from(pagerHolder.pager).inflate(R.layout.alert_dialog_custom, null);
        AlertDialog dialog = new AlertDialog.Builder(pagerHolder.pager).create();
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setView(dialogLayout);
        dialogLayout.findViewById(R.id.home).setOnClickListener(new HomeOptionListener(this, dialog));
        dialogLayout.findViewById(R.id.lock).setOnClickListener(new LockOptionListener(this, dialog));
        dialogLayout.findViewById(R.id.both).setOnClickListener(new BothOptionListener(this, dialog));
        dialog.show();
    }
}
