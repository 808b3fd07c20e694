/*
 * Drives Splash and First through their lifecycles, clicks views and advances the paused main
 * looper to check timed navigation and the Back dialog. Started activities are never launched.
 * Each test instead reads them back with getNextStartedActivity, which removes the next recorded
 * intent and gives null when there is none. Dialogs and toasts are read through the latest
 * instance that ShadowDialog and ShadowToast hold.
 */
package com.belvedor.girly_cute_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The splash, entering the app from First, and leaving or rating on Back. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void splashAnimatesThenOpensFirstAfterFourSeconds() {
        // Only create() runs here, so the assertions show that the animations are attached in
        // onCreate, before start or resume.
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).create();
        Splash splash = controller.get();
        assertNotNull(splash.findViewById(R.id.splash_text).getAnimation());
        assertNotNull(splash.findViewById(R.id.splash_image).getAnimation());
        controller.start().resume().visible();
        // Nothing has started yet because the launch waits on the looper clock, which has not
        // moved.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // First appears only after 4000 ms pass, which proves the launch is delayed rather than
        // immediate.
        idle(4000);
        assertEquals(First.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoFallsThenMainActivityOpens() {
        First first = Robolectric.buildActivity(First.class).setup().get();
        first.findViewById(R.id.sajid).performClick();
        // The click attaches the logo animation at once, while MainActivity starts only after the
        // looper advances by 1000 ms.
        assertNotNull(first.logoView.getAnimation());
        assertEquals(null, shadowOf(first).getNextStartedActivity());
        idle(1000);
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeaving() {
        First first = Robolectric.buildActivity(First.class).setup().get();
        first.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicking No must both finish First and dismiss the dialog.
        dialog.findViewById(R.id.No).performClick();
        assertTrue(first.isFinishing());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void yesOpensTheStoreOrSaysItCannot() {
        First first = Robolectric.buildActivity(First.class).setup().get();
        first.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.Yes).performClick();
        Intent store = shadowOf(first).getNextStartedActivity();
        // Yes builds a market URI from the app's package id.
        assertEquals("market://details?id=com.belvedor.girly_cute_wallpaper", store.getDataString());

        // With this flag set, startActivity throws ActivityNotFoundException when no activity
        // resolves the intent. First is expected to catch that and show the toast below.
        shadowOf(first.getApplication()).checkActivities(true);
        // A second Back press opens a new dialog, so the next getLatestDialog call returns that
        // one and not the first.
        first.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.Yes).performClick();
        assertEquals("unable to find", ShadowToast.getTextOfLatestToast());
    }
}
