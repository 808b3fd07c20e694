/*
 * Saves the selected wallpaper to the device's image gallery once an interstitial ad reports that
 * it was closed or failed to show, then starts loading the next ad. Everything it needs is reached
 * through the runnable passed in, following runnable.listener.holder.pager to the activity, its
 * resources and its ad. Both save callbacks run the same steps: below Android 13 (TIRAMISU) they
 * check the storage write permission, then decode the wallpaper resource, insert it into
 * MediaStore, write it again at full JPEG quality and show a custom toast. Success and failure are
 * reported only through toasts and the printed stack trace.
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

/**
 * Attached to the pager's loaded interstitial by DismissAndSaveRunnable, so the gallery save waits
 * until the ad reports its outcome.
 */
public final class AdCallback extends FullScreenCallback {
    /**
     * Holds all shared state: listener gives the wallpaper index, and listener.holder.pager is the
     * activity used as Context, as Activity for the permission request and as owner of the ad.
     */
    public final DismissAndSaveRunnable dismissAndSave;

    public AdCallback(DismissAndSaveRunnable runnable) {
        super(2);
        this.dismissAndSave = runnable;
    }

    @Override
    public final void onAdFailedToShow() {
        // Read once so that the permission branch and the relative_path check below use the same
        // value.
        int version = Build.VERSION.SDK_INT;
        // The write permission is checked only below API 33; from TIRAMISU on, the else branch
        // saves with no check.
        if (version < Build.VERSION_CODES.TIRAMISU) {
            // Without the permission the save is abandoned for this tap.
            if (ContextCompat.checkSelfPermission(dismissAndSave.listener.holder.pager, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                Color_Pager pager = dismissAndSave.listener.holder.pager;
                // requestPermissions is asynchronous, so the answer cannot be awaited here and the
                // method returns below.
                ActivityCompat.requestPermissions(pager, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, pager.permissionRequestCode);
                // Reloads the ad before the early return, because the return skips the reload at
                // the end of the method.
                dismissAndSave.listener.holder.pager.loadInterstitialAd();
                return;
            }
            // The page position stored in the listener selects the drawable resource id from the
            // photo id list.
            int wallpaperResId = Colorful.getPhotoIds().get(dismissAndSave.listener.wallpaperIndex);
            // Decodes the whole resource into memory; this one bitmap is handed to insertImage and
            // then compressed again into the same entry.
            Bitmap bitmap = BitmapFactory.decodeResource(dismissAndSave.listener.holder.pager.getResources(), wallpaperResId);
            ContentValues contentValues = new ContentValues();
            // stores the generated file name under "_display_name"
            contentValues.put("_display_name", "wallpaper_" + System.currentTimeMillis() + ".jpg");
            contentValues.put("mime_type", "image/jpeg");
            // relative_path is a MediaStore column only from API 29 (Q), so it is put only on
            // those versions.
            if (version >= Build.VERSION_CODES.Q) {
                contentValues.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
            }
            ContentResolver resolver = dismissAndSave.listener.holder.pager.getContentResolver();
            // inserts the bitmap into the media store and returns its uri
            String savedImage = MediaStore.Images.Media.insertImage(resolver, bitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");
            try {
                // insertImage returns null when it cannot store the image; turning that into an
                // IOException sends it to the same failure toast as a write error.
                if (savedImage == null) {
                    throw new IOException("the gallery did not store the image");
                }
                Uri imageUri = Uri.parse(savedImage);
                // Reopens the newly inserted gallery entry so the bitmap can be written into it
                // again as JPEG at quality 100.
                OutputStream fos = resolver.openOutputStream(imageUri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                // When the resolver returns no stream, the close step is skipped.
                if (fos != null) {
                    fos.close();
                }
                LayoutInflater inflater = dismissAndSave.listener.holder.pager.getLayoutInflater();
                // Inflates the custom toast layout, passing as root the view with id toast_layout
                // looked up in the activity.
                View toastLayout = inflater.inflate(R.layout.wallpaper_toast, dismissAndSave.listener.holder.pager.findViewById(R.id.toast_layout));
                TextView text = toastLayout.findViewById(R.id.toasttext);
                ImageView toastImage = toastLayout.findViewById(R.id.toastimage);
                text.setText("Image Saved");
                toastImage.setImageResource(R.drawable.baseline_arrow_downward_24);
                // Built on the application context with the inflated view as content, so it shows
                // the download arrow icon beside the saved message for a short time.
                Toast toast = new Toast(dismissAndSave.listener.holder.pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(toastLayout);
                toast.show();
            } catch (IOException e) {
                e.printStackTrace();
                // Only IOException is caught, so this toast covers a null insert result and errors
                // while writing or closing the stream.
                Toast.makeText(dismissAndSave.listener.holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
            }
        } else {
            // From API 33 no permission is checked; the remaining steps are the same as in the
            // branch above.
            int wallpaperResId = Colorful.getPhotoIds().get(dismissAndSave.listener.wallpaperIndex);
            Bitmap bitmap = BitmapFactory.decodeResource(dismissAndSave.listener.holder.pager.getResources(), wallpaperResId);
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", "wallpaper_" + System.currentTimeMillis() + ".jpg");
            contentValues.put("mime_type", "image/jpeg");
            if (version >= Build.VERSION_CODES.Q) {
                contentValues.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
            }
            ContentResolver resolver = dismissAndSave.listener.holder.pager.getContentResolver();
            String savedImage = MediaStore.Images.Media.insertImage(resolver, bitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");
            try {
                if (savedImage == null) {
                    throw new IOException("the gallery did not store the image");
                }
                Uri imageUri = Uri.parse(savedImage);
                OutputStream fos = resolver.openOutputStream(imageUri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                if (fos != null) {
                    fos.close();
                }
                LayoutInflater inflater = dismissAndSave.listener.holder.pager.getLayoutInflater();
                View toastLayout = inflater.inflate(R.layout.wallpaper_toast, dismissAndSave.listener.holder.pager.findViewById(R.id.toast_layout));
                TextView text = toastLayout.findViewById(R.id.toasttext);
                ImageView toastImage = toastLayout.findViewById(R.id.toastimage);
                text.setText("Image Saved");
                toastImage.setImageResource(R.drawable.baseline_arrow_downward_24);
                Toast toast = new Toast(dismissAndSave.listener.holder.pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(toastLayout);
                toast.show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(dismissAndSave.listener.holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
            }
        }
        // Runs after either branch, whether the save succeeded or showed the failure toast, so the
        // next ad starts loading.
        dismissAndSave.listener.holder.pager.loadInterstitialAd();
    }

    /**
     * Called once the user closes the ad; runs the same permission check, save and toast as
     * onAdFailedToShow, so the wallpaper is saved after a shown ad as well as after a failed one.
     */
    @Override
    public final void onAdDismissed() {
        int version = Build.VERSION.SDK_INT;
        if (version < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(dismissAndSave.listener.holder.pager, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                Color_Pager pager = dismissAndSave.listener.holder.pager;
                ActivityCompat.requestPermissions(pager, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, pager.permissionRequestCode);
                // Loads the next ad before leaving, matching the permission path in
                // onAdFailedToShow.
                dismissAndSave.listener.holder.pager.loadInterstitialAd();
                return;
            }
            int wallpaperResId = Colorful.getPhotoIds().get(dismissAndSave.listener.wallpaperIndex);
            Bitmap bitmap = BitmapFactory.decodeResource(dismissAndSave.listener.holder.pager.getResources(), wallpaperResId);
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", "wallpaper_" + System.currentTimeMillis() + ".jpg");
            contentValues.put("mime_type", "image/jpeg");
            if (version >= Build.VERSION_CODES.Q) {
                contentValues.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
            }
            ContentResolver resolver = dismissAndSave.listener.holder.pager.getContentResolver();
            String savedImage = MediaStore.Images.Media.insertImage(resolver, bitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");
            try {
                if (savedImage == null) {
                    throw new IOException("the gallery did not store the image");
                }
                Uri imageUri = Uri.parse(savedImage);
                OutputStream fos = resolver.openOutputStream(imageUri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                if (fos != null) {
                    fos.close();
                }
                LayoutInflater inflater = dismissAndSave.listener.holder.pager.getLayoutInflater();
                View toastLayout = inflater.inflate(R.layout.wallpaper_toast, dismissAndSave.listener.holder.pager.findViewById(R.id.toast_layout));
                TextView text = toastLayout.findViewById(R.id.toasttext);
                ImageView toastImage = toastLayout.findViewById(R.id.toastimage);
                text.setText("Image Saved");
                toastImage.setImageResource(R.drawable.baseline_arrow_downward_24);
                Toast toast = new Toast(dismissAndSave.listener.holder.pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(toastLayout);
                toast.show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(dismissAndSave.listener.holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
            }
        } else {
            int wallpaperResId = Colorful.getPhotoIds().get(dismissAndSave.listener.wallpaperIndex);
            Bitmap bitmap = BitmapFactory.decodeResource(dismissAndSave.listener.holder.pager.getResources(), wallpaperResId);
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", "wallpaper_" + System.currentTimeMillis() + ".jpg");
            contentValues.put("mime_type", "image/jpeg");
            if (version >= Build.VERSION_CODES.Q) {
                contentValues.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
            }
            ContentResolver resolver = dismissAndSave.listener.holder.pager.getContentResolver();
            String savedImage = MediaStore.Images.Media.insertImage(resolver, bitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");
            try {
                if (savedImage == null) {
                    throw new IOException("the gallery did not store the image");
                }
                Uri imageUri = Uri.parse(savedImage);
                OutputStream fos = resolver.openOutputStream(imageUri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                if (fos != null) {
                    fos.close();
                }
                LayoutInflater inflater = dismissAndSave.listener.holder.pager.getLayoutInflater();
                View toastLayout = inflater.inflate(R.layout.wallpaper_toast, dismissAndSave.listener.holder.pager.findViewById(R.id.toast_layout));
                TextView text = toastLayout.findViewById(R.id.toasttext);
                ImageView toastImage = toastLayout.findViewById(R.id.toastimage);
                text.setText("Image Saved");
                toastImage.setImageResource(R.drawable.baseline_arrow_downward_24);
                Toast toast = new Toast(dismissAndSave.listener.holder.pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(toastLayout);
                toast.show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(dismissAndSave.listener.holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
            }
        }
        // Reloads the ad after the save, as in onAdFailedToShow.
        dismissAndSave.listener.holder.pager.loadInterstitialAd();
    }

    /**
     * Starts loading the next interstitial as soon as this one is on screen; the save is left to
     * onAdDismissed.
     */
    @Override
    public final void onAdShown() {
        dismissAndSave.listener.holder.pager.loadInterstitialAd();
    }
}
