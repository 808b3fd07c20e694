/*
 * Shares one wallpaper: on click it decodes the wallpaper's drawable resource, writes it as a JPEG
 * into an images folder in the app cache, turns that file into a content Uri through FileProvider,
 * and opens a chooser with a send intent carrying that Uri. Every share writes to the same
 * images.jpg, so the cache holds only the most recent shared image.
 */
package com.belvedor.girly_cute_wallpaper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class ShareWallpaperClickListener2 implements View.OnClickListener {

    /**
     * Supplies the pager activity, used both for resources and as the context that starts the
     * chooser.
     */
    public final BlackPageChangeListener pagerHolder;
    public final int wallpaperIndex; // Index of the wallpaper to be shared

    public ShareWallpaperClickListener2(BlackPageChangeListener pagerHolder, int wallpaperIndex) {
        this.pagerHolder = pagerHolder;
        this.wallpaperIndex = wallpaperIndex;
    }

    @Override
    public void onClick(View view) {
        // Retrieve the wallpaper resource ID and decode it to a Bitmap
        int wallpaperResourceId = Black.getWallpaperIds().get(this.wallpaperIndex);
        Bitmap wallpaperBitmap = BitmapFactory.decodeResource(this.pagerHolder.pager.getResources(), wallpaperResourceId);

        // Write the wallpaper to the cache and share it through a chooser
        Context context = this.pagerHolder.pager;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        Context applicationContext = context.getApplicationContext();
        File imagesDir = new File(applicationContext.getCacheDir(), "images");
        Uri imageUri;
        try {
            // The return value is ignored, so an images folder that already exists is simply
            // reused.
            imagesDir.mkdir();
            File imageFile = new File(imagesDir, "images.jpg");
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            // Writes at quality 90 of 100; the stream is flushed and closed before the Uri is
            // built.
            wallpaperBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.flush();
            outputStream.close();
            Context providerContext = applicationContext.getApplicationContext();
            Objects.requireNonNull(providerContext);
            // The FileProvider call receives the file and the app provider's authority.
            imageUri = FileProvider.getUriForFile(providerContext, "com.belvedor.girly_cute_wallpaper.provider", imageFile);
        } catch (IOException e) {
            Log.d("TAG", "Exception" + e.getMessage());
            // On a write failure the chooser still opens, with a null stream extra.
            imageUri = null;
        }
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My Image");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
        context.startActivity(Intent.createChooser(shareIntent, "Share as"));
    }
}
