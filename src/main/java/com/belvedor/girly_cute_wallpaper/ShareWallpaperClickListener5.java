/*
 * On a tap, decodes the wallpaper drawable that resourceIndex selects from Galaxya24.getPhotoIds()
 * and writes it as a quality-90 JPEG to images/images.jpg in the app cache. It then turns that
 * file into a content Uri through FileProvider and opens a chooser with an ACTION_SEND intent
 * carrying it. Each share overwrites the same cached file. If writing fails, the intent still goes
 * out, with a null stream extra.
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

public final class ShareWallpaperClickListener5 implements View.OnClickListener {
    public final X3PageListener holder;
    public final int resourceIndex;

    public ShareWallpaperClickListener5(X3PageListener holder, int resourceIndex) {
        this.holder = holder;
        this.resourceIndex = resourceIndex;
    }

    @Override
    public final void onClick(View view) {
        int wallpaperResId = Galaxya24.getPhotoIds().get(resourceIndex);
        Bitmap wallpaperBitmap = BitmapFactory.decodeResource(holder.pager.getResources(), wallpaperResId);

        Uri uri;

        Context context = holder.pager;
        Objects.requireNonNull(context);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");

        Context applicationContext = context.getApplicationContext();

        File imagesFolder = new File(applicationContext.getCacheDir(), "images");


        try {
            // The return value is ignored; an existing folder is fine, and if creation fails the
            // FileOutputStream below throws FileNotFoundException, which the catch handles.
            imagesFolder.mkdir();
            File bitmapFile = new File(imagesFolder, "images.jpg");
            FileOutputStream bitmapOutputStream = new FileOutputStream(bitmapFile);
            wallpaperBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bitmapOutputStream);
            bitmapOutputStream.flush();
            bitmapOutputStream.close();
            applicationContext = applicationContext.getApplicationContext();
            Objects.requireNonNull(applicationContext);
            // The authority must match a FileProvider declared for the app and the file must lie
            // in its configured paths, or getUriForFile throws IllegalArgumentException, which
            // this catch does not handle.
            uri = FileProvider.getUriForFile(applicationContext, "com.belvedor.girly_cute_wallpaper.provider", bitmapFile);
        } catch (IOException e) {
            Log.d("TAG", "Exception" + e.getMessage());
            // The chooser still opens after a failed write, with no image attached.
            uri = null;
        }


        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My Image");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
        context.startActivity(Intent.createChooser(shareIntent, "Share as"));
    }
}
