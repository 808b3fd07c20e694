package com.belvedor.girly_cute_wallpaper;

import android.app.AlertDialog;
import android.view.View;

/**
 * Both button in the choice dialog.
 */
public final class BothOptionListener4 implements View.OnClickListener {
    /**
     * This is the choice dialog that this click closes. The loading dialog belongs to pagerHolder.
     */
    public final AlertDialog dialog;
    public final WallpaperChoiceClickListener choice;

    public BothOptionListener4(final WallpaperChoiceClickListener choice, final AlertDialog dialog) {
        super();
        this.choice = choice;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // The dialog is shown before posting, so it is already up for the whole delay.
        this.choice.pagerHolder.dialog.show();
        // The 1000 ms delay keeps the progress dialog up before BothApplyRunnable3 runs on the
        // pager's handler.
        this.choice.pagerHolder.pager.handler.postDelayed(new BothApplyRunnable3(this), 1000L);
        // Closing the choice dialog does not cancel the posted runnable.
        this.dialog.dismiss();
    }
}
