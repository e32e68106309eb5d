/*
 * Runs the app for a set number of real seconds and records what it shows. The loop advances the
 * main looper by exactly the wall time that has passed, capped at the end, so the app's timers
 * fire as they would on a device. The window's decor view is then drawn into a bitmap and written
 * as a PNG, and the texts collected by Launcher.shownTexts are printed.
 */
package com.jaltevio.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start command (see README): opens the launcher activity under Robolectric, lets it run,
 * saves a screenshot of its window to target/start/home.png and prints the texts shown. Its name
 * keeps it out of the test run; it runs only when asked for with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = Launcher.launch().get();
        // The run length comes from the system property start.seconds, 10 by default; with 10, end
        // is 10 000 ms after clock.
        long clock = System.currentTimeMillis(), end = clock + Long.getLong("start.seconds", 10) * 1000;
        while (clock < end) { // the app's clock moves on with the seconds that pass, as on a device
            Thread.sleep(20);
            // Capping at end keeps the total idled time exactly equal to the configured length,
            // even when the last sleep overshoots.
            long now = Math.min(System.currentTimeMillis(), end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
            clock = now;
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap is sized from the laid-out decor view, which follows the configured
        // qualifiers: 411 by 891 dp at xhdpi, twice as many pixels, so 822 by 1782.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start/home.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        System.out.println("Texts shown:");
        for (String text : Launcher.shownTexts(root)) System.out.println("  " + text);
    }
}
