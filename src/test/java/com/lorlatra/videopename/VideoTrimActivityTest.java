/*
 * Runs the video trimmer under Robolectric against a real four-second clip made by ffmpeg, with
 * the shadow media player and metadata retriever both told that the clip lasts 4000 ms. Each test
 * opens the screen through start, moves the trim handles with synthetic touches through drag, and
 * presses Done. done then waits for BackgroundExecutor's task list to empty, drains the main
 * looper so the posted result runs, and reads the trimmed file's length from its MP4 movie header.
 * The clip is made once per test and reused when start is called again in the same test.
 */
package com.lorlatra.videopename;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.BackgroundExecutor;
import com.UiThreadExecutor;
import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.lorlatra.videopename.VideoTrim.VideoTrimFrame;
import com.lorlatra.videopename.ui.VideoTrimActivity;
import com.lorlatra.videopename.ui.WatermarkVideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class VideoTrimActivityTest {
    /**
     * The rule gives each test a fresh folder and deletes it afterwards, so the clip never
     * outlives its test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Null until the first start in a test; JUnit makes a new instance per test, so each test gets
     * its own clip.
     */
    private File video;

    /** Opens the trimmer on a real 4 s clip, the player and retriever fed through the shadows. */
    private VideoTrimActivity start(boolean cutout) throws Exception {
        // The second start in homeStopsAndCancelsTheTrim reuses the clip, because newFile throws
        // when a file named in.mp4 already exists.
        if (video == null) {
            video = TestVideos.make(tmp.newFile("in.mp4"), 4);
        }
        DataSource source = DataSource.toDataSource(video.getPath());
        // MediaInfo takes a duration and a preparation delay, so the shadow player reports 4000 ms
        // and prepares at once.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(4000, 0));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        // The cutout flag is true only in cutoutRemovesTheSelection, where the selected span is
        // removed rather than kept.
        Intent intent = new Intent().putExtra("EXTRA_VIDEO_PATH", video.getPath())
                .putExtra("EXTRA_TRIMMER_CUTOUT", cutout);
        VideoTrimActivity activity = Robolectric.buildActivity(VideoTrimActivity.class, intent).setup().get();
        // setup runs the lifecycle through resume, and idling then runs what onCreate and onResume
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        // Idling twice, once on each side of the wait, is needed because the frame tasks only
        // start after the first idle, and their results are posted back to the main looper.
        awaitTasks(); // the timeline's frames
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Drags a handle by a share of the timeline's width. */
    private static void drag(VideoTrimFrame frame, int handle, float share) {
        // The distance is in pixels and a negative share moves left. For example, with a 400 px
        // timeline a share of 0.25 gives dx = 100.
        float dx = share * frame.findViewById(R.id.timeLineView).getWidth();
        View view = frame.findViewById(handle);
        long now = SystemClock.uptimeMillis();
        // All three events share one timestamp and start at x = 100, so only dx changes between
        // the down and the up.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100 + dx, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100 + dx, 5, 0));
    }

    /** Waits for the background tasks; what they posted stays queued on the main looper. */
    private static void awaitTasks() throws InterruptedException {
        // Polls at most 500 times with 20 ms sleeps, about 10 s, then returns without failing, so
        // a stuck task shows up in the assertions that follow.
        for (int i = 0; i < 500; i++) {
            // The shared task list is read while holding the BackgroundExecutor class monitor.
            synchronized (BackgroundExecutor.class) {
                if (BackgroundExecutor.tasks.isEmpty()) {
                    return;
                }
            }
            Thread.sleep(20);
        }
    }

    /** Clicks Done, lets the trim run and returns the duration (s) of the file the editor gets. */
    private static double done(VideoTrimActivity activity) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.done);
        // Checked straight after the click, before the background trim finishes, so both the
        // dialog and the loading view must already be showing.
        assertTrue(activity.progressDialog.isShowing());
        assertEquals(View.VISIBLE, activity.trimFrame.loadingView.getVisibility());
        awaitTasks();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null if no activity was started, which makes the next line fail with a
        // NullPointerException.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WatermarkVideoActivity.class.getName(), next.getComponent().getClassName());
        File output = new File(next.getStringExtra("EXTRA_VIDEO_PATH"));
        assertEquals(activity.getCacheDir(), output.getParentFile());
        assertFalse(activity.progressDialog.isShowing());
        assertTrue(activity.isFinishing());
        try (IsoFile iso = new IsoFile(output.getPath())) {
            MovieHeaderBox header = iso.getMovieBox().getMovieHeaderBox();
            // Duration divided by timescale gives seconds. For example, 2000 / 1000 = 2.0.
            return (double) header.getDuration() / header.getTimescale();
        }
    }

    @Test
    public void doneWithWholeClipOpensEditorWithOriginal() throws Exception {
        VideoTrimActivity activity = start(false);
        shadowOf(activity).clickMenuItem(R.id.done);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WatermarkVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(video.getPath(), next.getStringExtra("EXTRA_VIDEO_PATH"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doneWithPartCutsIt() throws Exception {
        VideoTrimActivity activity = start(false);
        VideoTrimFrame frame = activity.trimFrame;
        // A whole timeline width to the left would put the end before the start at 0, so the
        // handle is held at 1000 ms.
        drag(frame, R.id.endHandle, -1f);
        // the handle stops at the minimum of one second
        assertEquals(1000, frame.endPosition);
        // A quarter of the width is a quarter of 4000 ms, so the end moves from 1000 to 2000.
        drag(frame, R.id.endHandle, 0.25f);
        assertEquals(2000, frame.endPosition);
        assertEquals(2000, frame.selectedDuration);
        // Allows 0.05 s for the trimmed file's header.
        assertEquals(2.0, done(activity), 0.05);
    }

    @Test
    public void cutoutRemovesTheSelection() throws Exception {
        VideoTrimActivity activity = start(true);
        drag(activity.trimFrame, R.id.startHandle, 0.25f);
        drag(activity.trimFrame, R.id.endHandle, -0.5f);
        // The start moved a quarter to the right (0 to 1000) and the end moved half to the left
        // (4000 to 2000). Removing that 1 s from 4 s leaves the 3.0 asserted below.
        assertEquals(1000, activity.trimFrame.startPosition);
        assertEquals(2000, activity.trimFrame.endPosition);
        assertEquals(3.0, done(activity), 0.05);
    }

    @Test
    public void homeStopsAndCancelsTheTrim() throws Exception {
        VideoTrimActivity activity = start(false);
        VideoTrimFrame frame = activity.trimFrame;
        drag(frame, R.id.endHandle, -0.5f);
        shadowOf(activity).clickMenuItem(R.id.done);
        // Only the background work is awaited; the looper is not idled, so the trim's result stays
        // queued.
        awaitTasks();
        // the trim is done and its result waits on the UI thread
        assertTrue(UiThreadExecutor.tokens.containsKey(""));
        // Starts playback so that Home has a playing player to stop.
        frame.findViewById(R.id.playView).performClick();
        assertTrue(frame.isPlaying());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        // This idle runs the queued trim result, yet no editor may open after Home.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(frame.mediaPlayer).getState());
        assertFalse(activity.progressDialog.isShowing());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // a trim still waiting for its serial is dropped before it runs
        activity = start(false);
        drag(activity.trimFrame, R.id.endHandle, -0.5f);
        // The latch keeps a task running on the executor, so the trim queued by Done cannot start
        // until countDown.
        CountDownLatch gate = new CountDownLatch(1);
        BackgroundExecutor.execute(new BackgroundExecutor.Task("busy", 0L, "") {
            @Override
            public void execute() {
                try {
                    gate.await();
                } catch (InterruptedException e) {
                    // Wrapped because execute declares no checked exceptions.
                    throw new RuntimeException(e);
                }
            }
        });
        shadowOf(activity).clickMenuItem(R.id.done);
        // Home comes while the trim is still waiting behind the blocked task.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        gate.countDown();
        // After the gate opens, everything still queued is allowed to run; no editor may start.
        awaitTasks();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void selectionUnderOneSecondIsPadded() throws Exception {
        VideoTrimActivity activity = start(false);
        VideoTrimFrame frame = activity.trimFrame;
        // room on the right: the end moves
        frame.startPosition = 1000;
        frame.endPosition = 1500;
        frame.selectedDuration = 500;
        shadowOf(activity).clickMenuItem(R.id.done);
        // 1000 to 1500 is 500 ms short, and 4000 leaves room, so the end moves to 2000.
        assertEquals(1000, frame.startPosition);
        assertEquals(2000, frame.endPosition);
        // only as much room on the right as is missing: the start moves
        frame.startPosition = 3000;
        frame.endPosition = 3800;
        frame.selectedDuration = 800;
        shadowOf(activity).clickMenuItem(R.id.done);
        // 800 ms is 200 short and only 200 ms remain to 4000. Even so, the start moves back to
        // 2800 rather than the end moving to 4000.
        assertEquals(2800, frame.startPosition);
        assertEquals(3800, frame.endPosition);
        // Waits for the background work the two Done clicks queued before the test ends.
        awaitTasks();
    }
}
