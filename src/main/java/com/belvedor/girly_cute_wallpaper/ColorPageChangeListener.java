package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;

import androidx.viewpager.widget.ViewPager;

import app.screens.LoadingDialog;

/**
 * Rebinds the Color_Pager buttons to the page given in c; a() and b() do nothing.
 */
public final class ColorPageChangeListener implements ViewPager.OnPageChangeListener {
    public final LoadingDialog dialog;
    public final Color_Pager pager;

    public ColorPageChangeListener(Color_Pager activity, LoadingDialog dialog) {
        this.pager = activity;
        this.dialog = dialog;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void c(int position) {
        // Replaces earlier listeners, so only the most recent page is acted on.
        pager.downloadButton.setOnClickListener(new DownloadClickListener(this, position));
        pager.shareButton.setOnClickListener(new ShareClickListener(this, position));

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(pager.getApplicationContext());
        pager.setColorButton.setOnClickListener(new WallpaperChoiceListener3(this, wallpaperManager, position));
    }

}
