/*
 * Opens a custom dialog for choosing home, lock or both when clicked. It hands this listener, with
 * its WallpaperManager, pagerHost and index, plus the dialog to the option listener for each
 * choice.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

public final class SetWallpaperClickListener implements View.OnClickListener 
{
    public final WallpaperManager wallpaperManager;
    public final ViewpagerPageListener pagerHost;
    /**
     * Position in HomeFragment.getHomeImages() of the image the apply callbacks set.
     */
    public final int index;

    public SetWallpaperClickListener(ViewpagerPageListener pagerHost, WallpaperManager wallpaperManager, int index) {
        this.pagerHost = pagerHost;
        this.wallpaperManager = wallpaperManager;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        View view = LayoutInflater.from(pagerHost.viewpager).inflate(R.layout.alert_dialog_custom, null);
        AlertDialog alertDialog = new AlertDialog.Builder(pagerHost.viewpager).create();
        // Transparent window background, so only the custom layout's own background shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setView(view);
        // The listeners are attached before show, so every option works as soon as the dialog
        // appears.
        view.findViewById(R.id.home).setOnClickListener(new HomeOptionListener3(this, alertDialog));
        view.findViewById(R.id.lock).setOnClickListener(new LockOptionListener3(this, alertDialog));
        view.findViewById(R.id.both).setOnClickListener(new BothOptionListener3(this, alertDialog));
        alertDialog.show();
    }
}
