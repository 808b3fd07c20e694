package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;

import androidx.viewpager.widget.ViewPager;

import app.screens.LoadingDialog;

/**
 * Rebinds the three action buttons of X3_Pager to whichever page is selected.
 */
public final class X3PageListener implements ViewPager.h_2 {

    public final X3_Pager activity;

    public final LoadingDialog loadingDialog;

    public X3PageListener(X3_Pager activity, LoadingDialog loadingDialog) {

        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void a(){
    }

    @Override
    public void b() {
    }

    /**
     * Handlers are replaced on each page change, so every button acts on the newly selected
     * position.
     */
    @Override
    public void c(int position) {
        activity.downloadButton.setOnClickListener(new SaveDelayClickListener(this, position)); // Download Wallpaper
        activity.shareButton.setOnClickListener(new ShareWallpaperClickListener5(this, position));

        // The application context is passed so that the manager does not hold on to the activity.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());

        activity.setWallpaperButton.setOnClickListener(new WallpaperChoiceClickListener(this, wallpaperManager, position));
    }

}
