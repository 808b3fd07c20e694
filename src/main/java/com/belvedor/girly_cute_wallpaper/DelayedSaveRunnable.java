/*
 * Saves the currently viewed wallpaper into the device image gallery, running one second after the
 * save button is pressed while a dialog is up. It is built by WallpaperSaveClickListener2: its
 * holder supplies the dialog and the Viewpager activity with its ad controller and permission
 * request code, and its wallpaperIndex picks the image. run() closes the dialog and then takes one
 * of two paths. If the activity holds an ad controller, it shows the ad and saves from that ad's
 * dismissed or failed-to-show callback; if not, it requests a fresh ad and saves at once. Every
 * save path decodes the drawable, inserts it through MediaStore, writes it again as a JPEG and
 * shows a custom toast.
 */
package com.belvedor.girly_cute_wallpaper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.screens.HomeFragment;

import java.io.IOException;
import java.io.OutputStream;

import adcallback.FullScreenCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import interstitial.AdController;

/**
 * Posted through the activity's handler, so run() executes when that handler delivers it after the
 * delay, not at click time.
 */
public final class DelayedSaveRunnable implements Runnable {
    /**
     * Keeps a reference to the click listener that posted this runnable and copies nothing from
     * it, so the dialog, activity and index are read through it when run() executes.
     */
    public DelayedSaveRunnable(WallpaperSaveClickListener2 wallpaperSaveClickListener2) {
        this.listener = wallpaperSaveClickListener2;
    }

    /**
     * Source of everything the save needs: holder.dialog to close, holder.viewpager as Context,
     * Activity and ad owner, and wallpaperIndex to choose the image.
     */
    public final WallpaperSaveClickListener2 listener;

    @Override
    public final void run() {
        // Closes the dialog that the click listener showed before posting this runnable, so it is
        // gone before the ad or any toast appears, on every path including a denied permission.
        listener.holder.dialog.dismiss();
        // Local alias used only to reach the ad controller and to call show; the rest of run()
        // goes through listener.holder directly.
        ViewpagerPageListener holder = listener.holder;
        Viewpager viewpager = holder.viewpager;
        // Read once here for the no-ad branch; the ad callbacks read it again themselves when they
        // fire.
        int sdkInt = VERSION.SDK_INT;
        // Read at run time rather than at click time, so an ad that finished loading during the
        // one-second delay is still used.
        AdController interstitialAd = viewpager.interstitialAd;
        // A non-null controller means the ad is attempted first and the save waits for its
        // callback; null means the image is saved immediately below.
        if (interstitialAd != null) {
            // The image is saved once the ad callback fires
            interstitialAd.setCallback(new FullScreenCallback(2) {
                    // Runs after the user closes the ad; performs the same save as the no-ad
                    // branch, then reloads an ad so the next save can show one.
                    @Override
                    public final void onAdDismissed() {
                        DelayedSaveRunnable runnable = DelayedSaveRunnable.this;
                        int sdkInt = VERSION.SDK_INT;
                        Uri imageUri;
                        OutputStream outputStream;
                        ContentValues fileInfo;
                        Bitmap bitmap;
                        // Below API 33 the storage permission is checked first; from API 33 on the
                        // check is skipped and the else branch saves directly.
                        if (sdkInt < VERSION_CODES.TIRAMISU) {
                            // Without the permission the save is dropped and the user must press
                            // save again after granting it.
                            if (ContextCompat.checkSelfPermission(runnable.listener.holder.viewpager, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                                // The Viewpager activity is the one that receives the permission
                                // result, matched by its requestCode.
                                Viewpager permissionActivity = runnable.listener.holder.viewpager;
                                ActivityCompat.requestPermissions(permissionActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, permissionActivity.requestCode);
                                // An ad is still reloaded on this early return, so the next save
                                // attempt has one to show.
                                permissionActivity.loadInterstitialAd();
                                return;
                            }

                            int resourceID;
                            // Maps wallpaperIndex to a drawable resource id from the home image
                            // list; the index has to lie within that list.
                            resourceID = HomeFragment.getHomeImages().get(DelayedSaveRunnable.this.listener.wallpaperIndex);
                            // decodeResource loads the whole drawable into memory, scaled for the
                            // device density, and the same bitmap is used for both the insert and
                            // the JPEG write below.
                            bitmap = BitmapFactory.decodeResource(DelayedSaveRunnable.this.listener.holder.viewpager.getResources(), resourceID);
                            fileInfo = new ContentValues();
                            // The name comes from the current clock, e.g. a reading of 1234 ms
                            // gives wallpaper_1234.jpg; the insertImage title below follows the
                            // same pattern from its own clock read.
                            fileInfo.put("_display_name", "wallpaper_" + System.currentTimeMillis() + ".jpg");
                            fileInfo.put("mime_type", "image/jpeg");
                            // Inside this branch SDK_INT is below 33, so the relative path is
                            // added only for API 29 through 32.
                            if (sdkInt >= VERSION_CODES.Q) {
                                fileInfo.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
                            }

                            ContentResolver resolver = DelayedSaveRunnable.this.listener.holder.viewpager.getContentResolver();
                            // insertImage stores the bitmap in the gallery with this title and the
                            // description "Wallpaper" and returns the new entry's content URI as a
                            // string, or null when the insert fails.
                            String savedImage = Media.insertImage(resolver, bitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");

                            try {
                                // A null result becomes an IOException so that the same catch
                                // block reports the failure with the error toast.
                                if (savedImage == null) {
                                    throw new IOException("the gallery did not store the image");
                                }
                                // Parses the returned string back into a Uri so the
                                // ContentResolver can open that entry for writing.
                                imageUri = Uri.parse(savedImage);
                                outputStream = resolver.openOutputStream(imageUri);
                                // Writes the bitmap again into the new entry through the opened
                                // stream at JPEG quality 100, the top of the 0 to 100 scale.
                                bitmap.compress(CompressFormat.JPEG, 100, outputStream);
                                if (outputStream != null) {
                                    outputStream.close();
                                }

                                LayoutInflater inflater =DelayedSaveRunnable. this.listener.holder.viewpager.getLayoutInflater();
                                Toast toast;
                                // Inflates the custom toast layout whose text and arrow icon are
                                // filled in below; this is reached only when the insert, write and
                                // close threw nothing.
                                View layout =inflater.inflate(R.layout.wallpaper_toast, DelayedSaveRunnable.this.listener.holder.viewpager.findViewById(R.id.toast_layout));
                                TextView text =layout.findViewById(R.id.toasttext);
                                ImageView imageView = layout.findViewById(R.id.toastimage);
                                text.setText("Image Saved");
                                imageView.setImageResource(R.drawable.baseline_arrow_downward_24);
                                Context applicationContext = DelayedSaveRunnable.this.listener.holder.viewpager.getApplicationContext();
                                // Built on the application context with setView, so success shows
                                // the custom layout while failure uses a plain text toast.
                                toast = new Toast(applicationContext);
                                toast.setDuration(Toast.LENGTH_SHORT);
                                toast.setView(layout);
                                toast.show();
                            } catch (IOException ex) {
                                // Any IOException from the null check, opening the stream or
                                // closing it lands here, and the user sees a short failure message
                                // on the activity.
                                ex.printStackTrace();
                                Toast.makeText(DelayedSaveRunnable.this.listener.holder.viewpager, "Failed to save image", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            // Same save as the branch above without a permission check, because
                            // this code checks WRITE_EXTERNAL_STORAGE only below API 33.
                            int resourceID = HomeFragment.getHomeImages().get(DelayedSaveRunnable.this.listener.wallpaperIndex);
                            bitmap = BitmapFactory.decodeResource(runnable.listener.holder.viewpager.getResources(), resourceID);
                            fileInfo = new ContentValues();
                            fileInfo.put("_display_name", "wallpaper_" + System.currentTimeMillis() + ".jpg");
                            fileInfo.put("mime_type", "image/jpeg");
                            // In this branch SDK_INT is at least 33, so this condition always
                            // holds and the relative path is always set.
                            if (sdkInt >= VERSION_CODES.Q) {
                                fileInfo.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
                            }

                            ContentResolver resolver = runnable.listener.holder.viewpager.getContentResolver();
                            String savedImage = Media.insertImage(resolver, bitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");

                            try {
                                if (savedImage == null) {
                                    throw new IOException("the gallery did not store the image");
                                }
                                imageUri = Uri.parse(savedImage);
                                outputStream = resolver.openOutputStream(imageUri);
                                bitmap.compress(CompressFormat.JPEG, 100, outputStream);
                                if (outputStream != null) {
                                    outputStream.close();
                                }

                                LayoutInflater inflater = runnable.listener.holder.viewpager.getLayoutInflater();
                                Toast toast;
                                View layout =inflater.inflate(R.layout.wallpaper_toast, runnable.listener.holder.viewpager.findViewById(R.id.toast_layout));
                                TextView text = layout.findViewById(R.id.toasttext);
                                ImageView imageView =layout. findViewById(R.id.toastimage);
                                text.setText("Image Saved");
                                imageView.setImageResource(R.drawable.baseline_arrow_downward_24);
                                Context applicationContext = runnable.listener.holder.viewpager.getApplicationContext();
                                 toast = new Toast(applicationContext);
                                toast.setDuration(Toast.LENGTH_SHORT);
                                toast.setView(layout);
                                toast.show();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                Toast.makeText(runnable.listener.holder.viewpager, "Failed to save image", Toast.LENGTH_SHORT).show();
                            }

                        }

                        // Reloads the ad after the save attempt whether it succeeded or failed;
                        // the permission path reloaded before returning.
                        listener.holder.viewpager.loadInterstitialAd();
                    }

                    // Runs when the ad could not be displayed; its body matches onAdDismissed step
                    // for step, so a failed ad still saves the wallpaper and reloads an ad.
                    @Override
                    public final void onAdFailedToShow() {
                        DelayedSaveRunnable runnable = DelayedSaveRunnable.this;
                        int sdkInt = VERSION.SDK_INT;
                        Uri imageUri;
                        OutputStream outputStream;
                        ContentValues fileInfo;
                        Bitmap bitmap;
                        // Same permission gate as in onAdDismissed: a denial requests the
                        // permission, reloads the ad and returns without saving.
                        if (sdkInt < VERSION_CODES.TIRAMISU) {
                            if (ContextCompat.checkSelfPermission(runnable.listener.holder.viewpager, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                                Viewpager permissionActivity = runnable.listener.holder.viewpager;
                                ActivityCompat.requestPermissions(permissionActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, permissionActivity.requestCode);
                                permissionActivity.loadInterstitialAd();
                                return;
                            }

                            int resourceID;
                            resourceID = HomeFragment.getHomeImages().get(DelayedSaveRunnable.this.listener.wallpaperIndex);
                            bitmap = BitmapFactory.decodeResource(DelayedSaveRunnable.this.listener.holder.viewpager.getResources(), resourceID);
                            fileInfo = new ContentValues();
                            fileInfo.put("_display_name", "wallpaper_" + System.currentTimeMillis() + ".jpg");
                            fileInfo.put("mime_type", "image/jpeg");
                            if (sdkInt >= VERSION_CODES.Q) {
                                fileInfo.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
                            }

                            ContentResolver resolver = DelayedSaveRunnable.this.listener.holder.viewpager.getContentResolver();
                             String savedImage = Media.insertImage(resolver, bitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");

                            try {
                                if (savedImage == null) {
                                    throw new IOException("the gallery did not store the image");
                                }
                                imageUri = Uri.parse(savedImage);
                                outputStream = resolver.openOutputStream(imageUri);
                                bitmap.compress(CompressFormat.JPEG, 100, outputStream);
                                if (outputStream != null) {
                                    outputStream.close();
                                }

                                LayoutInflater inflater = DelayedSaveRunnable.this.listener.holder.viewpager.getLayoutInflater();
                                Toast toast;
                                View layout = inflater.inflate(R.layout.wallpaper_toast, DelayedSaveRunnable.this.listener.holder.viewpager.findViewById(R.id.toast_layout));
                                TextView text=layout.findViewById(R.id.toasttext);
                                ImageView imageView = layout.findViewById(R.id.toastimage);
                                text.setText("Image Saved");
                                imageView.setImageResource(R.drawable.baseline_arrow_downward_24);
                                Context applicationContext = DelayedSaveRunnable.this.listener.holder.viewpager.getApplicationContext();
                                toast = new Toast(applicationContext);
                                toast.setDuration(Toast.LENGTH_SHORT);
                                toast.setView(layout);
                                toast.show();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                Toast.makeText(DelayedSaveRunnable.this.listener.holder.viewpager, "Failed to save image", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            int resourceID = HomeFragment.getHomeImages().get(DelayedSaveRunnable.this.listener.wallpaperIndex);
                            bitmap = BitmapFactory.decodeResource(runnable.listener.holder.viewpager.getResources(), resourceID);
                            fileInfo = new ContentValues();
                            fileInfo.put("_display_name", "wallpaper_" + System.currentTimeMillis() + ".jpg");
                            fileInfo.put("mime_type", "image/jpeg");
                            // SDK_INT is at least 33 here, so the relative path is always added in
                            // this branch.
                            if (sdkInt >= VERSION_CODES.Q) {
                                fileInfo.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
                            }

                            ContentResolver resolver = runnable.listener.holder.viewpager.getContentResolver();
                            String savedImage = Media.insertImage(resolver, bitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");

                            try {
                                if (savedImage == null) {
                                    throw new IOException("the gallery did not store the image");
                                }
                                imageUri = Uri.parse(savedImage);
                                outputStream = resolver.openOutputStream(imageUri);
                                bitmap.compress(CompressFormat.JPEG, 100, outputStream);
                                if (outputStream != null) {
                                    outputStream.close();
                                }

                                LayoutInflater inflater = DelayedSaveRunnable.this.listener.holder.viewpager.getLayoutInflater();
                                Toast toast;
                                View layout =inflater.inflate(R.layout.wallpaper_toast, DelayedSaveRunnable.this.listener.holder.viewpager.findViewById(R.id.toast_layout));
                                TextView text = layout.findViewById(R.id.toasttext);
                                ImageView imageView = layout.findViewById(R.id.toastimage);
                                 text.setText("Image Saved");
                                imageView.setImageResource(R.drawable.baseline_arrow_downward_24);
                                Context applicationContext = DelayedSaveRunnable.this.listener.holder.viewpager.getApplicationContext();
                                toast = new Toast(applicationContext);
                                toast.setDuration(Toast.LENGTH_SHORT);
                                toast.setView(layout);
                                toast.show();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                Toast.makeText(DelayedSaveRunnable.this.listener.holder.viewpager, "Failed to save image", Toast.LENGTH_SHORT).show();
                            }

                        }

                        // Reload happens after either save outcome, as in onAdDismissed.
                        DelayedSaveRunnable.this.listener.holder.viewpager.loadInterstitialAd();


                    }


                    @Override
                    public final void onAdShown() {
                        // This callback only reloads the ad and does not save, so a save started
                        // here depends on onAdDismissed or onAdFailedToShow firing as well.
                        listener.holder.viewpager.loadInterstitialAd();
                    }
                });
            // The ad is shown only after the callback is attached, so its dismissed or
            // failed-to-show event reaches the save code above.
            holder.viewpager.interstitialAd.show(listener.holder.viewpager);
        }
        else{
            // With no controller, an ad load is requested before saving so a later save can go
            // through the ad path; this is why the permission return below does not reload again.
            listener.holder.viewpager.loadInterstitialAd();

            Uri imageUri;
            ContentValues fileInfo;
            // Same API 33 split as in the callbacks: older versions need the storage permission
            // before anything is written.
            if (sdkInt < VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(listener.holder.viewpager, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(listener.holder.viewpager, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, listener.holder.viewpager.requestCode);
                    return;
                }

                // Resolves and decodes the drawable for the page index exactly as the ad callbacks
                // do.
                int resourceId = HomeFragment.getHomeImages().get(listener.wallpaperIndex);
                Bitmap bitmap = BitmapFactory.decodeResource(listener.holder.viewpager.getResources(), resourceId);
                fileInfo = new ContentValues();
                fileInfo.put("_display_name", "wallpaper_" + System.currentTimeMillis() + ".jpg");
                fileInfo.put("mime_type", "image/jpeg");
                if (sdkInt >= VERSION_CODES.Q) {
                    fileInfo.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
                }

                ContentResolver resolver = listener.holder.viewpager.getContentResolver();
                String savedImage = Media.insertImage(resolver, bitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");

                try{
                    if (savedImage == null) {
                        throw new IOException("the gallery did not store the image");
                    }
                    imageUri = Uri.parse(savedImage);
                    OutputStream outputStream = resolver.openOutputStream(imageUri);
                    bitmap.compress(CompressFormat.JPEG, 100, outputStream);
                    if (outputStream != null) {
                        outputStream.close();

                    }
                    LayoutInflater inflater = listener.holder.viewpager.getLayoutInflater();


                    View layout=inflater.inflate(R.layout.wallpaper_toast,listener.holder.viewpager.findViewById(R.id.toast_layout));

                    TextView text =layout.findViewById(R.id.toasttext);
                    ImageView imageView=layout.findViewById(R.id.toastimage);
                    text.setText("Image Saved");
                    imageView.setImageResource(R.drawable.baseline_arrow_downward_24);
                    Context applicationContext=listener.holder.viewpager.getApplicationContext();
                    Toast toast = new Toast(applicationContext);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();

                } catch (IOException ex) {
                    ex.printStackTrace();
                    // Failure uses a plain text toast on the activity rather than the custom
                    // layout used for success.
                    Toast.makeText(listener.holder.viewpager, "Failed to save image", Toast.LENGTH_SHORT).show();
                }
            } else {
                // API 33 and above: saves with no permission check, then shows the same success or
                // failure toast.
                int resourceId = HomeFragment.getHomeImages().get(listener.wallpaperIndex);
                Bitmap bitmap = BitmapFactory.decodeResource(listener.holder.viewpager.getResources(), resourceId);
                fileInfo = new ContentValues();
                fileInfo.put("_display_name", "wallpaper_" + System.currentTimeMillis() + ".jpg");
                fileInfo.put("mime_type", "image/jpeg");
                if (sdkInt >= VERSION_CODES.Q) {
                    fileInfo.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
                }

                ContentResolver resolver = listener.holder.viewpager.getContentResolver();
                // Returns the entry's URI string, or null if MediaStore rejects the insert, which
                // the try block below turns into the failure toast.
                String savedImage = Media.insertImage(resolver, bitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");

                try{
                    if (savedImage == null) {
                        throw new IOException("the gallery did not store the image");
                    }
                    imageUri = Uri.parse(savedImage);
                    OutputStream outputStream = resolver.openOutputStream(imageUri);
                    bitmap.compress(CompressFormat.JPEG, 100, outputStream);
                    if (outputStream != null) {
                        outputStream.close();

                    }

                    LayoutInflater inflater = listener.holder.viewpager.getLayoutInflater();


                    View layout=inflater.inflate(R.layout.wallpaper_toast,listener.holder.viewpager.findViewById(R.id.toast_layout));

                    TextView text =layout.findViewById(R.id.toasttext);
                    ImageView imageView=layout.findViewById(R.id.toastimage);
                    text.setText("Image Saved");
                    imageView.setImageResource(R.drawable.baseline_arrow_downward_24);
                    Context applicationContext=listener.holder.viewpager.getApplicationContext();
                    Toast toast = new Toast(applicationContext);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();

                } catch (IOException ex) {
                    ex.printStackTrace();
                    Toast.makeText(listener.holder.viewpager, "Failed to save image", Toast.LENGTH_SHORT).show();
                }

            }

        }

        }
}
