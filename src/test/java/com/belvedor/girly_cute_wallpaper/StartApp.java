/*
 * Launches Splash with a launcher intent under Robolectric, lets the paused main looper run its
 * timers and animations, and saves each activity's decor view as a PNG. The splash is captured 600
 * ms in. After 4000 ms in all, the intent that Splash recorded is used to build First, which is
 * captured 600 ms later. The idle and shot helpers are shared by both steps, and shot needs an
 * activity that setup() has already laid out.
 */
package com.belvedor.girly_cute_wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its launcher does, under Robolectric, lets time pass as a person would see it,
 * and writes each screen it shows to target/screens (splash.png, then first.png).
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Moves the main looper's clock forward and runs every task that falls due in that window, so
     * postDelayed callbacks and animation frames fire without any real waiting.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A decor view with zero width or height would make createBitmap throw, which is why the
        // activity must be set up first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The result of mkdirs is ignored, so on a rerun the existing folder is reused and the PNG
        // files are overwritten.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.belvedor.girly_cute_wallpaper", Splash.class.getName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        idle(600);
        shot(splash, "splash");
        idle(3400);
        // 600 + 3400 = 4000 ms after setup. Robolectric only records started activities and never
        // launches them, so First is built by hand from the recorded intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        First first = Robolectric.buildActivity(First.class, next).setup().get();
        idle(600);
        shot(first, "first");
    }
}
