/*
 * Rebinds the X3 viewer's three buttons whenever a page is selected, so each acts on the page
 * currently shown. Every listener it creates gets this object and the position, through which it
 * reaches the pager and the loading dialog; the scroll callbacks do nothing.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;

import androidx.viewpager.widget.ViewPager;

import app.screens.LoadingDialog;

public final class X3PageListener implements ViewPager.OnPageChangeListener {

    public final X3_Pager pager;

    public final LoadingDialog dialog;

    public X3PageListener(X3_Pager pager, LoadingDialog dialog) {

        this.pager = pager;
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
        // The new listener replaces the one bound for the previous page, so no button keeps an old
        // position.
        pager.downloadButton.setOnClickListener(new SaveDelayClickListener(this, position)); // Download Wallpaper
        pager.shareButton.setOnClickListener(new ShareWallpaperClickListener5(this, position));

        // The application context is passed so that the manager does not hold on to the pager.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(pager.getApplicationContext());

        pager.setWallpaperButton.setOnClickListener(new WallpaperChoiceClickListener(this, wallpaperManager, position));
    }

}
