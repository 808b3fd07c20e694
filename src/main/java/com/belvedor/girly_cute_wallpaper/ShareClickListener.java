/*
 * Shares one wallpaper by writing it as a JPEG into the app's cache folder and passing a
 * FileProvider content uri for it to a send chooser.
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

public final class ShareClickListener implements View.OnClickListener {
    public final ColorPageChangeListener holder;
    public final int wallpaperIndex;

    public ShareClickListener(ColorPageChangeListener holder, int wallpaperIndex) {
        this.holder = holder;
        this.wallpaperIndex = wallpaperIndex;
    }

    @Override
    public final void onClick(View v) {
        int wallpaperResId = Colorful.getPhotoIds().get(this.wallpaperIndex);
        Bitmap bitmap = BitmapFactory.decodeResource(this.holder.pager.getResources(), wallpaperResId);
        Context context = this.holder.pager;
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("image/jpeg");
        Uri uri = null;
        // Every share writes to the same images/images.jpg inside the cache directory, so each tap
        // overwrites the file from the previous share.
        File imagesDir = new File(context.getApplicationContext().getCacheDir(), "images");
        try {
            // The result of mkdir is ignored; it returns false when the folder already exists,
            // which is normal after the first share.
            imagesDir.mkdir();
            File imageFile = new File(imagesDir, "images.jpg");
            FileOutputStream stream = new FileOutputStream(imageFile);
            // Compresses at quality 90, whereas the gallery save uses quality 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.flush();
            stream.close();
            Context applicationContext = context.getApplicationContext();
            Objects.requireNonNull(applicationContext);
            // The authority string has to match a FileProvider declared for the app, and the file
            // must lie in a path that provider exposes; otherwise getUriForFile throws
            // IllegalArgumentException, which this catch does not handle.
            uri = FileProvider.getUriForFile(applicationContext, "com.belvedor.girly_cute_wallpaper.provider", imageFile);
        } catch (IOException e) {
            // After an IOException, uri stays null and the chooser below is still started with
            // that value as the stream extra.
            Log.d("TAG", "Exception" + e.getMessage());
        }
        // FLAG_ACTIVITY_NEW_TASK is needed to start from a non-activity context.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra("android.intent.extra.STREAM", uri);
        shareIntent.putExtra("android.intent.extra.SUBJECT", "My Image");
        shareIntent.putExtra("android.intent.extra.TEXT", "");
        context.startActivity(Intent.createChooser(shareIntent, "Share as"));
    }
}
