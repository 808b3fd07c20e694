/*
 * Saves the current wallpaper to the device gallery after the interstitial ad flow ends, whether
 * the ad was dismissed or failed to show. Both callbacks reach the pager activity and the page
 * index through task.listener. They decode the wallpaper resource, insert it with
 * MediaStore.Images.Media.insertImage and rewrite the returned uri as a quality-100 JPEG. They
 * then report the result with a custom toast or a failure toast. Below API 33 each callback first
 * checks WRITE_EXTERNAL_STORAGE and, if it is missing, only requests it; onAdShown saves nothing
 * and only asks the pager for the next interstitial.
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

import adcallback.FullScreenCallback;

/**
 * Ad callback that performs the save once the ad flow ends; every path through onAdDismissed and
 * onAdFailedToShow ends in loadInterstitialAd.
 */
public final class SaveWallpaperCallback extends FullScreenCallback {
    /**
     * Everything the callbacks touch comes through here: task.listener.holder.pager is the
     * activity used as context, and task.listener.index picks the wallpaper.
     */
    public final SaveWallpaperTask task;

    /**
     * Runs once the user closes the ad and picks a branch by comparing SDK_INT with TIRAMISU (API
     * 33): API 30 takes the permission-checked branch and API 34 the unchecked one. Both branches
     * then fall through to the loadInterstitialAd call at the end.
     */
    @Override
    public void onAdDismissed() {
        // Wallpaper saving logic here
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // pager serves as the Context for this check and as the Activity for
            // requestPermissions just below.
            if (ContextCompat.checkSelfPermission(task.listener.holder.pager, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request permissions
                ActivityCompat.requestPermissions(task.listener.holder.pager, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, task.listener.holder.pager.permissionRequestCode);
                // loadInterstitialAd still runs on this early return, so the pager is notified even
                // though nothing was written.
                task.listener.holder.pager.loadInterstitialAd();
                // The request is asynchronous and its answer goes to the activity under
                // permissionRequestCode; this method does not save after a grant.
                return;
            }
            // Maps the page index to the resource id that decodeResource turns into a full Bitmap.
            int imageRes = Abstract.getWallpaperResources().get(task.listener.index);
            Bitmap bitmap = BitmapFactory.decodeResource(task.listener.holder.pager.getResources(), imageRes);
            ContentValues values = new ContentValues();
            // The name is built from the clock, so millis 123456 gives wallpaper_123456.jpg. The
            // title passed to insertImage reads the clock again, so the two names can differ.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // Inside this branch SDK_INT is at most 32, so RELATIVE_PATH is added only on API 29
            // to 32; on API 28 and lower the values carry just the name and type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            }

            // Access the content resolver
            ContentResolver contentResolver = task.listener.holder.pager.getContentResolver();
            // insertImage stores the bitmap itself and returns the new item's content uri as a
            // string, or null when the insert fails.
            String savedImage = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");

            try {
                // Turning a null result into an IOException sends it to the same catch, so the
                // user sees the failure toast instead of the code parsing null.
                if (savedImage == null) {
                    throw new IOException("the gallery did not store the image");
                }
                Uri uri = Uri.parse(savedImage);
                // openOutputStream can throw FileNotFoundException, which is an IOException, so a
                // missing or unwritable item also lands in the catch below.
                OutputStream outputStream = contentResolver.openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                // The close is guarded because openOutputStream can return null.
                if (outputStream != null) {
                    outputStream.close();
                }


                // The success toast is built only after the write and close finish, so an
                // IOException above skips it entirely.
                LayoutInflater inflater = task.listener.holder.pager.getLayoutInflater();
                //Inflate the toast xml file we made
                @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.wallpaper_toast, task.listener.holder.pager.findViewById(R.id.toast_layout));

                //Set the text in the toast
                TextView text = layout.findViewById(R.id.toasttext);
                ImageView imageView = layout.findViewById(R.id.toastimage);
                text.setText("Image Saved");
                imageView.setImageResource(R.drawable.baseline_arrow_downward_24);

                //Build and show the custom toast
                Toast toast = new Toast(task.listener.holder.pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
            } catch (IOException e) {
                // Any failure, including a null insert, is logged with its stack trace and shown
                // as a plain text toast on the pager.
                e.printStackTrace();
                Toast.makeText(task.listener.holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
            }
        } else {
            // No storage permission check on Android 13+
            int imageRes = Abstract.getWallpaperResources().get(task.listener.index);
            // From here the steps match the branch above one for one, so a change to the save
            // logic has to be made in both branches here, in onAdFailedToShow and in
            // SaveWallpaperTask.
            Bitmap bitmap = BitmapFactory.decodeResource(task.listener.holder.pager.getResources(), imageRes);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // SDK_INT is at least 33 here, so this check always passes and RELATIVE_PATH is always
            // set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            }

            // Access the content resolver
            ContentResolver contentResolver = task.listener.holder.pager.getContentResolver();
            String savedImage = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");
            // Save logic for Android 13+
            try {
                // A null uri from insertImage shows up here as the failure toast, as it does below
                // API 33.
                if (savedImage == null) {
                    throw new IOException("the gallery did not store the image");
                }
                Uri uri = Uri.parse(savedImage);
                OutputStream outputStream = contentResolver.openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.close();
                }

                LayoutInflater inflater = task.listener.holder.pager.getLayoutInflater();
                //Inflate the toast xml file we made
                @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.wallpaper_toast, task.listener.holder.pager.findViewById(R.id.toast_layout));

                //Set the text in the toast
                TextView text = layout.findViewById(R.id.toasttext);
                ImageView imageView = layout.findViewById(R.id.toastimage);
                text.setText("Image Saved");
                imageView.setImageResource(R.drawable.baseline_arrow_downward_24);

                //Build and show the custom toast
                Toast toast = new Toast(task.listener.holder.pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(task.listener.holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
            }
        }

        // Reached after either branch completes, whether the save succeeded or failed; only the
        // permission-request path returns early, and it makes its own call.
        task.listener.holder.pager.loadInterstitialAd();

    }

    /**
     * Same save flow as onAdDismissed, run from the other ad callback, so either outcome still
     * saves the
     * image.
     */
    @Override
    public void onAdFailedToShow() {
        // Wallpaper saving logic here
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Permission missing: request it and finish without saving, as in onAdDismissed.
            if (ContextCompat.checkSelfPermission(task.listener.holder.pager, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request permissions
                ActivityCompat.requestPermissions(task.listener.holder.pager, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, task.listener.holder.pager.permissionRequestCode);
                // This call has to come before the return, because the return skips the shared
                // call at the end of the method.
                task.listener.holder.pager.loadInterstitialAd();
                return;
            }
            // task.listener.index is a final field fixed when that listener was built, so the page
            // to save does not change while the ad is on screen.
            int imageRes = Abstract.getWallpaperResources().get(task.listener.index);
            Bitmap bitmap = BitmapFactory.decodeResource(task.listener.holder.pager.getResources(), imageRes);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            }

            // Access the content resolver
            ContentResolver contentResolver = task.listener.holder.pager.getContentResolver();
            // As in onAdDismissed, this uri is then overwritten through openOutputStream with a
            // full-quality
            // JPEG.
            String savedImage = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");

            try {
                if (savedImage == null) {
                    throw new IOException("the gallery did not store the image");
                }
                Uri uri = Uri.parse(savedImage);
                // As in onAdDismissed, an exception from opening the stream is caught below and no
                // success toast appears.
                OutputStream outputStream = contentResolver.openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.close();
                }


                LayoutInflater inflater = task.listener.holder.pager.getLayoutInflater();
                //Inflate the toast xml file we made
                @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.wallpaper_toast, task.listener.holder.pager.findViewById(R.id.toast_layout));

                //Set the text in the toast
                TextView text = layout.findViewById(R.id.toasttext);
                ImageView imageView = layout.findViewById(R.id.toastimage);
                text.setText("Image Saved");
                imageView.setImageResource(R.drawable.baseline_arrow_downward_24);

                //Build and show the custom toast
                Toast toast = new Toast(task.listener.holder.pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
            } catch (IOException e) {
                // On this path a failure also shows only a toast, and the ad reload at the end of
                // the method still runs.
                e.printStackTrace();
                Toast.makeText(task.listener.holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
            }
        } else {
            // No storage permission check on Android 13+
            int imageRes = Abstract.getWallpaperResources().get(task.listener.index);
            // On API 33 and above this path decodes and saves without any permission call, so it
            // has no early return.
            Bitmap bitmap = BitmapFactory.decodeResource(task.listener.holder.pager.getResources(), imageRes);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            }

            // Access the content resolver
            ContentResolver contentResolver = task.listener.holder.pager.getContentResolver();
            String savedImage = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");
            // Save logic for Android 13+
            try {
                if (savedImage == null) {
                    throw new IOException("the gallery did not store the image");
                }
                Uri uri = Uri.parse(savedImage);
                // The same quality-100 rewrite of the uri that insertImage returned.
                OutputStream outputStream = contentResolver.openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.close();
                }

                LayoutInflater inflater = task.listener.holder.pager.getLayoutInflater();
                //Inflate the toast xml file we made
                @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.wallpaper_toast, task.listener.holder.pager.findViewById(R.id.toast_layout));

                //Set the text in the toast
                TextView text = layout.findViewById(R.id.toasttext);
                ImageView imageView = layout.findViewById(R.id.toastimage);
                text.setText("Image Saved");
                imageView.setImageResource(R.drawable.baseline_arrow_downward_24);

                //Build and show the custom toast
                Toast toast = new Toast(task.listener.holder.pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(task.listener.holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
            }


        }

        // Called once per path, mirroring the end of onAdDismissed.
        task.listener.holder.pager.loadInterstitialAd();
    }

    /**
     * Passes 2 to FullScreenCallback unchanged and keeps the task that links back to the pager and
     * the page index.
     */
    public SaveWallpaperCallback(SaveWallpaperTask task) {
        super(2);
        this.task = task;
    }

    /**
     * Fires when the ad appears. It only asks the pager to load the next interstitial and leaves
     * the save to onAdDismissed.
     */
    @Override
    public void onAdShown() {
        task.listener.holder.pager.loadInterstitialAd();
    }

}
