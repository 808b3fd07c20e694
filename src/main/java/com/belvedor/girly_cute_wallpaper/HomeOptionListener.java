/*
 * Handles the home-screen button. It shows the holder's dialog, posts a HomeDelayedSetter to the
 * pager's handler with a 1000 ms delay, and closes the choice dialog at once.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.AlertDialog;
import android.view.View;

public final class HomeOptionListener implements View.OnClickListener {
    public final WallpaperChoiceListener choice;
    public final AlertDialog dialog;

    public HomeOptionListener(WallpaperChoiceListener choice, AlertDialog dialog) {
        this.choice = choice;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        choice.pagerHolder.dialog.show();
        choice.pagerHolder.pager.handler.postDelayed(new HomeDelayedSetter(this), 1000);
        dialog.dismiss();
    }
}
