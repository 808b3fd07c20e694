package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;

import androidx.viewpager.widget.ViewPager;

import app.screens.LoadingDialog;

/**
 * Rebinds the three action buttons of Viewpager to whichever page is selected.
 */
public final class ViewpagerPageListener implements ViewPager.h_2 {

    public final Viewpager activity;

    public final LoadingDialog loadingDialog;

    public ViewpagerPageListener(Viewpager activity, LoadingDialog loadingDialog) {

        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void a(){}

    @Override
    public void b() {}

    /**
     * Handlers are replaced on each page change, so every button acts on the newly selected
     * position.
     */
    @Override
    public void c(int position) {
        activity.downloadButton.setOnClickListener(new WallpaperSaveClickListener2(this, position)); // Download Wallpaper
        activity.shareButton.setOnClickListener(new ShareWallpaperClickListener4(this, position));

        // The application context is passed so that the manager does not hold on to the activity.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());

        activity.setWallpaperButton.setOnClickListener(new SetWallpaperClickListener(this, wallpaperManager, position));
    }

}
