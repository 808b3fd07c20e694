/*
 * Handles the Lock button of the chooser: it shows the pager's waiting dialog, schedules
 * LockApplyRunnable to run 1000 ms later on the pager's handler, then closes the chooser dialog.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.AlertDialog;
import android.view.View;

    public final class LockChoiceListener implements View.OnClickListener {
        public final WallpaperChoiceListener3 listener;
        public final AlertDialog dialog;

        public LockChoiceListener(WallpaperChoiceListener3 listener, AlertDialog dialog) {
            this.listener = listener;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            listener.pagerHolder.dialog.show();
            listener.pagerHolder.pager.handler.postDelayed(new LockApplyRunnable(this), 1000);
            dialog.dismiss();
        }
    }
