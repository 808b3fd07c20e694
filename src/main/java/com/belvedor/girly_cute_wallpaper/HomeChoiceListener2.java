/*
 * Home-option click handler: it shows the trendHolder progress dialog, posts HomeApplyTask3 built
 * from this listener to the pager's handler for one second later, then dismisses the choice
 * AlertDialog at once, so only the progress dialog remains.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.AlertDialog;
import android.view.View;

public final class HomeChoiceListener2 implements View.OnClickListener
{

    public final AlertDialog dialog;
    public final WallpaperChoiceDialogListener dialogListener;

    public HomeChoiceListener2(WallpaperChoiceDialogListener dialogListener, AlertDialog alertDialog)
    {

        this.dialogListener = dialogListener;
        dialog = alertDialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialogListener.trendHolder.dialog.show();
        dialogListener.trendHolder.pager.handler.postDelayed(new HomeApplyTask3(this), 1000);
        dialog.dismiss();
    }
}
