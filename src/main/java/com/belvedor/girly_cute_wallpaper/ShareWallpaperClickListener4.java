/*
 * Shares the selected wallpaper through the system chooser. onClick decodes the drawable for
 * wallpaperIndex and writes it as a quality-90 JPEG to images/images.jpg under the app cache
 * directory. It then turns that file into a content URI through FileProvider and attaches the URI
 * to a SEND intent of type image/jpeg. Each share rewrites the same file name.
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

import app.screens.HomeFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ShareWallpaperClickListener4 implements View.OnClickListener {
    public final ViewpagerPageListener holder;
    public final int wallpaperIndex;

    public ShareWallpaperClickListener4(ViewpagerPageListener holder, int wallpaperIndex) {
        this.holder = holder;
        this.wallpaperIndex = wallpaperIndex;
    }

    @Override
    public final void onClick(View view) {
        int resourceId = HomeFragment.getHomeImages().get(wallpaperIndex);
        Bitmap bitmap = BitmapFactory.decodeResource(this.holder.viewpager.getResources(), resourceId);
        Uri uri=null;


        Context context= this.holder.viewpager;
        Intent shareIntent = new Intent("android.intent.action.SEND");


        shareIntent.setType("image/jpeg");
        Context applicationContext = context.getApplicationContext();
        File imagesFolder = new File(applicationContext.getCacheDir(), "images");
        try {
            // mkdir returns false when the folder already exists; the result is ignored, so repeat
            // shares reuse the folder.
            imagesFolder.mkdir();

            File file = new File(imagesFolder, "images.jpg");
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.flush();
            stream.close();

            applicationContext = applicationContext.getApplicationContext();
            // The authority string must match the FileProvider the app declares; getUriForFile
            // throws IllegalArgumentException for an unknown authority or a file outside its
            // configured roots.
            uri = FileProvider.getUriForFile(applicationContext, "com.belvedor.girly_cute_wallpaper.provider", file);

        } catch (IOException e) {
            Log.d("TAG", "Exception" + e.getMessage());

        }

        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        shareIntent.putExtra("android.intent.extra.STREAM", uri);
        shareIntent.putExtra("android.intent.extra.SUBJECT", "My Image");
        shareIntent.putExtra("android.intent.extra.TEXT", "");
        context.startActivity(Intent.createChooser(shareIntent, "Share as"));
    }
}
