/*
 * On click, shows a dialog offering home, lock or both targets for one image, and hands each
 * choice's listener this object, carrying the image index, wallpaper manager and page holder,
 * together with the dialog.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

public final class WallpaperChoiceDialogListener implements View.OnClickListener
{
    public final int imageIndex;
    public final WallpaperManager wallpaperManager;
    public final TrendPageListener trendHolder;

    public WallpaperChoiceDialogListener(TrendPageListener listener, WallpaperManager wallpaperMgr, int index)
    {
        trendHolder = listener;
        wallpaperManager = wallpaperMgr;
        imageIndex = index;
    }

    @Override
    public final void onClick(final View view)
    {
        // trendHolder.pager serves as the Context for both inflation and the dialog builder, so it
        // must be non-null when a click arrives.
        LayoutInflater inflater = LayoutInflater.from(trendHolder.pager);
        View dialogView = inflater.inflate(R.layout.alert_dialog_custom, null);
        AlertDialog alertDialog = new AlertDialog.Builder(trendHolder.pager).create();
        // ColorDrawable(0) is fully transparent ARGB, so only the inflated layout's own drawing
        // shows; the window exists once create() has run.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.setView(dialogView);

        // Each click builds a new dialog and three new listeners bound to it.
        dialogView.findViewById(R.id.home).setOnClickListener(new HomeChoiceListener2(this, alertDialog));
        dialogView.findViewById(R.id.lock).setOnClickListener(new LockChoiceListener2(this, alertDialog));
        dialogView.findViewById(R.id.both).setOnClickListener(new BothChoiceListener2(this, alertDialog));
        alertDialog.show();
    }
}
