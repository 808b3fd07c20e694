/*
 * Shares the current page's wallpaper through the system chooser. It decodes the resource and
 * writes it as a quality-90 JPEG to images/images.jpg in the cache directory. FileProvider then
 * turns that file into a content uri, which is sent in an ACTION_SEND intent.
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

public final  class ShareWallpaperClickListener implements View.OnClickListener{
    public final AbstractPageChangeListener holder;
    public final int index;

    public ShareWallpaperClickListener(AbstractPageChangeListener holder, int index){
        this.holder = holder;
        this.index = index;}
    @Override
    public void onClick(View view){
        int imageRes = Abstract.getWallpaperResources().get(index);
        Bitmap bitmap = BitmapFactory.decodeResource(holder.pager.getResources(), imageRes);
        Context context = holder.pager;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        Context applicationContext = context.getApplicationContext();
        // Write the image to the cache folder so it can be shared through the FileProvider
        File imagesFolder = new File(applicationContext.getCacheDir(), "images");
        Uri uri;
        try {
            // The result of mkdir is not checked: an existing folder is fine, and a folder that
            // cannot be created surfaces as an IOException from the stream.
            imagesFolder.mkdir();
            // Because the name is fixed, each share overwrites the previous file.
            File file = new File(imagesFolder, "images.jpg");
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.flush();
            stream.close();
            Context providerContext = applicationContext.getApplicationContext();
            Objects.requireNonNull(providerContext);
            // The authority has to match the FileProvider declared for the app, and the file must
            // lie under a path that provider exposes.
            uri = FileProvider.getUriForFile(providerContext, "com.belvedor.girly_cute_wallpaper.provider", file);
        } catch (IOException e) {
            Log.d("TAG", "Exception" + e.getMessage());
            // On failure the chooser still opens, with a null EXTRA_STREAM.
            uri = null;
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, "My Image");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        context.startActivity(Intent.createChooser(intent, "Share as"));
    }
}
