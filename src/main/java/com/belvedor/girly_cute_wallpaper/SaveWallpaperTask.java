/*
 * Carries out a save request after the dialog has been shown. run first dismisses the dialog. When
 * the pager holds a loaded interstitial, it attaches a SaveWallpaperCallback and shows the ad, so
 * the save happens later in that callback. With no ad loaded, it asks the pager to load one and
 * saves inline along the same path as the callback: a permission check below API 33, decode,
 * MediaStore insert, a quality-100 rewrite and a success or failure toast.
 */
package com.belvedor.girly_cute_wallpaper;

import android.Manifest;
import android.annotation.SuppressLint;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Posted as a Runnable by WallpaperSaveClickListener with a 1000 ms delay; SaveWallpaperCallback
 * receives this same instance and reads listener from it.
 */
public final class SaveWallpaperTask implements Runnable {
    /**
     * Gives access to the dialog, the pager activity and the index of the page to save.
     */
    public final WallpaperSaveClickListener listener;

    public SaveWallpaperTask(WallpaperSaveClickListener listener){this.listener = listener;}

    @Override
    public void run(){

        // The dialog is closed before either path, so it is not left on screen behind the ad or
        // the save toast.
        listener.holder.dialog.dismiss();

        // A null interstitialAd selects the inline save; a loaded ad moves the whole save into the
        // callback.
        if (listener.holder.pager.interstitialAd != null) {
            // Show the ad first; saving happens in the ad callback
            listener.holder.pager.interstitialAd.setCallback(new SaveWallpaperCallback(this));
            listener.holder.pager.interstitialAd.show(listener.holder.pager);
        } else {
            // No ad loaded, save right away
            listener.holder.pager.loadInterstitialAd();
            // Below API 33 (TIRAMISU) the save needs WRITE_EXTERNAL_STORAGE; at 33 and above the
            // else branch saves without asking.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // When permission is missing, the request goes to the activity with
                // permissionRequestCode and run ends without saving.
                if (ContextCompat.checkSelfPermission(listener.holder.pager, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Request permissions
                    ActivityCompat.requestPermissions(listener.holder.pager, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, listener.holder.pager.permissionRequestCode);
                    // No further loadInterstitialAd is needed on this return because it was already
                    // called above.
                    return;
                }
                // The same index-to-resource lookup as in SaveWallpaperCallback; keep the two in
                // step when changing the save.
                int imageRes = Abstract.getWallpaperResources().get(listener.index);
                Bitmap bitmap = BitmapFactory.decodeResource(listener.holder.pager.getResources(), imageRes);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // True only on API 29 to 32 within this branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                }

                // Access the content resolver
                ContentResolver contentResolver = listener.holder.pager.getContentResolver();
                // Returns the stored image's uri string, or null when MediaStore rejects the
                // insert.
                String savedImage = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");

                try {
                    // Null becomes an IOException so that one catch handles every failure.
                    if (savedImage == null) {
                        throw new IOException("the gallery did not store the image");
                    }
                    Uri uri = Uri.parse(savedImage);
                    // The uri is rewritten with a quality-100 JPEG; an IOException from opening or
                    // closing the stream is caught below.
                    OutputStream outputStream = contentResolver.openOutputStream(uri);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    if (outputStream != null) {
                        outputStream.close();
                    }


                    // The success toast is reached only after the stream has been written and
                    // closed.
                    LayoutInflater inflater = listener.holder.pager.getLayoutInflater();
                    //Inflate the toast xml file we made
                    @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.wallpaper_toast, listener.holder.pager.findViewById(R.id.toast_layout));

                    //Set the text in the toast
                    TextView text = layout.findViewById(R.id.toasttext);
                    ImageView imageView = layout.findViewById(R.id.toastimage);
                    text.setText("Image Saved");
                    imageView.setImageResource(R.drawable.baseline_arrow_downward_24);

                    //Build and show the custom toast
                    Toast toast = new Toast(listener.holder.pager.getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                } catch (IOException e) {
                    // Logs the stack trace and shows a short text toast; run then simply ends.
                    e.printStackTrace();
                    Toast.makeText(listener.holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
                }
            } else {
                // No storage permission check on Android 13+
                int imageRes = Abstract.getWallpaperResources().get(listener.index);
                // API 33 and above: there is no permission check, so this path always attempts the
                // save.
                Bitmap bitmap = BitmapFactory.decodeResource(listener.holder.pager.getResources(), imageRes);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // Always true here, since SDK_INT is at least 33.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                }

                // Access the content resolver
                ContentResolver contentResolver = listener.holder.pager.getContentResolver();
                String savedImage = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");
                // Save logic for Android 13+
                try {
                    if (savedImage == null) {
                        throw new IOException("the gallery did not store the image");
                    }
                    Uri uri = Uri.parse(savedImage);
                    OutputStream outputStream = contentResolver.openOutputStream(uri);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    if (outputStream != null) {
                        outputStream.close();
                    }

                    LayoutInflater inflater = listener.holder.pager.getLayoutInflater();
                    //Inflate the toast xml file we made
                    @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.wallpaper_toast, listener.holder.pager.findViewById(R.id.toast_layout));

                    //Set the text in the toast
                    TextView text = layout.findViewById(R.id.toasttext);
                    ImageView imageView = layout.findViewById(R.id.toastimage);
                    text.setText("Image Saved");
                    imageView.setImageResource(R.drawable.baseline_arrow_downward_24);

                    //Build and show the custom toast
                    Toast toast = new Toast(listener.holder.pager.getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(listener.holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

}
