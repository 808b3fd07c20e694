/*
 * Click handler for the "both" option: it shows the trendHolder progress dialog, schedules
 * BothApplyTask3 on the pager's handler one second later, and closes the choice dialog at once, so
 * only the progress dialog stays up until the task runs.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.AlertDialog;
import android.view.View;

public final class BothChoiceListener2 implements View.OnClickListener
{
    public final AlertDialog dialog;
    public final WallpaperChoiceDialogListener dialogListener;

    public BothChoiceListener2(final WallpaperChoiceDialogListener dialogListener, AlertDialog dialog)
    {
        this.dialogListener = dialogListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialogListener.trendHolder.dialog.show();
        dialogListener.trendHolder.pager.handler.postDelayed(new BothApplyTask3(this), 1000L);
        dialog.dismiss();
    }
}
