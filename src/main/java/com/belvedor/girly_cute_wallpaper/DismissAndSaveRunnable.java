/*
 * Runs the delayed part of a download tap: it closes the dialog opened by DownloadClickListener,
 * then either hands the save over to an interstitial ad or saves right away. When the pager
 * already holds an ad, an AdCallback built from this runnable is attached and the ad shown, and
 * the gallery save then happens in that callback. Without an ad, loading starts for a later tap
 * and the wallpaper is saved here, using the same permission check, MediaStore insert, second
 * write and toast as AdCallback.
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;


/**
 * Posted with a one second delay by DownloadClickListener; each tap creates a new instance holding
 * that tap's listener.
 */
public final class DismissAndSaveRunnable implements Runnable {
    public final DownloadClickListener listener;

    public DismissAndSaveRunnable(DownloadClickListener downloadClickListener) {
        this.listener = downloadClickListener;
    }

    @Override
    public final void run() {
        // Dismissed first so the dialog closes on every path, including the ad and
        // permission-request returns.
        this.listener.holder.dialog.dismiss();
        ColorPageChangeListener pagerDialogHolder = this.listener.holder;
        if (pagerDialogHolder.pager.interstitialAd != null) {
            // The callback is set before show so that this ad's dismiss, failure and shown events
            // reach AdCallback, which then does the save.
            pagerDialogHolder.pager.interstitialAd.setCallback(new AdCallback(this));
            this.listener.holder.pager.interstitialAd.show(this.listener.holder.pager);
            // Returns without saving; the save now depends on AdCallback receiving the ad's
            // events.
            return;
        }
        // No ad was ready, so one is requested for the next download; this happens before the
        // permission check, so it also runs when the save is given up.
        pagerDialogHolder.pager.loadInterstitialAd();
        int version = Build.VERSION.SDK_INT;
        if (version < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this.listener.holder.pager, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                Color_Pager pager = this.listener.holder.pager;
                ActivityCompat.requestPermissions(pager, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, pager.permissionRequestCode);
                // Returns before decoding; the ad load above has already run, so unlike AdCallback
                // no reload is needed here.
                return;
            }
            int wallpaperResId = Colorful.getPhotoIds().get(this.listener.wallpaperIndex);
            Bitmap bitmap = BitmapFactory.decodeResource(this.listener.holder.pager.getResources(), wallpaperResId);
            ContentValues contentValues = new ContentValues();
            // stores the generated file name under "_display_name"
            contentValues.put("_display_name", "wallpaper_" + System.currentTimeMillis() + ".jpg");
            contentValues.put("mime_type", "image/jpeg");
            if (version >= Build.VERSION_CODES.Q) {
                contentValues.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
            }
            ContentResolver resolver = this.listener.holder.pager.getContentResolver();
            // inserts the bitmap into the media store and returns its uri
            String savedImage = MediaStore.Images.Media.insertImage(resolver, bitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");
            try {
                if (savedImage == null) {
                    // A null result from insertImage becomes an IOException so that it reaches the
                    // failure toast.
                    throw new IOException("the gallery did not store the image");
                }
                Uri imageUri = Uri.parse(savedImage);
                // Writes the bitmap again as JPEG at quality 100 into the gallery entry just
                // inserted.
                OutputStream fos = resolver.openOutputStream(imageUri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                if (fos != null) {
                    fos.close();
                }
                LayoutInflater inflater = this.listener.holder.pager.getLayoutInflater();
                View toastLayout = inflater.inflate(R.layout.wallpaper_toast, this.listener.holder.pager.findViewById(R.id.toast_layout));
                TextView text = toastLayout.findViewById(R.id.toasttext);
                ImageView toastImage = toastLayout.findViewById(R.id.toastimage);
                text.setText("Image Saved");
                toastImage.setImageResource(R.drawable.baseline_arrow_downward_24);
                Toast toast = new Toast(this.listener.holder.pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(toastLayout);
                toast.show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this.listener.holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
            }
            // Ends the path below API 33, so the save code that follows runs only from TIRAMISU
            // on.
            return;
        }
        // From API 33 the same save runs with no permission check.
        int wallpaperResId = Colorful.getPhotoIds().get(this.listener.wallpaperIndex);
        Bitmap bitmap = BitmapFactory.decodeResource(this.listener.holder.pager.getResources(), wallpaperResId);
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", "wallpaper_" + System.currentTimeMillis() + ".jpg");
        contentValues.put("mime_type", "image/jpeg");
        // On this path the version is at least TIRAMISU, so relative_path is always put.
        if (version >= Build.VERSION_CODES.Q) {
            contentValues.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
        }
        ContentResolver resolver = this.listener.holder.pager.getContentResolver();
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
            LayoutInflater inflater = this.listener.holder.pager.getLayoutInflater();
            View toastLayout = inflater.inflate(R.layout.wallpaper_toast, this.listener.holder.pager.findViewById(R.id.toast_layout));
            TextView text = toastLayout.findViewById(R.id.toasttext);
            ImageView toastImage = toastLayout.findViewById(R.id.toastimage);
            text.setText("Image Saved");
            toastImage.setImageResource(R.drawable.baseline_arrow_downward_24);
            Toast toast = new Toast(this.listener.holder.pager.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
        } catch (IOException e) {
            e.printStackTrace();
            // Only IOException is caught here; a successful save shows the custom toast above
            // instead.
            Toast.makeText(this.listener.holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
        }
    }
}
