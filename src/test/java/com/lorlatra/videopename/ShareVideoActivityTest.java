/*
 * Runs the watermark editor end to end on real video files and checks the share screen that
 * follows it. editor() registers a 3-second duration and a 160x120 size for the file with the
 * media shadows, opens the editor, adds a red sticker over the left half of the overlay, presses
 * done and polls the main looper until a next activity starts or a toast appears. pixel() reads a
 * frame back through an external ffmpeg process, so tests can see whether the sticker was burnt
 * into the output. The last test opens the share screen directly and checks its share intent,
 * banner and heart animation.
 */
package com.lorlatra.videopename;

import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import org.robolectric.RuntimeEnvironment;

import com.TextArtView;
import com.lorlatra.videopename.ui.CreationVideoActivity;
import com.lorlatra.videopename.ui.ShareVideoActivity;
import com.lorlatra.videopename.ui.WatermarkVideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareVideoActivityTest {
    /**
     * Holds the input videos; JUnit deletes it after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private WatermarkVideoActivity editor(File video) throws Exception {
        String path = video.getAbsolutePath();
        // MediaInfo(3000, 0) gives a 3000 ms duration and no preparation delay, so the player
        // reports a length to the editor.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Width and height must agree with the 160 columns that pixel() assumes.
        ShadowMediaMetadataRetriever.addMetadata(path, METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(path, METADATA_KEY_VIDEO_HEIGHT, "120");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatermarkVideoActivity.class)
                .putExtra("EXTRA_VIDEO_PATH", path);
        WatermarkVideoActivity activity = Robolectric.buildActivity(WatermarkVideoActivity.class, intent).setup().visible().get();
        // A sticker with a red box over the left half of the overlay.
        TextArtView sticker = new TextArtView(activity);
        sticker.setBackgroundColor(Color.RED);
        // Half the overlay's measured width, and -1 is MATCH_PARENT for height, so the box covers
        // the left half; the overlay needs a real width here, which visible() provides by laying
        // it out.
        activity.overlayLayout.addView(sticker, new RelativeLayout.LayoutParams(activity.overlayLayout.getWidth() / 2, -1));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clickMenuItem(R.id.done);
        // The progress dialog must show right after done, before the save ends.
        assertTrue(activity.progressDialog.isShowing());
        // Polls up to 600 times at 50 ms, about 30 seconds, and stops as soon as an activity start
        // or a toast appears, because the save needs real time to finish.
        for (int i = 0; i < 600 && shadowOf(activity).peekNextStartedActivity() == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** First frame's RGB pixel at (x, y) of a 160x120 video. */
    private static int[] pixel(File video, int x, int y) throws Exception {
        // Decodes only the first frame as raw rgb24 to stdout: three bytes per pixel, rows in
        // order, no header.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", video.getPath(), "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] rgb = p.getInputStream().readAllBytes();
        // Row-major offset; for (40, 60) it is 3 * (60 * 160 + 40) = 28920.
        int i = 3 * (y * 160 + x);
        // Masking with 255 turns Java's signed bytes into values from 0 to 255.
        return new int[]{rgb[i] & 255, rgb[i + 1] & 255, rgb[i + 2] & 255};
    }

    @Test
    public void saveBurnsStickerIntoNewVideoAndOpensShareScreen() throws Exception {
        File source = TestVideos.make(tmp.newFile("in.mp4"), 1);
        WatermarkVideoActivity activity = editor(source);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareVideoActivity.class.getName(), next.getComponent().getClassName());
        File out = activity.outputFile;
        assertEquals(out.getAbsolutePath(), next.getStringExtra("outputvideo"));
        // The output goes into the same app-named folder the creation list reads, which the end of
        // this test relies on.
        assertEquals(new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)), out.getParentFile());
        assertFalse(activity.progressDialog.isShowing());
        // (40, 60) lies in the left half under the sticker, (120, 60) in the right half outside
        // it.
        int[] burnt = pixel(out, 40, 60), before = pixel(source, 40, 60), right = pixel(out, 120, 60);
        // Strongly red in the output but not in the source, so the red must come from the sticker.
        assertTrue(burnt[0] > 200 && burnt[1] < 100 && burnt[2] < 100);
        assertFalse(before[0] > 200 && before[1] < 100 && before[2] < 100);
        // The right half must stay within 20 per channel of the source, allowing for loss from
        // re-encoding.
        assertNear(pixel(source, 120, 60), right);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With permissions granted, the creation list must show exactly the one saved video.
        Robolectric.buildActivity(CreationVideoActivity.class).setup();
        assertEquals(1, CreationVideoActivity.videoListView.getAdapter().getCount());
    }

    private static void assertNear(int[] expected, int[] actual) {
        for (int i = 0; i < 3; i++) assertEquals(expected[i], actual[i], 20);
    }

    @Test
    public void failedSaveToastsAndOpensNothing() throws Exception {
        File bad = tmp.newFile("bad.mp4");
        // Plain text under an .mp4 name makes the save fail.
        Files.write(bad.toPath(), "not a video".getBytes());
        WatermarkVideoActivity activity = editor(bad);

        // A failed save shows the saving_failed string, starts nothing and closes the dialog.
        assertEquals(activity.getString(R.string.saving_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void shareScreenSharesVideoHidesFailedBannerAndFloatsHearts() throws Exception {
        // The file need not exist: the test checks the path given to the video view and the share
        // intent, not playback.
        File video = new File(Environment.getExternalStorageDirectory(), "share.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareVideoActivity.class)
                .putExtra("outputvideo", video.getAbsolutePath());
        ShareVideoActivity activity = Robolectric.buildActivity(ShareVideoActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the banner's load has failed, so both the banner and the loading view are
        // gone.
        assertEquals(View.GONE, activity.findViewById(R.id.rectangleBanner).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.dLoading).getVisibility());
        assertEquals(video.getAbsolutePath(), shadowOf(activity.videoView).getVideoPath());

        activity.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content Uri of the app's provider rather than a file path.
        assertEquals("com.lorlatra.videopename.provider", uri.getAuthority());

        // A tap adds one heart view, which is removed again once its animation ends within 4
        // seconds.
        activity.heartView.performClick();
        assertEquals(1, activity.heartView.getChildCount());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(0, activity.heartView.getChildCount());
    }
}
