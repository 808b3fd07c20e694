/*
 * Rebinds the home viewer's three buttons each time a page is selected, so downloads, shares and
 * wallpaper setting act on the page in view. Each listener it creates receives this object and the
 * position, and reaches the activity and the loading dialog through it; the scroll callbacks are
 * empty.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;

import androidx.viewpager.widget.ViewPager;

import app.screens.LoadingDialog;

public final class ViewpagerPageListener implements ViewPager.OnPageChangeListener {

    public final Viewpager viewpager;

    public final LoadingDialog dialog;

    public ViewpagerPageListener(Viewpager viewpager, LoadingDialog dialog) {

        this.viewpager = viewpager;
        this.dialog = dialog;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageSelected(int position) {
        // Each setOnClickListener call replaces the listener bound for the previous page, so a tap
        // always uses the current position.
        viewpager.downloadButton.setOnClickListener(new WallpaperSaveClickListener2(this, position)); // Download Wallpaper
        viewpager.shareButton.setOnClickListener(new ShareWallpaperClickListener4(this, position));

        // The application context is passed so that the manager does not hold on to the viewpager.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(viewpager.getApplicationContext());

        viewpager.setWallpaperButton.setOnClickListener(new SetWallpaperClickListener(this, wallpaperManager, position));
    }

}
