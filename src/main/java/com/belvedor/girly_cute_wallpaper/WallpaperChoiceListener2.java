/*
 * On a click, builds a dialog with home, lock and both options for one wallpaper and wires each
 * option to its own listener. The manager, index and pager holder are fixed at construction and
 * are what the apply tasks and ad callbacks later read through this object.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

public final class WallpaperChoiceListener2 implements View.OnClickListener {
    public final BlackPageChangeListener pagerHolder;
    public final WallpaperManager wallpaperManager;
    /**
     * Position in Black.getWallpaperIds() that every apply path passes to setResource.
     */
    public final int wallpaperIndex;
    public WallpaperChoiceListener2(
            BlackPageChangeListener pagerHolder, WallpaperManager wallpaperManager, int wallpaperIndex) {
        this.pagerHolder = pagerHolder;
        this.wallpaperManager = wallpaperManager;
        this.wallpaperIndex = wallpaperIndex;
    }

    @Override
    public void onClick(View view) {
        // Each click inflates a fresh layout and builds a new dialog; none is reused between
        // clicks.
        final View customLayout = LayoutInflater.from(pagerHolder.pager).inflate(R.layout.alert_dialog_custom, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(pagerHolder.pager);
        final AlertDialog dialog = builder.create();
        // Clearing the window background leaves only the custom layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setView(customLayout);
        // Each option listener gets this object, as its route to the manager and index, and the
        // dialog just built.
        customLayout.findViewById(R.id.home).setOnClickListener(new HomeOptionListener2(this, dialog));
        customLayout.findViewById(R.id.lock).setOnClickListener(new LockOptionListener2(this, dialog));
        customLayout.findViewById(R.id.both).setOnClickListener(new BothOptionListener2(this, dialog));
        // Shown last, after the view and all three listeners are in place.
        dialog.show();
    }
}
