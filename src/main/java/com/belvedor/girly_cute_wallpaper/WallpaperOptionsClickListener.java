package com.belvedor.girly_cute_wallpaper;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import app.screens.LoadingDialog;

/**
 * Opens the dialog offering home, lock or both screens for the shown image, and holds the state
 * the option listeners and runnables use.
 */
public final class WallpaperOptionsClickListener implements View.OnClickListener {
    public final ImageFullscreenActivity activity;
    public final LoadingDialog loadingDialog;

    public final WallpaperManager wallpaperManager;
    /**
     * Copied when the listener is created, so every option applies the image shown at onCreate.
     */
    public final int imageResId;

    public WallpaperOptionsClickListener(ImageFullscreenActivity activity, LoadingDialog loadingDialog, WallpaperManager wallpaperManager, int imageResId) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.wallpaperManager = wallpaperManager;
        this.imageResId = imageResId;
    }

    @Override
    public final void onClick(View v) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View alertLayout = inflater.inflate(R.layout.alert_dialog_custom, null);

        // Create an AlertDialog.Builder instance
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The builder is used only to create the dialog; the view and background are set on the
        // dialog afterwards.
        AlertDialog dialog = builder.create();

        // This line of code is responsible for making all
        // the background of the alert dialog transparent
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Set the custom layout to the AlertDialog
        dialog.setView(alertLayout);

        // Get references to the option views in the custom layout
        View homeView = alertLayout.findViewById(R.id.home);
        // Each option receives this listener and the dialog so it can reach the shared state and
        // close the dialog.
        View lockView = alertLayout.findViewById(R.id.lock);
        View bothView = alertLayout.findViewById(R.id.both);

        // Set OnClickListener for each option
        homeView.setOnClickListener(new HomeOptionClickListener(this, dialog));

        lockView.setOnClickListener(new LockOptionClickListener(this, dialog));

        bothView.setOnClickListener(new BothOptionClickListener(this, dialog));

        // Show the AlertDialog
        dialog.show();
    }

}
