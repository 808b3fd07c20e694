/*
 * Rebinds the trend pager's three action buttons each time a page is selected, so each button acts
 * on the page now showing. Every listener it creates gets this object and the position, through
 * which it reaches the pager and the loading dialog; the scroll callbacks do nothing.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;

import androidx.viewpager.widget.ViewPager;

import app.screens.LoadingDialog;

public final class TrendPageListener implements ViewPager.OnPageChangeListener {

    public final Trend_Pager pager;

    public final LoadingDialog dialog;

    public TrendPageListener(Trend_Pager pager, LoadingDialog dialog) {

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
        // setOnClickListener replaces the listener bound for the previous page, so a tap never
        // acts on an old position.
        pager.downloadButton.setOnClickListener(new DelayedSaveClickListener(this, position)); // Download Wallpaper
        pager.shareButton.setOnClickListener(new ShareWallpaperClickListener3(this, position));

        // The application context is passed so that the manager does not hold on to the pager.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(pager.getApplicationContext());

        pager.setWallpaperButton.setOnClickListener(new WallpaperChoiceDialogListener(this, wallpaperManager, position));
    }

}
