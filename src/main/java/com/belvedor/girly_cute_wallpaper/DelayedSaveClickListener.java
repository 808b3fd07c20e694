/*
 * Saves one wallpaper to the device gallery after a tap, with an interstitial ad possibly shown
 * first. A click shows the holder's dialog and schedules DelayedSaveRunnable one second later on
 * the pager's handler. The runnable dismisses the dialog and then either shows a ready
 * interstitial, leaving the save to SaveWallpaperCallback, or starts loading an ad and saves at
 * once. Every save path checks the API level first: below 33 it needs WRITE_EXTERNAL_STORAGE and
 * requests it when missing, and from 33 up it saves directly. A save decodes the drawable at
 * wallpaperIndex, inserts it through MediaStore, writes it again as JPEG and reports the result in
 * a toast.
 */
package com.belvedor.girly_cute_wallpaper;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import adcallback.FullScreenCallback;
import androidx.core.content.ContextCompat;
import app.screens.WallpaperIdList;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Each listener is bound to a single wallpaper position. The nested runnable and callback read
 * holder and wallpaperIndex from it, so both fields are fixed at construction.
 */
public final class DelayedSaveClickListener implements View.OnClickListener {
    public final TrendPageListener holder;
    /**
     * A position in WallpaperIdList.getWallpaperIds(), not a resource id; the drawable id is
     * looked up from that list only when the save runs.
     */
    public final int wallpaperIndex;
    public DelayedSaveClickListener(TrendPageListener holder, int wallpaperIndex) {
        this.holder = holder;
        this.wallpaperIndex = wallpaperIndex;
    }

    @Override
    public final void onClick(View v) {
        holder.dialog.show();
        // Each click posts its own runnable, so two quick taps schedule two runnables. The dialog
        // stays up for the 1000 ms delay and is dismissed when the runnable fires.
        holder.pager.handler.postDelayed(new DelayedSaveRunnable(this), 1000);
    }
    
    /**
     * This is a non-static inner class, so a bare holder in its body means the enclosing
     * listener's holder. That is the same object as clickListener.holder, because onClick passes
     * this.
     */
    public final class DelayedSaveRunnable implements Runnable {
        public final DelayedSaveClickListener clickListener;
        public DelayedSaveRunnable(DelayedSaveClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public final void run() {
            // The dialog is closed before any ad or permission prompt, so it never stays up over
            // them.
            clickListener.holder.dialog.dismiss();
            // With an ad ready, the save waits for the ad's callback. Without one, loading starts
            // for a later click, and this click saves at once without waiting for it.
            if (holder.pager.interstitialAd != null) {
                // The callback is attached before show, so that a dismissal or a failure to show
                // reaches it and triggers the save.
                holder.pager.interstitialAd.setCallback(new SaveWallpaperCallback(this));
                holder.pager.interstitialAd.show(holder.pager);
            }else {
                holder.pager.loadInterstitialAd();

                // Save the wallpaper
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                    // Below API 33 a granted WRITE_EXTERNAL_STORAGE is required. When it is
                    // missing, the permission is requested and this pass returns without saving
                    // anything.
                    if (ContextCompat.checkSelfPermission(holder.pager, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // pager.requestCode tags the request, so the pager's permission-result
                        // callback can tell it apart from other requests.
                        ActivityCompat.requestPermissions(
                                holder.pager,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                holder.pager.requestCode
                        );
                    } else {
                        // Get the selected image's resource ID
                        int imageResId = clickListener.wallpaperIndex;
                        // imageResId holds the list position and resId the drawable resource; for
                        // example, wallpaperIndex 3 reads the fourth entry of the id list.
                        int resId = WallpaperIdList.getWallpaperIds().get(imageResId);

                        // Initialize a bitmap from the selected image's resource ID
                        Bitmap bmp = BitmapFactory.decodeResource(holder.pager.getResources(), resId);

                        // Save the bitmap as a JPEG image
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_" + System.currentTimeMillis() + ".jpg");
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                        }
                        ContentResolver resolver = holder.pager.getContentResolver();
                        // insertImage stores the bitmap in the media store itself and returns the
                        // new item's content URI as a string, or null when the insert fails. The
                        // title reads the clock again here, so a clock of 1234 ms gives
                        // wallpaper_1234.jpg.
                        String savedImage = MediaStore.Images.Media.insertImage(resolver, bmp, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");
                        try {
                            // A null result is turned into an IOException, so it reaches the same
                            // catch as stream errors and shows the failure toast instead of the
                            // success one.
                            if (savedImage == null) {
                                throw new IOException("the gallery did not store the image");
                            }
                            Uri uri = Uri.parse(savedImage);
                            // The stored item is reopened through its URI, and the same bitmap is
                            // compressed into it again at quality 100.
                            OutputStream os = resolver.openOutputStream(uri);
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
                            // openOutputStream may return null, and this check guards only the
                            // close call.
                            if (os != null) {
                                os.close();
                            }

                            // Show a toast to indicate that the image has been saved
                            View layout = holder.pager.getLayoutInflater().inflate(R.layout.wallpaper_toast, holder.pager.findViewById(R.id.toast_layout));
                            TextView text = layout.findViewById(R.id.toasttext);
                            ImageView image = layout.findViewById(R.id.toastimage);
                            text.setText("Image Saved");
                            image.setImageResource(R.drawable.baseline_arrow_downward_24);
                            // The toast uses the application context, the inflated view and
                            // LENGTH_SHORT, and it appears only when both writes finished without
                            // an exception.
                            Toast toast = new Toast(holder.pager.getApplicationContext());
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.setView(layout);
                            toast.show();
                        } catch (IOException e) {
                            // Both a failed insert and a write error end here: the stack trace is
                            // printed and a plain text toast is shown on the pager.
                            e.printStackTrace();
                            Toast.makeText(holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                else{
                    // From API 33 on, no permission is checked; the steps match the granted branch
                    // above, with the same list lookup and drawable decode.
                    int imageResId = clickListener.wallpaperIndex;
                    int resId = WallpaperIdList.getWallpaperIds().get(imageResId);

                    // Initialize a bitmap from the selected image's resource ID
                    Bitmap bmp = BitmapFactory.decodeResource(holder.pager.getResources(), resId);

                    // Save the bitmap as a JPEG image
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_" + System.currentTimeMillis() + ".jpg");
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                    }
                    ContentResolver resolver = holder.pager.getContentResolver();
                    // As in the branch above, a null return means nothing was stored in the media
                    // store, and the check below turns it into the failure path.
                    String savedImage = MediaStore.Images.Media.insertImage(resolver, bmp, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");
                    try {
                        if (savedImage == null) {
                            throw new IOException("the gallery did not store the image");
                        }
                        Uri uri = Uri.parse(savedImage);
                        // The bytes go through the URI returned by the insert, again at JPEG
                        // quality 100.
                        OutputStream os = resolver.openOutputStream(uri);
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
                        if (os != null) {
                            os.close();
                        }

                        // Show a toast to indicate that the image has been saved
                        View layout = holder.pager.getLayoutInflater().inflate(R.layout.wallpaper_toast, holder.pager.findViewById(R.id.toast_layout));
                        TextView text = layout.findViewById(R.id.toasttext);
                        ImageView image = layout.findViewById(R.id.toastimage);
                        text.setText("Image Saved");
                        image.setImageResource(R.drawable.baseline_arrow_downward_24);
                        Toast toast = new Toast(holder.pager.getApplicationContext());
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(layout);
                        toast.show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The failure toast for this branch also uses the pager, not the
                        // application context.
                        Toast.makeText(holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        /**
         * Reacts to the interstitial's lifecycle for one save. Showing the ad only reloads, while
         * a failure to show and the ad's dismissal each run the full save and then load the next
         * ad.
         */
        public final class SaveWallpaperCallback extends FullScreenCallback {

            /**
             * The link back to the runnable; both save methods reach the click listener's holder
             * and wallpaperIndex through it.
             */
            public final DelayedSaveRunnable runnable;

            @Override
            public final void onAdShown() {
                holder
                        .pager
                        .loadInterstitialAd();
            }

            @Override
            public final void onAdFailedToShow() {
                // Save the wallpaper
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                    // The same API 33 gate and permission request as in the runnable; a missing
                    // permission means no save here either.
                    if (ContextCompat.checkSelfPermission(runnable.clickListener.holder.pager, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(
                                runnable.clickListener.holder.pager,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                holder.pager.requestCode
                        );
                    } else {
                        // Get the selected image's resource ID
                        int imageResId = runnable.clickListener.wallpaperIndex;
                        // The index is read through runnable.clickListener, which is the same
                        // listener the runnable was built with.
                        int resId = WallpaperIdList.getWallpaperIds().get(imageResId);

                        // Initialize a bitmap from the selected image's resource ID
                        Bitmap bmp = BitmapFactory.decodeResource(runnable.clickListener.holder.pager.getResources(), resId);

                        // Save the bitmap as a JPEG image
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_" + System.currentTimeMillis() + ".jpg");
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                        }
                        ContentResolver resolver = runnable.clickListener.holder.pager.getContentResolver();
                        // The insert goes through the resolver of the pager held by the runnable's
                        // listener; its null result is handled just below.
                        String savedImage = MediaStore.Images.Media.insertImage(resolver, bmp, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");
                        try {
                            if (savedImage == null) {
                                throw new IOException("the gallery did not store the image");
                            }
                            Uri uri = Uri.parse(savedImage);
                            OutputStream os = resolver.openOutputStream(uri);
                            // The bitmap is written a second time through the URI that the insert
                            // returned, at JPEG quality 100.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
                            if (os != null) {
                                os.close();
                            }

                            // Show a toast to indicate that the image has been saved
                            View layout = runnable.clickListener.holder.pager.getLayoutInflater().inflate(R.layout.wallpaper_toast, runnable.clickListener.holder.pager.findViewById(R.id.toast_layout));
                            TextView text = layout.findViewById(R.id.toasttext);
                            ImageView image = layout.findViewById(R.id.toastimage);
                            text.setText("Image Saved");
                            image.setImageResource(R.drawable.baseline_arrow_downward_24);
                            Toast toast = new Toast(runnable.clickListener.holder.pager.getApplicationContext());
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.setView(layout);
                            toast.show();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Failure message, shown when either the insert or the second write
                            // failed.
                            Toast.makeText(runnable.clickListener.holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                else{
                    // API 33 and up: saves without any permission request.
                    int imageResId = runnable.clickListener.wallpaperIndex;
                    int resId = WallpaperIdList.getWallpaperIds().get(imageResId);

                    // Initialize a bitmap from the selected image's resource ID
                    Bitmap bmp = BitmapFactory.decodeResource(runnable.clickListener.holder.pager.getResources(), resId);

                    // Save the bitmap as a JPEG image
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_" + System.currentTimeMillis() + ".jpg");
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                    }
                    ContentResolver resolver = runnable.clickListener.holder.pager.getContentResolver();
                    // The title takes its own clock reading, in milliseconds, at the moment of the
                    // insert.
                    String savedImage = MediaStore.Images.Media.insertImage(resolver, bmp, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");
                    try {
                        if (savedImage == null) {
                            throw new IOException("the gallery did not store the image");
                        }
                        Uri uri = Uri.parse(savedImage);
                        OutputStream os = resolver.openOutputStream(uri);
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
                        if (os != null) {
                            os.close();
                        }

                        // Show a toast to indicate that the image has been saved
                        View layout = runnable.clickListener.holder.pager.getLayoutInflater().inflate(R.layout.wallpaper_toast, runnable.clickListener.holder.pager.findViewById(R.id.toast_layout));
                        TextView text = layout.findViewById(R.id.toasttext);
                        ImageView image = layout.findViewById(R.id.toastimage);
                        text.setText("Image Saved");
                        image.setImageResource(R.drawable.baseline_arrow_downward_24);
                        Toast toast = new Toast(runnable.clickListener.holder.pager.getApplicationContext());
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(layout);
                        toast.show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(runnable.clickListener.holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
                    }
                }
                // The next ad is loaded after the if-else, so the load starts whether the save
                // succeeded, failed, or gave way to a permission request.
                runnable.clickListener.holder.pager.loadInterstitialAd();

            }

            @Override
            public final void onAdDismissed() {
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                    // The permission gate again: if the request is made, the ad has been shown but
                    // this call saves nothing.
                    if (ContextCompat.checkSelfPermission(runnable.clickListener.holder.pager, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(
                                runnable.clickListener.holder.pager,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                holder.pager.requestCode
                        );
                    } else {
                        // Get the selected image's resource ID
                        int imageResId = runnable.clickListener.wallpaperIndex;
                        // Position-to-drawable lookup, the same as in the other save paths.
                        int resId = WallpaperIdList.getWallpaperIds().get(imageResId);

                        // Initialize a bitmap from the selected image's resource ID
                        Bitmap bmp = BitmapFactory.decodeResource(runnable.clickListener.holder.pager.getResources(), resId);

                        // Save the bitmap as a JPEG image
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_" + System.currentTimeMillis() + ".jpg");
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                        }
                        ContentResolver resolver = runnable.clickListener.holder.pager.getContentResolver();
                        // The insert's URI string, or null when the insert fails, drives the try
                        // block below.
                        String savedImage = MediaStore.Images.Media.insertImage(resolver, bmp, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");
                        try {
                            if (savedImage == null) {
                                throw new IOException("the gallery did not store the image");
                            }
                            Uri uri = Uri.parse(savedImage);
                            OutputStream os = resolver.openOutputStream(uri);
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
                            if (os != null) {
                                os.close();
                            }

                            // Show a toast to indicate that the image has been saved
                            View layout = runnable.clickListener.holder.pager.getLayoutInflater().inflate(R.layout.wallpaper_toast, runnable.clickListener.holder.pager.findViewById(R.id.toast_layout));
                            TextView text = layout.findViewById(R.id.toasttext);
                            ImageView image = layout.findViewById(R.id.toastimage);
                            text.setText("Image Saved");
                            image.setImageResource(R.drawable.baseline_arrow_downward_24);
                            Toast toast = new Toast(runnable.clickListener.holder.pager.getApplicationContext());
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.setView(layout);
                            toast.show();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(runnable.clickListener.holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                else{
                    // API 33 and up: direct save with no permission check.
                    int imageResId = runnable.clickListener.wallpaperIndex;
                    int resId = WallpaperIdList.getWallpaperIds().get(imageResId);

                    // Initialize a bitmap from the selected image's resource ID
                    Bitmap bmp = BitmapFactory.decodeResource(runnable.clickListener.holder.pager.getResources(), resId);

                    // Save the bitmap as a JPEG image
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_" + System.currentTimeMillis() + ".jpg");
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                    }
                    ContentResolver resolver = runnable.clickListener.holder.pager.getContentResolver();
                    // The title comes from the clock, so two saves in the same millisecond would
                    // get the same title.
                    String savedImage = MediaStore.Images.Media.insertImage(resolver, bmp, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");
                    try {
                        if (savedImage == null) {
                            throw new IOException("the gallery did not store the image");
                        }
                        Uri uri = Uri.parse(savedImage);
                        OutputStream os = resolver.openOutputStream(uri);
                        // Second write of the bitmap at quality 100 through the returned URI.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
                        if (os != null) {
                            os.close();
                        }

                        // Show a toast to indicate that the image has been saved
                        View layout = runnable.clickListener.holder.pager.getLayoutInflater().inflate(R.layout.wallpaper_toast, runnable.clickListener.holder.pager.findViewById(R.id.toast_layout));
                        TextView text = layout.findViewById(R.id.toasttext);
                        ImageView image = layout.findViewById(R.id.toastimage);
                        text.setText("Image Saved");
                        image.setImageResource(R.drawable.baseline_arrow_downward_24);
                        Toast toast = new Toast(runnable.clickListener.holder.pager.getApplicationContext());
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(layout);
                        toast.show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Failure toast for the post-ad save.
                        Toast.makeText(runnable.clickListener.holder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
                    }
                }
                // Loads the interstitial for a later click, after this save attempt has finished.
                runnable.clickListener.holder.pager.loadInterstitialAd();
            }

            /**
             * The constructor is declared last but runs before any event. Both save methods
             * dereference runnable, so it must not be null.
             */
            public SaveWallpaperCallback(DelayedSaveRunnable runnable) {
                super(2);
                this.runnable = runnable;
            }
        }
    }
}
