/*
 * Saves the selected wallpaper into the device gallery once a full-screen ad has closed or failed
 * to show, then starts loading the next ad. Both ad outcomes run the same steps. Below Android 13
 * (API 33), the write-storage permission is checked first and, if it is missing, requested instead
 * of saving. Otherwise the drawable picked by resourceIndex from Galaxya24's photo list is
 * decoded, inserted through MediaStore, written again as a JPEG through the returned URI, and
 * confirmed with a custom toast. Context, resources and the request code all come from the
 * activity reached through runnable.listener.holder.pager.
 */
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

import adcallback.FullScreenCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;


public final class SaveWallpaperTask3 extends FullScreenCallback {
    /**
     * The runnable is the only state and is fixed at construction. The image saved is whatever
     * runnable.listener.resourceIndex holds when a callback fires, not what it held when the task
     * was built.
     */
    public final SaveWallpaperRunnable runnable;

    public SaveWallpaperTask3(SaveWallpaperRunnable runnable) {
        super(2);
        this.runnable = runnable;
    }

    @Override
    public void onAdShown() {
        // Showing the ad saves nothing. It only starts loading the following ad, and the save
        // waits for onAdDismissed or onAdFailedToShow.
        runnable.listener.holder.pager.loadInterstitialAd();

    }

    @Override
    public void onAdDismissed() {

        // TIRAMISU is API 33. On 32 and lower the storage permission decides between saving and
        // asking; on 33 and higher the else branch saves with no check. For example, SDK_INT 32
        // without the grant only requests it, while SDK_INT 34 writes at once.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Only a granted permission leads to a write in this call. A denied or unanswered one
            // goes to the request at the end of this branch.
            if(ContextCompat.checkSelfPermission(runnable.listener.holder.pager, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                // Load the wallpaper bitmap from drawable
                int wallpaperResId = Galaxya24.getPhotoIds().get(runnable.listener.resourceIndex);
                // The id list is indexed by the listener's resourceIndex, so index 1 saves the
                // second photo id. An index past the end throws from get before anything is
                // inserted.
                Bitmap wallpaperBitmap = BitmapFactory.decodeResource(runnable.listener.holder.pager.getResources(), wallpaperResId);

                // Save the bitmap to the gallery
                ContentResolver resolver = runnable.listener.holder.pager.getContentResolver();
                ContentValues values = new ContentValues();
                // Display name from the "wallpaper_" prefix and ".jpg" suffix
                values.put("_display_name", "wallpaper_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // RELATIVE_PATH exists only from API 29 (Q), so within this branch only API 29
                    // to 32 add the Downloads folder to values.
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                }

                // Insert the image and get its content Uri
                String savedImage = MediaStore.Images.Media.insertImage(resolver,
                        wallpaperBitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");

                // An IOException, a refused insert among them, only shows the failure toast.
                try {
                    if (savedImage == null) {
                        throw new IOException("the gallery did not store the image");
                    }
                    // insertImage returns the new row's content URI as a string; parsing it lets
                    // the same row be reopened for writing below.
                    Uri uri = Uri.parse(savedImage);
                    // openOutputStream throws FileNotFoundException, an IOException, when the
                    // provider cannot open the row, which ends in the failure toast rather than a
                    // crash.
                    OutputStream outputStream = resolver.openOutputStream(uri);
                    // Quality 100 is the top of the JPEG 0 to 100 scale. This writes the decoded
                    // drawable into the row again after insertImage has stored it.
                    wallpaperBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    if (outputStream != null) {
                        // close is inside the try, so an IOException while closing also turns into
                        // the failure toast and skips the success toast.
                        outputStream.close();
                    }

                    // Show a toast indicating success
                    LayoutInflater inflater = runnable.listener.holder.pager.getLayoutInflater();
                    // The toast layout comes from R.layout.wallpaper_toast, and its text and icon
                    // are then looked up by id in whatever view inflate returns.
                    View toastView = inflater.inflate(R.layout.wallpaper_toast, runnable.listener.holder.pager.findViewById(R.id.toast_layout));

                    TextView toastTextView = toastView.findViewById(R.id.toasttext);
                    ImageView toastImageView = toastView.findViewById(R.id.toastimage);

                    // PagerChainsTest reads pager toasts back through R.id.toasttext in the
                    // toast's view and expects this exact wording.
                    toastTextView.setText("Image Saved");
                    toastImageView.setImageResource(R.drawable.baseline_arrow_downward_24);

                    // The toast is built on the application context rather than the activity, and
                    // gets its look only from setView.
                    Toast toast = new Toast(runnable.listener.holder.pager.getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(toastView);
                    toast.show();
                } catch (
                        IOException e) {
                    e.printStackTrace();
                    // The failure toast is a plain text toast, so its text can be read without the
                    // custom view.
                    Toast.makeText(runnable.listener.holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
                }
            }else {
                // The request is asynchronous and saves nothing now. The answer goes to the
                // activity's onRequestPermissionsResult with the activity's requestCode, and a
                // save needs a later callback after the grant.
                ActivityCompat.requestPermissions(runnable.listener.holder.pager, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, runnable.listener.holder.pager.requestCode);
            }
        }else {
            // Load the wallpaper bitmap from drawable
            int wallpaperResId = Galaxya24.getPhotoIds().get(runnable.listener.resourceIndex);
            // On API 33 and higher the same decode, insert and rewrite run with no permission
            // check.
            Bitmap wallpaperBitmap = BitmapFactory.decodeResource(runnable.listener.holder.pager.getResources(), wallpaperResId);

            // Save the bitmap to the gallery
            ContentResolver resolver = runnable.listener.holder.pager.getContentResolver();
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
                LayoutInflater inflater = runnable.listener.holder.pager.getLayoutInflater();
                View toastView = inflater.inflate(R.layout.wallpaper_toast, runnable.listener.holder.pager.findViewById(R.id.toast_layout));

                TextView toastTextView = toastView.findViewById(R.id.toasttext);
                ImageView toastImageView = toastView.findViewById(R.id.toastimage);

                toastTextView.setText("Image Saved");
                toastImageView.setImageResource(R.drawable.baseline_arrow_downward_24);

                Toast toast = new Toast(runnable.listener.holder.pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(toastView);
                toast.show();
            } catch (
                    IOException e) {
                e.printStackTrace();
                Toast.makeText(runnable.listener.holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
            }
        }

        // Runs on every path through this method, including the permission request and the failure
        // toast, so loading the next ad starts after every dismissal.
        runnable.listener.holder.pager.loadInterstitialAd();
    }

    /**
     * Same steps as onAdDismissed; the superclass decides which of the two is invoked, so keep
     * both in step when changing either one.
     */
    @Override
    public void onAdFailedToShow() {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Same permission rule as onAdDismissed: below API 33 only, and a denial ends the
            // attempt.
            if(ContextCompat.checkSelfPermission(runnable.listener.holder.pager, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                // Load the wallpaper bitmap from drawable
                int wallpaperResId = Galaxya24.getPhotoIds().get(runnable.listener.resourceIndex);
                // Picks the same drawable that onAdDismissed would for the current resourceIndex,
                // so either ad outcome saves the same image.
                Bitmap wallpaperBitmap = BitmapFactory.decodeResource(runnable.listener.holder.pager.getResources(), wallpaperResId);

                // Save the bitmap to the gallery
                ContentResolver resolver = runnable.listener.holder.pager.getContentResolver();
                // Same naming and MIME values as in onAdDismissed, so files from both paths look
                // alike.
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

                try {
                    if (savedImage == null) {
                        throw new IOException("the gallery did not store the image");
                    }
                    Uri uri = Uri.parse(savedImage);
                    OutputStream outputStream = resolver.openOutputStream(uri);
                    wallpaperBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    if (outputStream != null) {
                        // Closing before the toast means the success message appears only after
                        // the bytes are flushed without error.
                        outputStream.close();
                    }

                    // Show a toast indicating success
                    LayoutInflater inflater = runnable.listener.holder.pager.getLayoutInflater();
                    View toastView = inflater.inflate(R.layout.wallpaper_toast, runnable.listener.holder.pager.findViewById(R.id.toast_layout));

                    TextView toastTextView = toastView.findViewById(R.id.toasttext);
                    ImageView toastImageView = toastView.findViewById(R.id.toastimage);

                    toastTextView.setText("Image Saved");
                    toastImageView.setImageResource(R.drawable.baseline_arrow_downward_24);

                    Toast toast = new Toast(runnable.listener.holder.pager.getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(toastView);
                    // show is the last step of the try, so the success toast appears only after
                    // insert, rewrite and close have all finished without an IOException.
                    toast.show();
                } catch (
                        IOException e) {
                    e.printStackTrace();
                    Toast.makeText(runnable.listener.holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
                }
            }else {
                // Without the grant this outcome also only asks; the next ad still starts loading
                // below.
                ActivityCompat.requestPermissions(runnable.listener.holder.pager, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, runnable.listener.holder.pager.requestCode);
            }
        }else {
            // Load the wallpaper bitmap from drawable
            int wallpaperResId = Galaxya24.getPhotoIds().get(runnable.listener.resourceIndex);
            // API 33 and higher skip the permission check here as well.
            Bitmap wallpaperBitmap = BitmapFactory.decodeResource(runnable.listener.holder.pager.getResources(), wallpaperResId);

            // Save the bitmap to the gallery
            ContentResolver resolver = runnable.listener.holder.pager.getContentResolver();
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

            try {
                if (savedImage == null) {
                    throw new IOException("the gallery did not store the image");
                }
                Uri uri = Uri.parse(savedImage);
                OutputStream outputStream = resolver.openOutputStream(uri);
                // The same quality-100 JPEG rewrite as in onAdDismissed, so the stored bytes do
                // not depend on whether the ad was shown.
                wallpaperBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.close();
                }

                // Show a toast indicating success
                LayoutInflater inflater = runnable.listener.holder.pager.getLayoutInflater();
                View toastView = inflater.inflate(R.layout.wallpaper_toast, runnable.listener.holder.pager.findViewById(R.id.toast_layout));

                TextView toastTextView = toastView.findViewById(R.id.toasttext);
                ImageView toastImageView = toastView.findViewById(R.id.toastimage);

                toastTextView.setText("Image Saved");
                toastImageView.setImageResource(R.drawable.baseline_arrow_downward_24);

                Toast toast = new Toast(runnable.listener.holder.pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(toastView);
                toast.show();
            } catch (
                    IOException e) {
                e.printStackTrace();
                // Same plain failure toast as in onAdDismissed, whatever the ad outcome.
                Toast.makeText(runnable.listener.holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
            }
        }

        // Reached after a save attempt or a permission request alike, so a failed ad is still
        // followed by a new load.
        runnable.listener.holder.pager.loadInterstitialAd();
    }
}
