/*
 * Robolectric tests of the main activity and the screens it opens. They cover the bottom bar and
 * ViewPager2 staying in step, the home slider and grids starting the right pager at the tapped
 * position, category cards showing a loading dialog and then an ad, the about icons' intents, and
 * the consent and ad start sequence. Time is virtual: helpers that click or scroll run the paused
 * main looper with idle, so posted work such as the slider's two-second step or the one-second
 * loading dialog happens only when a test advances the clock. started pops the next recorded
 * launch, so each test checks launches in the order it clicks.
 */
package com.belvedor.girly_cute_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.callbacks.ConsentCallback;
import app.screens.FavouriteFragment;
import app.screens.HomeFragment;
import app.screens.WallpaperIdList;
import interstitial.AdController;

/** The tabs, their pages, the category grids, and the start of ads. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    /**
     * idleFor moves the paused main looper's clock forward and runs every task due by then;
     * idle(0) runs only what is already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static MainActivity main() {
        // setup runs create, start, resume and visible; idle(0) then runs work those steps posted,
        // so the first tab is laid out before the test looks at it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        return activity;
    }

    /** Shows a tab and returns its page's view. */
    private static View tab(MainActivity activity, int navId) {
        activity.<BottomNavigationView>findViewById(R.id.bottom_nav).findViewById(navId).performClick();
        idle(0);
        int page = activity.<ViewPager2>findViewById(R.id.viewPager).getCurrentItem();
        // FragmentStateAdapter tags its fragments "f" followed by the item id, which is the page
        // number while ids are positions, so that tag finds the current page's fragment.
        // requireView throws if the fragment has no view yet.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + page).requireView();
    }

    private static Intent started(Activity activity, Class<?> expected) {
        // getNextStartedActivity removes the oldest launch not yet read and returns null if none
        // is left, so a missing launch fails here with the message.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void tapRow(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition gives null for rows not laid out, so the grid is
        // scrolled to the row and the looper idled first.
        grid.scrollToPosition(position);
        idle(0);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Records that show was called and still runs the real show, so the ad chain continues as it
     * would in the app.
     */
    static final class WatchedAd extends AdController {
        boolean shown;

        @Override
        public void show(Activity activity) {
            shown = true;
            super.show(activity);
        }
    }

    @Test
    public void barAndPagesFollowEachOther() {
        MainActivity activity = main();
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        BottomNavigationView bar = activity.findViewById(R.id.bottom_nav);
        int[] items = {R.id.nav_home, R.id.nav_fav, R.id.nav_trend, R.id.nav_about};
        for (int page = 0; page < 4; page++) {
            // (page + 2) % 4 always differs from page, so each click moves the pager. Page 0 taps
            // the third item and must land on page 2; setting page 0 back must then select
            // nav_home.
            bar.findViewById(items[(page + 2) % 4]).performClick();
            assertEquals((page + 2) % 4, pager.getCurrentItem());
            pager.setCurrentItem(page, false);
            idle(0);
            assertEquals(items[page], bar.getSelectedItemId());
        }
        pager.setCurrentItem(1, false);
        idle(0);
        // The pager's bottom margin must equal the bar's height, so page content ends above the
        // bar.
        assertEquals(bar.getHeight(), ((ViewGroup.MarginLayoutParams) pager.getLayoutParams()).bottomMargin);
    }

    @Test
    public void homeSliderCyclesAndGridAndSliderOpenViewpager() {
        MainActivity activity = main();
        View home = tab(activity, R.id.nav_home);
        RecyclerView grid = home.findViewById(R.id.recycler);
        assertEquals(HomeFragment.getHomeImages().size(), grid.getAdapter().getItemCount());
        // Row 40 must exist, so the home list needs at least 41 images; the tapped position
        // arrives as the "image" extra.
        tapRow(grid, 40);
        assertEquals(40, started(activity, Viewpager.class).getIntExtra("image", -1));

        View slider = home.findViewById(R.id.SliderHome);
        slider.findViewById(R.id.img).performClick();
        int first = started(activity, Viewpager.class).getIntExtra("image", -1);
        // Each 2000 ms step advances the slider by one of its 7 images. One step opens first + 1
        // modulo 7, and six more bring it back round: first 5 gives 6, then 12 modulo 7, which is
        // 5 again.
        idle(2000);
        slider.findViewById(R.id.img).performClick();
        assertEquals((first + 1) % 7, started(activity, Viewpager.class).getIntExtra("image", -1));
        for (int step = 0; step < 6; step++) {
            idle(2000);
        }
        slider.findViewById(R.id.img).performClick();
        assertEquals(first, started(activity, Viewpager.class).getIntExtra("image", -1));
    }

    @Test
    public void categoryCardsShowLoadingThenAdThenTheirGrid() {
        MainActivity activity = main();
        View page = tab(activity, R.id.nav_fav);
        FavouriteFragment fragment = (FavouriteFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        int[] cards = {R.id.cardV1, R.id.cardV2, R.id.cardV3, R.id.cardV4};
        Class<?>[] grids = {Galaxya24.class, Black.class, Colorful.class, Abstract.class};
        for (int i = 0; i < 4; i++) {
            // Each card gets a fresh WatchedAd placed straight into the fragment, so shown tells
            // whether this click showed it.
            WatchedAd ad = new WatchedAd();
            fragment.interstitialAd = ad;
            page.findViewById(cards[i]).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // The loading dialog lasts one second of virtual time; after it the ad must be shown
            // and the card's grid activity started.
            idle(1000);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(ad.shown);
            started(activity, grids[i]);
            // After showing, the fragment must hold a different ad object, which is how the test
            // sees that the next one was loaded.
            assertTrue("the next ad is loaded", fragment.interstitialAd != null && fragment.interstitialAd != ad);

            // With no ad, the same click must still reach the grid after the wait.
            fragment.interstitialAd = null;
            page.findViewById(cards[i]).performClick();
            idle(1000);
            started(activity, grids[i]);
        }
    }

    @Test
    public void featuredImagesOpenFullscreen() {
        MainActivity activity = main();
        View page = tab(activity, R.id.nav_fav);
        int[] images = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6, R.id.img7};
        int[] drawables = {R.drawable.g71, R.drawable.g72, R.drawable.g73, R.drawable.g74, R.drawable.g75, R.drawable.g76, R.drawable.g77};
        for (int i = 0; i < 7; i++) {
            page.findViewById(images[i]).performClick();
            // Featured image i must open the fullscreen screen with the i-th drawable of g71 to
            // g77 as its "imageResId" extra.
            assertEquals(drawables[i], started(activity, ImageFullscreenActivity.class).getIntExtra("imageResId", 0));
        }
    }

    @Test
    public void trendGridOpensTrendPager() {
        MainActivity activity = main();
        RecyclerView grid = tab(activity, R.id.nav_trend).findViewById(R.id.trendRecycler);
        assertEquals(WallpaperIdList.getWallpaperIds().size(), grid.getAdapter().getItemCount());
        tapRow(grid, 5);
        assertEquals(5, started(activity, Trend_Pager.class).getIntExtra("image", -1));
    }

    @Test
    public void aboutIconsOpenPolicyDeveloperShareAndRate() {
        MainActivity activity = main();
        View page = tab(activity, R.id.nav_about);
        // imageView4 opens the policy page, imageView2 the developer's store page, imageView1 a
        // text/plain share chooser, and imageView3 a market link.
        page.findViewById(R.id.imageView4).performClick();
        assertEquals("https://policy.example/home", shadowOf(activity).getNextStartedActivity().getDataString());
        page.findViewById(R.id.imageView2).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/developer"));
        page.findViewById(R.id.imageView1).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        page.findViewById(R.id.imageView3).performClick();
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());

        // checkActivities(true) makes Robolectric's startActivity throw ActivityNotFoundException
        // when nothing resolves the intent, so the rate tap must fall back to the "unable to find"
        // toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        page.findViewById(R.id.imageView3).performClick();
        assertEquals("unable to find", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoryGridsOpenTheirPagerAtTheTappedImage() {
        // Each row lists the grid activity, its RecyclerView id, the pager it opens, the extra key
        // that pager reads, and the expected item count.
        Object[][] grids = {
                {Galaxya24.class, R.id.vivoRecycler, X3_Pager.class, "images", Galaxya24.getPhotoIds().size()},
                {Black.class, R.id.blackRecycler, Black_Pager.class, "photo", Black.getWallpaperIds().size()},
                {Colorful.class, R.id.dailyRecycler, Color_Pager.class, "photos", Colorful.getPhotoIds().size()},
                {Abstract.class, R.id.abstractRecycler, Abstract_Pager.class, "Pics", Abstract.getWallpaperResources().size()},
        };
        for (Object[] grid : grids) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) grid[0]).setup().get();
            idle(0);
            RecyclerView list = activity.findViewById((Integer) grid[1]);
            assertEquals(grid[4], list.getAdapter().getItemCount());
            tapRow(list, 7);
            // Tapping row 7 must start the pager with 7 under that grid's own key.
            assertEquals(7, started(activity, (Class<?>) grid[2]).getIntExtra((String) grid[3], -1));
        }
        // Only these two grids are checked for their adView ids.
        assertNotNull(Robolectric.buildActivity(Galaxya24.class).setup().get().findViewById(R.id.adView14));
        assertNotNull(Robolectric.buildActivity(Colorful.class).setup().get().findViewById(R.id.adView16));
    }

    @Test
    public void startRequestsConsentAndStartsAdsOnce() throws Exception {
        k4.x2_2 ads = k4.x2_2.d();
        ads.d = false;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        // The activity must keep the very consent information object that UserMessagingPlatform
        // hands out for it.
        assertSame(f7.UserMessagingPlatform.getConsentInformation(activity), activity.consentInformation);
        // Polls ads.d every 10 ms for at most 500 rounds, about five seconds, because create
        // returns before the start running on its own thread has finished.
        for (int wait = 0; wait < 500 && !ads.d; wait++) {
            Thread.sleep(10);
        }
        assertTrue("the start on its own thread finished", ads.d);

        // The consent answer is still queued: once it allows ads, the start is tried again.
        activity.adsStarted.set(false);
        ads.d = false;
        idle(0);
        // Clearing adsStarted and then running the queued consent answer must set it again,
        // showing that the consent path goes through the same start.
        assertTrue(activity.adsStarted.get());
        assertTrue("the consent path started the ads", ads.d);

        ads.d = false;
        // With adsStarted already set, a direct initMobileAds call must leave ads.d false.
        activity.initMobileAds();
        assertFalse("a second start does nothing", ads.d);
    }

    @Test
    public void failedConsentUpdateIsLoggedOnTheUiThread() {
        MainActivity activity = main();
        // The log is checked only after idle(0), so it is expected to be posted to the main
        // looper; it must read "3: no network" under the MainActivity tag.
        new ConsentCallback(activity).a(new f7.f_2(3, "no network"));
        idle(0);
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(l -> l.msg.equals("3: no network")));
    }
}
