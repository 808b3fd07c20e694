/*
 * Shares one wallpaper through the system chooser. A click decodes the drawable at wallpaperIndex
 * and writes it as a JPEG into the app's cache. It then turns that file into a content URI with
 * FileProvider and sends it in an ACTION_SEND intent, wrapped in a chooser started from the pager.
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

import app.screens.WallpaperIdList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class ShareWallpaperClickListener3 implements View.OnClickListener {

    public final TrendPageListener holder;
    public final int wallpaperIndex;

    public ShareWallpaperClickListener3(TrendPageListener holder, int wallpaperIndex) {
        this.holder = holder;
        this.wallpaperIndex = wallpaperIndex;
    }

    @Override
    public final void onClick(View v) {
        int wallpaperResId = WallpaperIdList.getWallpaperIds().get(wallpaperIndex);
        Bitmap wallpaperBitmap = BitmapFactory.decodeResource(holder.pager.getResources(), wallpaperResId);
        Trend_Pager pager = holder.pager;
        Context context = pager.getApplicationContext();
        Uri uri = null;

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");

        File cachePath = new File(context.getCacheDir(), "images");
        try {
            cachePath.mkdir();
            // Every share writes to the same images.jpg, so each click overwrites the previous
            // cached copy; the folder is created first, and an existing one is reused.
            File file = new File(cachePath, "images.jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            wallpaperBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The authority string must match a FileProvider declared for the app, and the cache
            // images folder must be one of its shared paths; otherwise getUriForFile throws
            // IllegalArgumentException, which this catch does not handle.
            uri = FileProvider.getUriForFile(Objects.requireNonNull(context.getApplicationContext()), "com.belvedor.girly_cute_wallpaper.provider", file);
        } catch (IOException e) {
            // On an IOException, uri keeps its initial null, and the chooser is still started
            // below.
            Log.d("TAG", "Exception" + e.getMessage());
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, "My Image");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        pager.startActivity(Intent.createChooser(intent, "Share as"));
    }
}
