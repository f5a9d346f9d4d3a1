/*
 * Checks the welcome screen's timing by moving the paused main looper's clock in fixed steps. The
 * title text cycles through names on a timer, the start screen opens at the 4 s mark, and the
 * cycle stops once the activity is destroyed. A second test presses Back before 4 s and checks
 * that nothing starts later.
 */
package com.lorlatra.videopename;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.animation.ScaleAnimation;

import com.lorlatra.videopename.CustomText.ScaleTextView;
import com.lorlatra.videopename.ui.AlphaStartActivity;
import com.lorlatra.videopename.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void titlesCycleThenStartScreenOpens() {
        // Only create has run, so the loading view, the first title and its scale animation are
        // all set up in onCreate.
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).create();
        WelcomeActivity activity = controller.get();
        ScaleTextView title = activity.findViewById(R.id.textview);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());
        assertFalse(title.getText().toString().isEmpty());
        assertTrue(title.getAnimation() instanceof ScaleAnimation);
        controller.start().resume().visible();

        // The clock is advanced in steps: at 800 ms the second title shows, and at 3200 ms the
        // third, still with nothing started.
        ShadowLooper.idleMainLooper(800, MILLISECONDS);
        assertEquals("Watermark Video", title.getText().toString());
        ShadowLooper.idleMainLooper(2400, MILLISECONDS);
        assertEquals("Photo on Video", title.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(800, MILLISECONDS); // 4 s
        assertEquals(AlphaStartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // At 6400 ms the next title shows, and at 8000 ms the list wraps to its first entry.
        ShadowLooper.idleMainLooper(2400, MILLISECONDS);
        assertEquals("Logo Removal", title.getText().toString());
        ShadowLooper.idleMainLooper(1600, MILLISECONDS); // the cycle starts again
        assertEquals("Shayari on Video", title.getText().toString());
        controller.pause().stop().destroy(); // the cycle ends with the screen
        // After destroy, a further 1600 ms leaves the title unchanged.
        ShadowLooper.idleMainLooper(1600, MILLISECONDS);
        assertEquals("Shayari on Video", title.getText().toString());
    }

    @Test
    public void backCancelsTheStartScreen() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Back is pressed at 1000 ms, before the start screen is due. Advancing another 5 s passes
        // the 4 s mark with nothing started.
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        ShadowLooper.idleMainLooper(5000, MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
