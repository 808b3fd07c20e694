/*
 * Handles the Home button of the chooser: it shows the pager's waiting dialog, schedules
 * HomeApplyRunnable to run 1000 ms later on the pager's handler, then closes the chooser dialog.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.AlertDialog;
import android.view.View;

    public final class HomeChoiceListener implements View.OnClickListener {
        public final WallpaperChoiceListener3 listener;
        public final AlertDialog dialog;

        public HomeChoiceListener(WallpaperChoiceListener3 listener, AlertDialog dialog) {
            this.listener = listener;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            listener.pagerHolder.dialog.show();
            listener.pagerHolder.pager.handler.postDelayed(new HomeApplyRunnable(this), 1000);
            dialog.dismiss();
        }
    }
