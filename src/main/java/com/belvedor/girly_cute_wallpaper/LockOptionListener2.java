/*
 * Handles an option tap: it shows pagerHolder's dialog, queues LockApplyTask with this listener on
 * the pager's handler for 1000 ms later, and dismisses the option dialog at once.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.AlertDialog;
import android.view.View;

public final class LockOptionListener2 implements View.OnClickListener {
    public final WallpaperChoiceListener2 choiceListener;
    public final AlertDialog dialog;

    public LockOptionListener2(WallpaperChoiceListener2 choiceListener, AlertDialog dialog) {
        this.choiceListener = choiceListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        choiceListener.pagerHolder.dialog.show();
        choiceListener.pagerHolder.pager.handler.postDelayed(new LockApplyTask(this), 1000L);
        dialog.dismiss();
    }
}
