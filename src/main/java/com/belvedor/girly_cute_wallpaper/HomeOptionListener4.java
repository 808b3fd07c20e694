package com.belvedor.girly_cute_wallpaper;

import android.app.AlertDialog;
import android.view.View;

/**
 * Home button in the choice dialog.
 */
public final class HomeOptionListener4 implements View.OnClickListener {
    public final AlertDialog dialog;
    public final WallpaperChoiceClickListener choice;

    public HomeOptionListener4(final WallpaperChoiceClickListener choice, final AlertDialog dialog) {
        super();
        this.choice = choice;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // Shown before the post, so it covers the whole 1000 ms wait.
        this.choice.pagerHolder.dialog.show();
        // The 1000 ms delay keeps the progress dialog visible briefly before HomeApplyRunnable3
        // runs on the pager's handler.
        this.choice.pagerHolder.pager.handler.postDelayed(new HomeApplyRunnable3(this), 1000L);
        // Closing the chooser does not cancel the posted runnable, which still runs after the
        // delay.
        this.dialog.dismiss();
    }
}
