/*
 * Points Color_Pager's download, share and set-wallpaper buttons at the newly selected page by
 * swapping in click listeners built from this object and the index. Color_Pager also calls
 * onPageSelected directly for its opening page. The activity and dialog are public fields that
 * those listeners reach through this object.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;

import androidx.viewpager.widget.ViewPager;

import app.screens.LoadingDialog;

/**
 * Rebinds the Color_Pager buttons to the page given in onPageSelected; the scroll callbacks do
 * nothing.
 */
public final class ColorPageChangeListener implements ViewPager.OnPageChangeListener {
    public final LoadingDialog dialog;
    public final Color_Pager pager;

    public ColorPageChangeListener(Color_Pager activity, LoadingDialog dialog) {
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
        pager.downloadButton.setOnClickListener(new DownloadClickListener(this, position));
        pager.shareButton.setOnClickListener(new ShareClickListener(this, position));

        // The manager is taken from the application context and handed to the set-wallpaper
        // listener along with the index.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(pager.getApplicationContext());
        pager.setWallpaperButton.setOnClickListener(new WallpaperChoiceListener3(this, wallpaperManager, position));
    }

}
