/*
 * Keeps Black_Pager's three action buttons tied to the wallpaper now on screen. Each selection
 * replaces their click listeners with new ones built from this object and the page index, so a tap
 * acts on the page last reported here. The activity and loading dialog are public final fields,
 * and the listeners receive them through this object.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;

import androidx.viewpager.widget.ViewPager;

import app.screens.LoadingDialog;

/**
 * Binds the activity's download, share and set-wallpaper buttons to the page given in
 * onPageSelected; the scroll callbacks do nothing.
 */
public final class BlackPageChangeListener implements ViewPager.OnPageChangeListener {
    public final LoadingDialog dialog;
    public final Black_Pager pager;

    public BlackPageChangeListener(Black_Pager activity, LoadingDialog dialog) {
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
        pager.downloadButton.setOnClickListener(new SaveWallpaperClickListener(this, position));
        pager.shareButton.setOnClickListener(new ShareWallpaperClickListener2(this, position));

        // The manager comes from the application context and is passed, together with the index,
        // to the set-wallpaper listener.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(pager.getApplicationContext());
        pager.setWallpaperButton.setOnClickListener(new WallpaperChoiceListener2(this, wallpaperManager, position));
    }

}
