/*
 * Click handler for a lock-screen option: it shows trendHolder's dialog, posts LockApplyTask3 to
 * the pager's handler to run after 1000 ms, and dismisses the choice dialog straight away.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.AlertDialog;
import android.view.View;

public final class LockChoiceListener2 implements View.OnClickListener
{
    public final AlertDialog dialog;
    public final WallpaperChoiceDialogListener dialogListener;

    public LockChoiceListener2(final WallpaperChoiceDialogListener dialogListener, AlertDialog dialog)
    {
        this.dialogListener = dialogListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialogListener.trendHolder.dialog.show();
        dialogListener.trendHolder.pager.handler.postDelayed(new LockApplyTask3(this), 1000L);
        dialog.dismiss();
    }
}
