/*
 * Handles a tap on one wallpaper choice by opening a frameless custom dialog over the pager, whose
 * home, lock and both buttons each get a listener built from this object and that dialog.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

public final class WallpaperChoiceClickListener implements View.OnClickListener {
    /**
     * Fields are public and final so the option listeners, which receive this object, can read the
     * chosen index, pager holder and wallpaper manager.
     */
    public final int resourceIndex;
    public final X3PageListener pagerHolder;
    public final WallpaperManager wallpaperManager;

    public WallpaperChoiceClickListener(final X3PageListener pageHolder, final WallpaperManager wallpaperManager, final int resourceIndex) {
        super();
        this.pagerHolder = pageHolder;
        this.wallpaperManager = wallpaperManager;
        this.resourceIndex = resourceIndex;
    }

    @Override
    public final void onClick(final View view) {
        final X3_Pager pager = this.pagerHolder.pager;
        // Inflated with no parent, since the dialog attaches the view itself through setView.
        final View dialogLayout = LayoutInflater.from(pager).inflate(R.layout.alert_dialog_custom, null);
        final AlertDialog create = new AlertDialog.Builder(pager).create();
        // Color value 0 is fully transparent, so only the custom layout's own background shows.
        create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        create.setView(dialogLayout);
        dialogLayout.findViewById(R.id.home).setOnClickListener(new HomeOptionListener4(this, create));
        dialogLayout.findViewById(R.id.lock).setOnClickListener(new LockOptionListener4(this, create));
        dialogLayout.findViewById(R.id.both).setOnClickListener(new BothOptionListener4(this, create));
        create.show();
    }
}
