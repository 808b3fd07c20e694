package com.belvedor.girly_cute_wallpaper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStream;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Delayed step posted by SaveWallpaperClickListener; it either shows an ad whose callback saves,
 * or saves right away.
 */
public final class SaveWallpaperTask2 implements Runnable {
    /**
     * In the no-ad branch of run, a new ad is requested before the permission check, so a tap that
     * only asks for permission still reloads.
     */
    public final SaveWallpaperClickListener clickListener; // Listener for the save action

    /**
     * pagerHolder and wallpaperIndex are read through this listener only when run executes, after
     * the delay, so they must still be set then.
     */
    public SaveWallpaperTask2(SaveWallpaperClickListener clickListener) {
        this.clickListener = clickListener; // Initialize with the provided click listener
    }

    /**
     * Runs on the pager's handler thread, which must be able to show dialogs and toasts.
     */
    @Override
    public void run() {
        // Dismiss the progress dialog
        clickListener.pagerHolder.dialog.dismiss();

        // Show an interstitial ad first if one is loaded
        if (clickListener.pagerHolder.pager.interstitialAd != null) {
            // Show the ad; the callback saves the wallpaper
            clickListener.pagerHolder.pager.interstitialAd.setCallback(new SaveWallpaperPermissionAction(this));
            // The callback has to be registered before the ad is shown, otherwise the save after
            // the ad never runs.
            clickListener.pagerHolder.pager.interstitialAd.show(clickListener.pagerHolder.pager);
        } else {
            // If no ad is available, request a new one and save the wallpaper immediately
            clickListener.pagerHolder.pager.loadInterstitialAd();

            // Check Android version for permission requirements
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // Check if storage permission is granted for devices below Android 13
                if (ContextCompat.checkSelfPermission(clickListener.pagerHolder.pager, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    // Request permission if not granted
                    Black_Pager pager = clickListener.pagerHolder.pager;
                    // Only requests the permission; the wallpaper is not saved on this tap.
                    ActivityCompat.requestPermissions(pager, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, pager.permissionRequestCode);
                    // Returns without showing a toast, so the user gets no message until they tap
                    // save again.
                    return;
                } else {
                    // Permission is granted, proceed with saving the wallpaper
                    int wallpaperResourceId = Black.getWallpaperIds()
                            .get(clickListener.wallpaperIndex); // Retrieve the resource ID of the selected wallpaper

                    // Decode the wallpaper Bitmap from resources
                    Bitmap wallpaperBitmap = BitmapFactory.decodeResource(clickListener.pagerHolder.pager.getResources(), wallpaperResourceId);

                    // Prepare image metadata
                    ContentValues values = new ContentValues();
                    // The display name comes from the same helper and affixes used in
                    // SaveWallpaperPermissionAction.
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_" + System.currentTimeMillis() + ".jpg"); // Set file name
                    // Each name makes its own currentTimeMillis call, so the two can differ. A
                    // call at 1000 and one at 1001 give wallpaper_1000.jpg and wallpaper_1001.jpg.
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg"); // Set MIME type

                    // For Android 10+ (Scoped Storage), save the image in the Downloads directory
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // The Downloads relative path applies only on API 29 and above.
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                    }

                    // Get the Uri to write the image to
                    ContentResolver contentResolver = clickListener.pagerHolder.pager.getContentResolver();
                    // The values are not passed here; the helper works from the bitmap and the
                    // title "Wallpaper".
                    String savedImage = MediaStore.Images.Media.insertImage(contentResolver,
                            wallpaperBitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");

                    // Save the wallpaper Bitmap to the target Uri
                    try {
                        // insertImage returns the new entry's URI as a string, or null when it
                        // cannot store the bitmap. A null result goes to the failure toast below.
                        if (savedImage == null) {
                            // The message only reaches printStackTrace; the user sees the generic
                            // failure toast.
                            throw new IOException("the gallery did not store the image");
                        }
                        // The stored entry is reopened for writing, and the bitmap is written into
                        // it again as JPEG at quality 100.
                        Uri imageUri = Uri.parse(savedImage);
                        OutputStream outputStream = contentResolver.openOutputStream(imageUri);
                        // JPEG is always used, whatever format the resource was decoded from.
                        wallpaperBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        // openOutputStream can return null, so the close is guarded for that case.
                        if (outputStream != null) {
                            outputStream.close();
                        }

                        // Display a success toast message after saving
                        LayoutInflater inflater = clickListener.pagerHolder.pager.getLayoutInflater();
                        // A null parent is tolerated, and the view is not attached to it.
                        View toastLayout = inflater.inflate(R.layout.wallpaper_toast, clickListener.pagerHolder.pager.findViewById(R.id.toast_layout));

                        // Set up text and image for the toast
                        TextView textView = toastLayout.findViewById(R.id.toasttext);
                        ImageView toastImage = toastLayout.findViewById(R.id.toastimage);
                        textView.setText("Image Saved");
                        // The downward-arrow icon marks a save, unlike the wallpaper icon the lock
                        // toasts use.
                        toastImage.setImageResource(R.drawable.baseline_arrow_downward_24);

                        // Create and display the custom toast
                        Toast toast = new Toast(clickListener.pagerHolder.pager.getApplicationContext());
                        // The custom view replaces the default toast text. LENGTH_SHORT matches
                        // the other toasts in these flows.
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(toastLayout);
                        toast.show();

                    } catch (IOException e) {
                        // After the failure toast nothing is retried.
                        e.printStackTrace();
                        // Show error Toast if saving the wallpaper failed
                        Toast.makeText(clickListener.pagerHolder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // For Android 13+ (Scoped Storage), proceed with saving the image without requesting permissions
                int wallpaperResourceId = Black.getWallpaperIds()
                        .get(clickListener.wallpaperIndex); // Retrieve the resource ID of the selected wallpaper

                // Decode the wallpaper Bitmap from resources
                Bitmap wallpaperBitmap = BitmapFactory.decodeResource(clickListener.pagerHolder.pager.getResources(), wallpaperResourceId);

                // Prepare image metadata
                ContentValues values = new ContentValues();
                // Same two-timestamp naming as the branch for older versions.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_" + System.currentTimeMillis() + ".jpg"); // Set file name
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg"); // Set MIME type

                // Save the image in Downloads for Android 10+ (Scoped Storage)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // This branch requires API 33 or above, so this check always passes here.
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                }

                // From API 33 the write happens without any permission check.
                ContentResolver contentResolver = clickListener.pagerHolder.pager.getContentResolver();
                // Same helper and arguments as the branch for older versions.
                String savedImage = MediaStore.Images.Media.insertImage(contentResolver,
                        wallpaperBitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");

                // The stream is not closed if compress throws.
                try {
                    // A null result skips straight to the failure toast, and no stream is opened.
                    if (savedImage == null) {
                        throw new IOException("the gallery did not store the image");
                    }
                    Uri imageUri = Uri.parse(savedImage);
                    // Save the wallpaper Bitmap to the target Uri
                    OutputStream outputStream = contentResolver.openOutputStream(imageUri);
                    wallpaperBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    if (outputStream != null) {
                        // Closed before the success toast, so the toast follows a finished write.
                        outputStream.close();
                    }

                    // Display a success toast message after saving
                    LayoutInflater inflater = clickListener.pagerHolder.pager.getLayoutInflater();
                    // This toast view is reused in the same way as in the other branch.
                    View toastLayout = inflater.inflate(R.layout.wallpaper_toast, clickListener.pagerHolder.pager.findViewById(R.id.toast_layout));

                    // Set up text and image for the toast
                    TextView textView = toastLayout.findViewById(R.id.toasttext);
                    ImageView toastImage = toastLayout.findViewById(R.id.toastimage);
                    textView.setText("Image Saved");
                    toastImage.setImageResource(R.drawable.baseline_arrow_downward_24);

                    // Create and display the custom toast
                    Toast toast = new Toast(clickListener.pagerHolder.pager.getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(toastLayout);
                    toast.show();

                } catch (IOException e) {
                    // Only IOException is caught. The failure toast uses the plain system layout,
                    // unlike the custom success toast.
                    e.printStackTrace();
                    // Display error message if saving failed
                    Toast.makeText(clickListener.pagerHolder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
