package com.lorlatra.videopename;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lorlatra.videopename.ui.AlphaStartActivity;
import com.lorlatra.videopename.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric (README: "Start the app"), not a test of its own: launches the
 * splash, follows it to the start screen and writes a PNG of each screen under target/screens/.
 * The feed comes from -Dfeed.url (the stand-in server of the README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        AlphaStartActivity.appListUrl = System.getProperty("feed.url", "http://127.0.0.1:8000/stubs/feed/app_feed.json");
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        snap(splash, "1-splash");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        AlphaStartActivity start = Robolectric.buildActivity(AlphaStartActivity.class, next).setup().get();
        for (int i = 0; i < 30; i++) { // lets the feed's fetch and the icons arrive
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        snap(start, "2-start");
        start.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        snap(start, "3-promoted-apps");
    }

    private static void snap(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getAbsolutePath());
    }
}
