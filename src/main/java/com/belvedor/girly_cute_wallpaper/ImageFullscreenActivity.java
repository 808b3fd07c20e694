/*
 * Full-screen viewer for one drawable whose id arrives in the "imageResId" intent extra. onCreate
 * wires three buttons. Download stores the image in the device's media store. Share writes a JPEG
 * to the app cache and offers it through a chooser via a FileProvider URI. Set-wallpaper opens the
 * options flow in WallpaperOptionsClickListener. The activity also holds the state that flow
 * shares: the handler its runnables are posted to, and the interstitialAd slot that
 * loadInterstitialAd fills or clears.
 */
package com.belvedor.girly_cute_wallpaper;

import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

import app.screens.LoadingDialog;

import ads.AdParams;
import ads.LoadError;
import interstitial.AdController;
import interstitial.AdLoadListener;

public class ImageFullscreenActivity extends AppCompatActivity {

    /**
     * imageView displays the picture; the other three views serve only as tap targets.
     */
    public ImageView imageView, setWallpaperButton, downloadButton, shareButton;
    /**
     * Default used when the extra is missing. In that case nothing is set on imageView, but
     * resourceId 0 is still captured by the download, share and wallpaper handlers.
     */
    public static final int NO_RESOURCE = 0;
    /**
     * Matched in onRequestPermissionsResult to recognise the reply to the storage permission
     * request.
     */
    public final int permissionRequestCode = 1;


    /*_______________________________________AD CODE________________________________________________*/
    public AdController interstitialAd;

    /**
     * Starts an asynchronous load whose outcome arrives on the listener below. onCreate does not
     * call this method; the wallpaper runnables and ad callbacks do, after a wallpaper is set or
     * an ad is shown. Until a load succeeds, interstitialAd stays null and wallpaper choices skip
     * the ad.
     */
    public final void loadInterstitialAd() {
        AdParams adRequest = new AdParams(new AdParams.Builder());
        AdController.load(
                this,
                getString(R.string.inter_ad),
                adRequest,
                new AdLoadListener() {
                    @Override
                    public final void onLoaded(Object interstitialAd) {
                        // The listener delivers a plain Object, so it is cast here; a result of
                        // any other type would throw ClassCastException.
                        AdController controller = (AdController) interstitialAd;
                        ImageFullscreenActivity.this.interstitialAd = controller;
                    }

                    @Override
                    public final void onFailed(LoadError loadAdError) {
                        // Clearing the slot makes the next wallpaper runnable take its no-ad
                        // branch and set the wallpaper directly.
                        ImageFullscreenActivity.this.interstitialAd = null;
                    }
                });
    }
    /*___________________________________________________________________________________*/

    public Handler handler;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_fullscreen);

        setWallpaperButton = findViewById(R.id.setviews);

        downloadButton = findViewById(R.id.download2);
        shareButton = findViewById(R.id.share2);

        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread. The runnables posted by the option listeners therefore run on the UI thread,
        // where they touch dialogs and toasts.
        handler = new Handler();
        // This single dialog is passed to WallpaperOptionsClickListener. Each option listener
        // shows it, and the runnable it posts dismisses it.
        LoadingDialog loadingDialog = new LoadingDialog(this);

        //This line of code is responsible for eliminating the background of the progress bar
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Initialize the ImageView
        imageView = findViewById(R.id.myimg);

        // Get the image resource ID from the intent
        int resourceId = getIntent().getIntExtra("imageResId", NO_RESOURCE);

        // Check if the resource ID is valid
        if (resourceId != NO_RESOURCE) {
            // Set the image resource to the ImageView
            imageView.setImageResource(resourceId);
        }


        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below Android 13 (TIRAMISU), the WRITE_EXTERNAL_STORAGE permission is checked
                // first; on Android 13 and later the image is saved straight away. A tap without
                // the permission only raises the request. The user must tap again after granting,
                // because onRequestPermissionsResult only shows a toast.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(ImageFullscreenActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ImageFullscreenActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                    } else {
                        // The bitmap is decoded from the same resource id that imageView shows.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceId);

                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_" + System.currentTimeMillis() + ".jpg");
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                        }

                        ContentResolver contentResolver = getContentResolver();
                        // insertImage stores the bitmap in the image collection with a time-based
                        // title and the description "Wallpaper". It returns the new item's content
                        // URI as a string, or null if nothing was stored.
                        String savedImage = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");

                        try {
                            // A null result is turned into an IOException so that the single catch
                            // below reports it with the failure toast.
                            if (savedImage == null) {
                                throw new IOException("the gallery did not store the image");
                            }
                            Uri uri = Uri.parse(savedImage);
                            // The stored item is reopened and the bitmap is written into it again
                            // as JPEG at quality 100, the maximum. openOutputStream can return
                            // null, hence the guarded close.
                            OutputStream outputStream = contentResolver.openOutputStream(uri);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                            if (outputStream != null) {
                                outputStream.close();
                            }
                            Toast.makeText(ImageFullscreenActivity.this, "Image Saved Successfully", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            // Any IOException, including the null case above, is logged and shown
                            // as a toast instead of propagating.
                            e.printStackTrace();
                            Toast.makeText(ImageFullscreenActivity.this, "Failed to save image", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // On Android 13 and later, the same save steps run without any permission
                    // check.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceId);

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_" + System.currentTimeMillis() + ".jpg");
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                    }

                    ContentResolver contentResolver = getContentResolver();
                    String savedImage = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");

                    try {
                        if (savedImage == null) {
                            throw new IOException("the gallery did not store the image");
                        }
                        Uri uri = Uri.parse(savedImage);
                        OutputStream outputStream = contentResolver.openOutputStream(uri);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        if (outputStream != null) {
                            outputStream.close();
                        }
                        Toast.makeText(ImageFullscreenActivity.this, "Image Saved Successfully", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(ImageFullscreenActivity.this, "Failed to save image", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),resourceId);
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("image/jpeg");
                Uri URI = null;
                Context context = getApplicationContext();
                // Files go under the app's cache in an "images" folder. mkdir's result is not
                // checked, so a folder that already exists is fine.
                File cachePath = new File(context.getCacheDir(), "images");
                try {
                    cachePath.mkdir();
                    // The file name is fixed, so each share overwrites the file from the previous
                    // share.
                    File fileOut  = new File(cachePath,"images.jpg");
                    FileOutputStream fileOutputStream = new FileOutputStream(fileOut);
                    bitmap.compress(Bitmap.CompressFormat.JPEG,90,fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // getUriForFile turns the file path into a content URI under this authority.
                    // The authority must match a provider declared for the app, with a path
                    // covering the cache "images" folder.
                    URI = FileProvider.getUriForFile(Objects.requireNonNull(context.getApplicationContext()), "com.belvedor.girly_cute_wallpaper.provider", fileOut);
                }catch (IOException e){
                    // If writing fails, URI stays null and the chooser still opens, with a null
                    // EXTRA_STREAM.
                    Log.d("TAG","Exception"+e.getMessage());
                }
                // FLAG_ACTIVITY_NEW_TASK is set on the inner send intent, which the chooser wraps.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra(Intent.EXTRA_STREAM,URI);
                i.putExtra(Intent.EXTRA_SUBJECT,"My Image");
                i.putExtra(Intent.EXTRA_TEXT,"");

                startActivity(Intent.createChooser(i,"Share as"));
            }
        });

        // Create an instance of WallpaperManager
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());

        // Set an OnClickListener for the set-wallpaper button
        setWallpaperButton.setOnClickListener(new WallpaperOptionsClickListener(this,loadingDialog,wallpaperManager,resourceId));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request is handled here. It reports the outcome in a toast and does not
        // retry the download.
        if (requestCode == permissionRequestCode){
            // An empty grantResults array, which occurs when the request is interrupted, counts as
            // denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
