/*
 * Click handler for the lock option in an AlertDialog: it shows the holder's dialog, schedules
 * LockApplyRunnable3 through the pager's handler, and dismisses the option dialog.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.AlertDialog;
import android.view.View;

public final class LockOptionListener4 implements View.OnClickListener {
    public final AlertDialog dialog;
    public final WallpaperChoiceClickListener choice;

    public LockOptionListener4(final WallpaperChoiceClickListener choice, final AlertDialog dialog) {
        super();
        this.choice = choice;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        this.choice.pagerHolder.dialog.show();
        // Waits 1000 ms, showing the progress dialog, before LockApplyRunnable3 runs on the pager's
        // handler.
        this.choice.pagerHolder.pager.handler.postDelayed(new LockApplyRunnable3(this), 1000L);
        // Dismissed right after posting; the delayed runnable still holds this listener and its
        // choice.
        this.dialog.dismiss();
    }
}
