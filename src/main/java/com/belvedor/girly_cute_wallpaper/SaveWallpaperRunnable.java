/*
 * Runs after the one-second delay to finish a save that SaveDelayClickListener started. It
 * dismisses the waiting dialog. If an interstitial ad is loaded, it shows the ad and hands this
 * runnable to SaveWallpaperTask3 as the ad's callback. Otherwise it asks the pager to load an ad
 * and saves the wallpaper at once. Saving decodes the drawable picked by the listener's
 * resourceIndex, inserts it into MediaStore images, writes the JPEG again at quality 100 to the
 * returned Uri, and shows a custom toast, or a plain failure toast. Below API 33 the save needs
 * WRITE_EXTERNAL_STORAGE and otherwise requests it.
 */
package com.belvedor.girly_cute_wallpaper;

import android.Manifest;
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


public final class SaveWallpaperRunnable implements Runnable {
    /**
     * Gives access to the dialog, the pager activity and the chosen resourceIndex.
     */
    public final SaveDelayClickListener listener;
    public SaveWallpaperRunnable(SaveDelayClickListener listener) {
        this.listener = listener;
    }
    @Override
    public final void run() {
        // Dismissed before any branch, so the dialog shown at the tap closes whether an ad, a
        // permission request or a save follows.
        listener.holder.dialog.dismiss();


        X3_Pager pager = listener.holder.pager;
        // With an ad ready, this run saves nothing itself; the save path runs only when no ad is
        // loaded.
        if (pager.interstitialAd != null) {
            pager.interstitialAd.setCallback(new SaveWallpaperTask3(this));

            pager.interstitialAd.show(pager);

        } else {
            // Starts loading an ad for a later tap, while this tap saves without one.
            pager.loadInterstitialAd();

            // Before API 33 writing to shared storage needs the legacy storage permission; from
            // API 33 it is not checked.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(listener.holder.pager, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Load the wallpaper bitmap from drawable
                    int wallpaperResId = Galaxya24.getPhotoIds().get(listener.resourceIndex);
                    // The index must lie within the list returned by getPhotoIds, or get throws
                    // before anything is saved.
                    Bitmap wallpaperBitmap = BitmapFactory.decodeResource(listener.holder.pager.getResources(), wallpaperResId);

                    // Save the bitmap to the gallery
                    ContentResolver resolver = listener.holder.pager.getContentResolver();
                    // Names use the current time in milliseconds, so a clock reading of 5000 gives
                    // wallpaper_5000.jpg; insertImage reads the clock again, so its title can
                    // differ by a few milliseconds.
                    ContentValues values = new ContentValues();
                    // Display name from the "wallpaper_" prefix and ".jpg" suffix
                    values.put("_display_name", "wallpaper_" + System.currentTimeMillis() + ".jpg");
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // RELATIVE_PATH exists only from API 29, hence the guard.
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                    }

                    // Insert the image and get its content Uri
                    String savedImage = MediaStore.Images.Media.insertImage(resolver,
                            wallpaperBitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");

                    // insertImage has already stored the bitmap and returns its content Uri as a
                    // string, or null when the insert fails.
                    try {
                        // A null result is turned into an IOException so both kinds of failure
                        // share the catch and its toast.
                        if (savedImage == null) {
                            throw new IOException("the gallery did not store the image");
                        }
                        Uri uri = Uri.parse(savedImage);
                        OutputStream outputStream = resolver.openOutputStream(uri);
                        // Overwrites the inserted entry with a quality-100 JPEG of the same
                        // bitmap.
                        wallpaperBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        // openOutputStream can return null, so close is guarded.
                        if (outputStream != null) {
                            outputStream.close();
                        }

                        // Show a toast indicating success
                        LayoutInflater inflater = listener.holder.pager.getLayoutInflater();
                        View toastView = inflater.inflate(R.layout.wallpaper_toast, listener.holder.pager.findViewById(R.id.toast_layout));

                        TextView toastTextView = toastView.findViewById(R.id.toasttext);
                        ImageView toastImageView = toastView.findViewById(R.id.toastimage);

                        toastTextView.setText("Image Saved");
                        toastImageView.setImageResource(R.drawable.baseline_arrow_downward_24);

                        // Built with the application context and the inflated custom layout
                        // instead of Toast.makeText, so it shows the text and the downward-arrow
                        // icon.
                        Toast toast = new Toast(listener.holder.pager.getApplicationContext());
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(toastView);
                        toast.show();
                    } catch (
                            IOException e) {
                        // Logs the cause, then tells the user with a plain toast tied to the
                        // pager.
                        e.printStackTrace();
                        Toast.makeText(listener.holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The request is asynchronous and its result goes to the pager's
                    // onRequestPermissionsResult; this run saves nothing.
                    ActivityCompat.requestPermissions(listener.holder.pager, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, listener.holder.pager.requestCode);
                }
            } else {
                // Load the wallpaper bitmap from drawable
                int wallpaperResId = Galaxya24.getPhotoIds().get(listener.resourceIndex);
                // From API 33 onward this branch repeats the save with no storage permission
                // check.
                Bitmap wallpaperBitmap = BitmapFactory.decodeResource(listener.holder.pager.getResources(), wallpaperResId);

                // Save the bitmap to the gallery
                ContentResolver resolver = listener.holder.pager.getContentResolver();
                ContentValues values = new ContentValues();
                // Display name from the "wallpaper_" prefix and ".jpg" suffix
                values.put("_display_name", "wallpaper_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                }

                // Insert the image and get its content Uri
                String savedImage = MediaStore.Images.Media.insertImage(resolver,
                        wallpaperBitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");

                // As in the older branch, a null insertImage result lands in the catch and shows
                // the failure toast.
                try {
                    if (savedImage == null) {
                        throw new IOException("the gallery did not store the image");
                    }
                    Uri uri = Uri.parse(savedImage);
                    OutputStream outputStream = resolver.openOutputStream(uri);
                    wallpaperBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    if (outputStream != null) {
                        outputStream.close();
                    }

                    // Show a toast indicating success
                    LayoutInflater inflater = listener.holder.pager.getLayoutInflater();
                    View toastView = inflater.inflate(R.layout.wallpaper_toast, listener.holder.pager.findViewById(R.id.toast_layout));

                    TextView toastTextView = toastView.findViewById(R.id.toasttext);
                    ImageView toastImageView = toastView.findViewById(R.id.toastimage);

                    toastTextView.setText("Image Saved");
                    toastImageView.setImageResource(R.drawable.baseline_arrow_downward_24);

                    // Same success toast as the older branch: custom view, short duration.
                    Toast toast = new Toast(listener.holder.pager.getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(toastView);
                    toast.show();
                } catch (
                        IOException e) {
                    e.printStackTrace();
                    Toast.makeText(listener.holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
