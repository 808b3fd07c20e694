/*
 * Opens a Home, Lock and Both chooser for one wallpaper when its view is clicked. Each click
 * builds a fresh AlertDialog from a custom layout and wires the three buttons to listeners that
 * share this object and that dialog. Through them, each button can close the chooser and reach the
 * pager, the wallpaper manager and the photo index.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

    public final class WallpaperChoiceListener3 implements View.OnClickListener {
        public final ColorPageChangeListener pagerHolder;
        public final WallpaperManager wallpaperManager;
        /**
         * Index into Colorful.getPhotoIds(), fixed when the listener is created.
         */
        public final int wallpaperIndex;

        public WallpaperChoiceListener3(ColorPageChangeListener pagerHolder, WallpaperManager wallpaperManager, int wallpaperIndex) {
            this.pagerHolder = pagerHolder;
            this.wallpaperManager = wallpaperManager;
            this.wallpaperIndex = wallpaperIndex;
        }

        @Override
        public void onClick(View v) {
            View dialogLayout = LayoutInflater.from(pagerHolder.pager).inflate(R.layout.alert_dialog_custom, null);
            AlertDialog setAlertDialog = new AlertDialog.Builder(pagerHolder.pager).create();
            // The transparent window background leaves only the custom layout's own drawing
            // visible.
            setAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setAlertDialog.setView(dialogLayout);
            dialogLayout.findViewById(R.id.home).setOnClickListener(new HomeChoiceListener(this, setAlertDialog));
            dialogLayout.findViewById(R.id.lock).setOnClickListener(new LockChoiceListener(this, setAlertDialog));
            dialogLayout.findViewById(R.id.both).setOnClickListener(new BothChoiceListener(this, setAlertDialog));
            setAlertDialog.show();
        }
    }
