/*
 * Handles the "home" entry of the wallpaper options dialog. It shows the shared loading dialog,
 * posts a HomeWallpaperRunnable to the activity's handler with a 1000 ms delay, and closes the
 * options dialog, so only the loading dialog stays on screen.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.AlertDialog;
import android.view.View;

public final class HomeOptionClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final WallpaperOptionsClickListener wallpaperOptionsListener;

    public HomeOptionClickListener(WallpaperOptionsClickListener wallpaperOptionsListener, AlertDialog dialog) {
        this.wallpaperOptionsListener = wallpaperOptionsListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        wallpaperOptionsListener.loadingDialog.show();

        wallpaperOptionsListener.activity.handler.postDelayed(new HomeWallpaperRunnable(this), 1000);

        dialog.dismiss();
    }

}
