/*
 * Parameterized Robolectric tests that run the same set, save and share checks on seven screens,
 * each described by one row of screens(). Every test opens its screen through open on the second
 * image, optionally swaps in a WatchedAd, and clicks one of the screen's buttons. It then advances
 * virtual time past the one-second loading delay where the check waits for one. The result is
 * compared with the drawable expectedImage names: wallpaper ids in ShadowWallpaperManager, a new
 * JPEG row in MediaStore, or the bytes behind a FileProvider share URI. NATIVE graphics mode makes
 * bitmap decoding and JPEG encoding real, so assertShowsImage can compare actual pixel colours.
 */
package com.belvedor.girly_cute_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.util.ReflectionHelpers;

import androidx.core.content.FileProvider;

import app.screens.HomeFragment;
import app.screens.WallpaperIdList;
import interstitial.AdController;

/**
 * Set, save and share on each screen that has its own chain for them: the five pagers,
 * Abstract_Pager and ImageFullscreenActivity. Each screen opens on its second image.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagerChainsTest {
    @Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        // Columns are the screen, the extra key it reads, its set, download and share button ids,
        // and its image id list. A null list marks ImageFullscreenActivity, which takes a drawable
        // id instead of a position.
        return Arrays.asList(new Object[][] {
                {Viewpager.class, "image", R.id.setview, R.id.download, R.id.share, HomeFragment.getHomeImages()},
                {Trend_Pager.class, "image", R.id.setviewTrend, R.id.downloadTrend, R.id.shareTrend, WallpaperIdList.getWallpaperIds()},
                {X3_Pager.class, "images", R.id.setX27, R.id.download11, R.id.share11, Galaxya24.getPhotoIds()},
                {Black_Pager.class, "photo", R.id.setaest, R.id.download4, R.id.share4, Black.getWallpaperIds()},
                {Color_Pager.class, "photos", R.id.setColor, R.id.download3, R.id.share3, Colorful.getPhotoIds()},
                {Abstract_Pager.class, "Pics", R.id.setAbstract, R.id.download5, R.id.share5, Abstract.getWallpaperResources()},
                {ImageFullscreenActivity.class, "imageResId", R.id.setviews, R.id.download2, R.id.share2, null},
        });
    }

    private final Class<? extends Activity> screen;
    private final String extra;
    private final int setButton;
    private final int downloadButton;
    private final int shareButton;
    private final List<Integer> images;
    private final boolean fullscreen;

    public PagerChainsTest(Class<? extends Activity> screen, String extra, int setButton, int downloadButton,
            int shareButton, List<Integer> images) {
        this.screen = screen;
        this.extra = extra;
        this.setButton = setButton;
        this.downloadButton = downloadButton;
        this.shareButton = shareButton;
        this.images = images;
        // fullscreen is derived from the null list rather than passed in. It switches the extra
        // value, the expected drawable and several toast texts.
        this.fullscreen = images == null;
    }

    static final class WatchedAd extends AdController {
        boolean shown;

        @Override
        public void show(Activity activity) {
            shown = true;
            super.show(activity);
        }
    }

    /** The drawable the screen shows when opened on its second image. */
    private int expectedImage() {
        // Pagers show position 1 of their list; the fullscreen screen shows g72, the second of the
        // featured drawables.
        return fullscreen ? R.drawable.g72 : images.get(1);
    }

    private Activity open(boolean withAd, WatchedAd ad) {
        // Pagers receive position 1 under their key; the fullscreen screen receives the drawable
        // id g72 itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, fullscreen ? R.drawable.g72 : 1);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        if (withAd) {
            // The ad is placed after setup, replacing the screen's interstitialAd field; without
            // withAd the field keeps whatever setup left in it.
            ReflectionHelpers.setField(activity, "interstitialAd", ad);
        }
        return activity;
    }

    /** FileProvider keeps its roots across tests, but each test has its own cache folder. */
    @Before
    public void forgetFileProviderRoots() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Pager toasts carry their text in the custom view's toasttext, while plain toasts expose
        // it through ShadowToast. A test with no toast at all fails here on the null toast.
        if (toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(R.id.toasttext)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static int screenImage(String which) {
        // Reads ShadowWallpaperManager's static homeScreenResId or lockScreenResId; after reset, a
        // screen that was not set reads 0.
        return ReflectionHelpers.getStaticField(ShadowWallpaperManager.class, which + "ScreenResId");
    }

    /** The centre colour of an encoded image, compared with that of a drawable, channel by channel. */
    private static void assertShowsImage(int drawable, byte[] encoded) {
        Bitmap expected = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable);
        Bitmap actual = BitmapFactory.decodeByteArray(encoded, 0, encoded.length);
        assertNotNull("no image was written", actual);
        // Only the centre pixel is compared, so the check does not need the two bitmaps to have
        // the same size.
        int e = expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2);
        int a = actual.getPixel(actual.getWidth() / 2, actual.getHeight() / 2);
        // Each channel may differ by at most 11 to allow for JPEG loss. Against an expected red of
        // 200, 189 to 211 pass and 212 fails.
        assertTrue(Integer.toHexString(a) + " is not " + Integer.toHexString(e),
                Math.abs(Color.red(e) - Color.red(a)) < 12 && Math.abs(Color.green(e) - Color.green(a)) < 12
                        && Math.abs(Color.blue(e) - Color.blue(a)) < 12);
    }

    @Test
    public void setsTheOpenedImageOnTheChosenScreens() {
        String[] words = {"Home", "Lock", "Both"};
        int[] options = {R.id.home, R.id.lock, R.id.both};
        for (boolean withAd : new boolean[] {false, true}) {
            for (int target = 0; target < 3; target++) {
                // reset clears both screen ids, so a screen the target does not cover must stay 0.
                ShadowWallpaperManager.reset();
                WatchedAd ad = new WatchedAd();
                Activity activity = open(withAd, ad);
                activity.findViewById(setButton).performClick();
                Dialog chooser = ShadowDialog.getLatestDialog();
                chooser.findViewById(options[target]).performClick();
                assertFalse(chooser.isShowing());
                Dialog loading = ShadowDialog.getLatestDialog();
                assertTrue(loading.isShowing());
                idle(1000);
                assertFalse(loading.isShowing());
                assertEquals(withAd, ad.shown);
                // Target 0 sets home only, 1 lock only and 2 both. So for target 1 home must stay
                // 0, and for target 0 lock must stay 0.
                assertEquals(target != 1 ? expectedImage() : 0, screenImage("home"));
                assertEquals(target != 0 ? expectedImage() : 0, screenImage("lock"));
                // The fullscreen screen words its toast as "Home Wallpaper Set", the pagers as
                // "Set as Home".
                assertEquals(fullscreen ? words[target] + " Wallpaper Set" : "Set as " + words[target], latestToast());
            }
        }
    }

    @Test
    public void savesTheOpenedImageAsJpegInTheGallery() throws Exception {
        for (boolean withAd : new boolean[] {false, true}) {
            WatchedAd ad = new WatchedAd();
            Activity activity = open(withAd, ad);
            assertSavesOpenedImage(activity);
            // The fullscreen screen saves without showing the ad, so shown is expected only for
            // pagers opened with an ad.
            assertEquals(withAd && !fullscreen, ad.shown);
        }
    }

    private void assertSavesOpenedImage(Activity activity) throws Exception {
        ContentResolver resolver = activity.getContentResolver();
        // Counting before the click lets the check ask for exactly one new row, whatever the
        // earlier round of the loop saved.
        int saved = galleryCount(resolver);
        activity.findViewById(downloadButton).performClick();
        idle(1000);
        Uri image;
        // Sorted by _id, the last row is the newest insert, the one this click made.
        try (Cursor rows = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "_id")) {
            assertEquals(saved + 1, rows.getCount());
            rows.moveToLast();
            assertEquals("image/jpeg", rows.getString(rows.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)));
            assertTrue(rows.getString(rows.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)).startsWith("wallpaper_"));
            image = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.getLong(rows.getColumnIndexOrThrow("_id")));
        }
        try (InputStream in = resolver.openInputStream(image)) {
            // The stored bytes are decoded and compared with the drawable, so a row with the right
            // name but wrong or empty data fails.
            assertShowsImage(expectedImage(), in.readAllBytes());
        }
        // Fullscreen says "Image Saved Successfully", the pagers "Image Saved".
        assertEquals(fullscreen ? "Image Saved Successfully" : "Image Saved", latestToast());
    }

    /** A gallery that takes the row but cannot store the image, as when storage is full. */
    public static final class FullGallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // query answers null, so nothing can be read back from this gallery.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert claims row 1 under the given uri, so insertion looks successful.
            // openFile is not overridden, so the base ContentProvider throws FileNotFoundException
            // when the row is opened for writing.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 1;
        }

        @Override
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    @Test
    public void aGalleryThatCannotStoreTheImageGivesTheFailureToast() {
        // Registers FullGallery under MediaStore's authority for this test, so the screen's
        // gallery calls reach it.
        Robolectric.setupContentProvider(FullGallery.class, MediaStore.AUTHORITY);
        int sdk = Build.VERSION.SDK_INT;
        // Granted up front so the SDK 32 round passes the permission check and reaches the write.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            // Runs at the real SDK level and at 32, covering both the permission branch and the
            // direct branch.
            for (int version : new int[] {sdk, 32}) {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", version);
                for (boolean withAd : new boolean[] {false, true}) {
                    Activity activity = open(withAd, new WatchedAd());
                    ShadowToast.reset();
                    activity.findViewById(downloadButton).performClick();
                    idle(1000);
                    assertEquals("Failed to save image", ShadowToast.getTextOfLatestToast());
                }
            }
        } finally {
            // SDK_INT is a static field, so it is put back even when an assertion fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    private static int galleryCount(ContentResolver resolver) {
        try (Cursor rows = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // Used to check that a pending permission wrote no rows and, via
            // assertSavesOpenedImage, that a save adds exactly one.
            return rows.getCount();
        }
    }

    @Test
    public void belowAndroid13AsksForStorageThenSavesOnceGranted() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // 32 is below Android 13, so the download button must ask for the storage permission
        // first.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            Activity activity = open(false, null);
            activity.findViewById(downloadButton).performClick();
            idle(1000);
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
            // No row yet, because asking for the permission does not save.
            assertEquals(0, galleryCount(activity.getContentResolver()));
            String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Each result only shows its toast; the real grant on the shadow comes separately
            // below before saving.
            activity.onRequestPermissionsResult(1, permission, new int[] {PackageManager.PERMISSION_DENIED});
            assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
            activity.onRequestPermissionsResult(1, permission, new int[] {PackageManager.PERMISSION_GRANTED});
            assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
            shadowOf(activity.getApplication()).grantPermissions(permission);
            for (boolean withAd : new boolean[] {false, true}) {
                // The ad field is swapped for each round without reopening, so one activity saves
                // twice, once with and once without an ad.
                ReflectionHelpers.setField(activity, "interstitialAd", withAd ? new WatchedAd() : null);
                assertSavesOpenedImage(activity);
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void sharesTheOpenedImageThroughAChooser() throws Exception {
        Activity activity = open(false, null);
        activity.findViewById(shareButton).performClick();
        // No idle comes before reading the launch, so the share chooser must start at once,
        // without the loading delay.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI must come from the app's FileProvider authority, and reading it back must
        // yield the opened image.
        assertEquals("com.belvedor.girly_cute_wallpaper.provider", stream.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertShowsImage(expectedImage(), in.readAllBytes());
        }
    }
}
