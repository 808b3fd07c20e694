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

import adcallback.FullScreenCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Callback passed to the interstitial ad before it is shown; onAdDismissed and onAdFailedToShow run
 * the same save flow, and every path ends by loading a fresh ad.
 */
public final class SaveWallpaperPermissionAction extends FullScreenCallback {
    public final SaveWallpaperTask2 task; // Task to handle the wallpaper saving operation

    public SaveWallpaperPermissionAction(SaveWallpaperTask2 task) {
        // The value 2 is handed to the superclass unchanged; its meaning is not set here.
        super(2);
        this.task = task;
    }

    /**
     * onAdFailedToShow and onAdDismissed share one body, so a change to the save flow must be
     * made in both, and in SaveWallpaperTask2.run as well.
     */
    @Override
    public void onAdFailedToShow() {
        // Proceed based on the Android version
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // For Android versions before TIRAMISU (API level 33), check storage permission
            if (ContextCompat.checkSelfPermission(task.clickListener.pagerHolder.pager, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // If permission is not granted, request it
                Black_Pager pager = task.clickListener.pagerHolder.pager;

                // Request storage permission if not granted
                ActivityCompat.requestPermissions(pager, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, pager.permissionRequestCode);
            } else {
                // If permission is granted, get the wallpaper resource ID from the list
                int wallpaperResourceId = Black.getWallpaperIds()
                        .get(task.clickListener.wallpaperIndex);

                // Decode the wallpaper resource into a Bitmap object
                Bitmap wallpaperBitmap = BitmapFactory.decodeResource(task.clickListener.pagerHolder.pager.getResources(), wallpaperResourceId);

                // Create ContentValues to store image metadata
                ContentValues values = new ContentValues();
                // The display name is built by a helper from the prefix and suffix shown here;
                // whatever sits between them decides whether repeated saves get distinct names.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

                // If the SDK version is >= Android 10 (Q), use relative path in Downloads
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // RELATIVE_PATH exists only from API 29, so older devices get no folder hint
                    // and the media store picks its default location.
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                }

                // Get the Uri to write the image to
                ContentResolver contentResolver = task.clickListener.pagerHolder.pager.getContentResolver();
                // The Uri comes from a helper that takes the bitmap and a title; the values
                // prepared just above are not passed to it, so they have no effect on this insert.
                String savedImage = MediaStore.Images.Media.insertImage(contentResolver,
                        wallpaperBitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");

                // A denied permission never gets this far: the branch above only asks for the
                // permission and saves nothing, so the user has to tap save again after granting
                // it.
                try {
                    if (savedImage == null) {
                        throw new IOException("the gallery did not store the image");
                    }
                    Uri imageUri = Uri.parse(savedImage);
                    // Open an OutputStream to save the image
                    OutputStream outputStream = contentResolver.openOutputStream(imageUri);
                    // Quality 100 writes the largest JPEG; if the stream is null, compress does
                    // not get a usable target and no file content is written.
                    wallpaperBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    if (outputStream != null) {
                        // Close runs only on the success path; an IOException from compress or
                        // from the open skips it.
                        outputStream.close(); // Close the stream after saving
                    }

                    // Create a custom Toast layout
                    LayoutInflater inflater = task.clickListener.pagerHolder.pager.getLayoutInflater();
                    // The inflated view is attached to nothing; the parent lookup only supplies
                    // layout parameters, and a null result is allowed.
                    View toastLayout = inflater.inflate(R.layout.wallpaper_toast, task.clickListener.pagerHolder.pager.findViewById(R.id.toast_layout));

                    // Set the text and image in the Toast
                    TextView textView = toastLayout.findViewById(R.id.toasttext);
                    ImageView toastImage = toastLayout.findViewById(R.id.toastimage);
                    textView.setText("Image Saved");
                    toastImage.setImageResource(R.drawable.baseline_arrow_downward_24);

                    // Create and display the custom Toast
                    Toast toast = new Toast(task.clickListener.pagerHolder.pager.getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(toastLayout);
                    toast.show();

                } catch (IOException e) {
                    // A refused insert or a failed decode also ends here, as insertImage then
                    // returns null.
                    e.printStackTrace();
                    // Handle the error and show a message
                    Toast.makeText(task.clickListener.pagerHolder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // For Android versions >= TIRAMISU (API level 33), proceed directly with saving the image
            int wallpaperResourceId = Black.getWallpaperIds()
                    .get(task.clickListener.wallpaperIndex);

            // Decode the wallpaper resource into a Bitmap object
            Bitmap wallpaperBitmap = BitmapFactory.decodeResource(task.clickListener.pagerHolder.pager.getResources(), wallpaperResourceId);

            // Create ContentValues to store image metadata
            ContentValues values = new ContentValues();
            // Same name prefix and suffix as the older-version branch, so both branches name files
            // the same way.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

            // If the SDK version is >= Android 10 (Q), use relative path in Downloads
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            }

            // Get the Uri to write the image to
            ContentResolver contentResolver = task.clickListener.pagerHolder.pager.getContentResolver();
            // From API 33 no runtime permission is checked before the write in this branch.
            String savedImage = MediaStore.Images.Media.insertImage(contentResolver,
                    wallpaperBitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");

            try {
                if (savedImage == null) {
                    throw new IOException("the gallery did not store the image");
                }
                Uri imageUri = Uri.parse(savedImage);
                // Open an OutputStream to save the image
                OutputStream outputStream = contentResolver.openOutputStream(imageUri);
                wallpaperBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.close(); // Close the stream after saving
                }

                // Create a custom Toast layout
                LayoutInflater inflater = task.clickListener.pagerHolder.pager.getLayoutInflater();
                View toastLayout = inflater.inflate(R.layout.wallpaper_toast, task.clickListener.pagerHolder.pager.findViewById(R.id.toast_layout));

                // Set the text and image in the Toast
                TextView textView = toastLayout.findViewById(R.id.toasttext);
                ImageView toastImage = toastLayout.findViewById(R.id.toastimage);
                textView.setText("Image Saved");
                toastImage.setImageResource(R.drawable.baseline_arrow_downward_24);

                // Create and display the custom Toast
                Toast toast = new Toast(task.clickListener.pagerHolder.pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(toastLayout);
                toast.show();

            } catch (IOException e) {
                e.printStackTrace();
                // Handle the error and show a message
                Toast.makeText(task.clickListener.pagerHolder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
            }
        }

        // Load a new interstitial ad
        task.clickListener.pagerHolder.pager.loadInterstitialAd();
    }

    /**
     * Identical to onAdFailedToShow; keep the two in step when editing.
     */
    @Override
    public void onAdDismissed() {
        // Proceed based on the Android version
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // For Android versions before TIRAMISU (API level 33), check storage permission
            if (ContextCompat.checkSelfPermission(task.clickListener.pagerHolder.pager, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // If permission is denied, request it
                Black_Pager pager = task.clickListener.pagerHolder.pager;

                // Request storage permission if denied
                ActivityCompat.requestPermissions(pager, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, pager.permissionRequestCode);
            } else {
                // If permission is granted, get the wallpaper resource ID from the list
                int wallpaperResourceId = Black.getWallpaperIds()
                        .get(task.clickListener.wallpaperIndex);

                // Decode the wallpaper resource into a Bitmap object
                Bitmap wallpaperBitmap = BitmapFactory.decodeResource(task.clickListener.pagerHolder.pager.getResources(), wallpaperResourceId);

                // Create ContentValues to store image metadata
                ContentValues values = new ContentValues();
                // Same metadata steps as in onAdFailedToShow.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

                // If the SDK version is >= Android 10 (Q), use relative path in Downloads
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                }

                // Get the Uri to write the image to
                ContentResolver contentResolver = task.clickListener.pagerHolder.pager.getContentResolver();
                // As in onAdFailedToShow, the values object is not passed to this call.
                String savedImage = MediaStore.Images.Media.insertImage(contentResolver,
                        wallpaperBitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");

                // The IOException path shows the fallback toast, but the ad reload below still
                // runs.
                try {
                    if (savedImage == null) {
                        throw new IOException("the gallery did not store the image");
                    }
                    Uri imageUri = Uri.parse(savedImage);
                    // Open an OutputStream to save the image
                    OutputStream outputStream = contentResolver.openOutputStream(imageUri);
                    wallpaperBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    if (outputStream != null) {
                        outputStream.close(); // Close the stream after saving
                    }

                    // Create a custom Toast layout
                    LayoutInflater inflater = task.clickListener.pagerHolder.pager.getLayoutInflater();
                    View toastLayout = inflater.inflate(R.layout.wallpaper_toast, task.clickListener.pagerHolder.pager.findViewById(R.id.toast_layout));

                    // Set the text and image in the Toast
                    TextView textView = toastLayout.findViewById(R.id.toasttext);
                    ImageView toastImage = toastLayout.findViewById(R.id.toastimage);
                    textView.setText("Image Saved");
                    toastImage.setImageResource(R.drawable.baseline_arrow_downward_24);

                    // Create and display the custom Toast
                    Toast toast = new Toast(task.clickListener.pagerHolder.pager.getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(toastLayout);
                    toast.show();

                } catch (IOException e) {
                    e.printStackTrace();
                    // Handle the error and show a message
                    Toast.makeText(task.clickListener.pagerHolder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // For Android versions >= TIRAMISU (API level 33), proceed directly with saving the image
            int wallpaperResourceId = Black.getWallpaperIds()
                    .get(task.clickListener.wallpaperIndex);

            // Decode the wallpaper resource into a Bitmap object
            Bitmap wallpaperBitmap = BitmapFactory.decodeResource(task.clickListener.pagerHolder.pager.getResources(), wallpaperResourceId);

            // Create ContentValues to store image metadata
            ContentValues values = new ContentValues();
            // No permission gate on API 33 and above.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

            // If the SDK version is >= Android 10 (Q), use relative path in Downloads
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            }

            // Get the Uri to write the image to
            ContentResolver contentResolver = task.clickListener.pagerHolder.pager.getContentResolver();
            // Uri creation is the same in every copy of this flow.
            String savedImage = MediaStore.Images.Media.insertImage(contentResolver,
                    wallpaperBitmap, "wallpaper_" + System.currentTimeMillis() + ".jpg", "Wallpaper");

            // Same write-and-toast sequence as the other branches.
            try {
                if (savedImage == null) {
                    throw new IOException("the gallery did not store the image");
                }
                Uri imageUri = Uri.parse(savedImage);
                // Open an OutputStream to save the image
                OutputStream outputStream = contentResolver.openOutputStream(imageUri);
                wallpaperBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.close(); // Close the stream after saving
                }

                // Create a custom Toast layout
                LayoutInflater inflater = task.clickListener.pagerHolder.pager.getLayoutInflater();
                View toastLayout = inflater.inflate(R.layout.wallpaper_toast, task.clickListener.pagerHolder.pager.findViewById(R.id.toast_layout));

                // Set the text and image in the Toast
                TextView textView = toastLayout.findViewById(R.id.toasttext);
                ImageView toastImage = toastLayout.findViewById(R.id.toastimage);
                textView.setText("Image Saved");
                toastImage.setImageResource(R.drawable.baseline_arrow_downward_24);

                // Create and display the custom Toast
                Toast toast = new Toast(task.clickListener.pagerHolder.pager.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(toastLayout);
                toast.show();

            } catch (IOException e) {
                e.printStackTrace();
                // Handle the error and show a message
                Toast.makeText(task.clickListener.pagerHolder.pager, "Failed to save image", Toast.LENGTH_SHORT).show();
            }
        }

        // Load a new interstitial ad
        task.clickListener.pagerHolder.pager.loadInterstitialAd();
    }

    /**
     * This path only reloads the ad; it does not save the wallpaper.
     */
    @Override
    public void onAdShown() {
        // Load a new interstitial ad
        task.clickListener.pagerHolder.pager.loadInterstitialAd();
    }
}
