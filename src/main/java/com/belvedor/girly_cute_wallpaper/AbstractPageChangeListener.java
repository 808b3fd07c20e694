/*
 * Rebinds the download, share and set-wallpaper buttons of Abstract_Pager whenever a page is
 * selected. Each new listener gets this object, which holds the shared loading dialog, and the
 * selected position.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;

import androidx.viewpager.widget.ViewPager;

import app.screens.LoadingDialog;

/**
 * Binds the Abstract_Pager buttons to the page given in onPageSelected.
 */
public final class AbstractPageChangeListener implements ViewPager.OnPageChangeListener {
    public final LoadingDialog dialog;
    public final Abstract_Pager pager;

    public AbstractPageChangeListener(Abstract_Pager activity, LoadingDialog dialog) {
        this.pager = activity;
        this.dialog = dialog;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Each call replaces the earlier listeners, so the buttons always act on the last selected
        // page.
        pager.downloadButton.setOnClickListener(new WallpaperSaveClickListener(this, position));
        pager.shareButton.setOnClickListener(new ShareWallpaperClickListener(this, position));

        // The manager is taken from the application context rather than from the activity itself.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(pager.getApplicationContext());
        pager.setWallpaperButton.setOnClickListener(new WallpaperChoiceListener(this, wallpaperManager, position));
    }
}
