/*
 * Exercises the screen that lists saved videos from a folder named after the app in external
 * storage. Helpers write zero-filled files of chosen sizes into that folder, start the activity
 * with or without storage permissions, idle the main looper so the list is filled, and reach rows,
 * their text views and each row's popup menu. Tests check which files are listed and how sizes and
 * durations show, the delete confirmation, the chooser intents for play and share, the permission
 * request path and the banner's loading state.
 */
package com.lorlatra.videopename;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.lorlatra.videopename.ui.CreationVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CreationVideoActivityTest {
    /**
     * The folder the activity lists: the app's name under external storage; files placed anywhere
     * else are not seen.
     */
    private final File dir = new File(Environment.getExternalStorageDirectory(),
            RuntimeEnvironment.getApplication().getString(R.string.app_name));

    /**
     * Writes zero bytes, so only size and extension matter; mkdirs runs first because the folder
     * is missing in a fresh test.
     */
    private File file(String name, int bytes) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    /**
     * Without granted permissions the activity is expected to request them instead of listing;
     * idling delivers work posted during setup.
     */
    private CreationVideoActivity start(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        }
        CreationVideoActivity activity = Robolectric.buildActivity(CreationVideoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private View row(CreationVideoActivity activity, int i) {
        ListView list = activity.findViewById(R.id.video_list);
        // getChildAt indexes only the rows currently laid out, which is enough for the first few
        // rows used here.
        return list.getChildAt(i);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void rowMenu(CreationVideoActivity activity, int item) {
        // Opens row 0's popup and fires an item by id, as a tap on that entry would.
        row(activity, 0).findViewById(R.id.btnMenu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        popup.getMenu().performIdentifierAction(item, 0);
    }

    /**
     * Checks that the next started activity is a chooser and returns its wrapped intent once that
     * intent's action is checked as well.
     */
    private Intent chooserTarget(CreationVideoActivity activity, String action) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, target.getAction());
        return target;
    }

    @Test
    public void listsOnlyVideosOverOneKilobyteWithSizeAndDuration() throws IOException {
        // 3 KB plus 10 bytes is shown as 3 KB, so the size is expected to be truncated to whole
        // kilobytes.
        File clip = file("clip.mp4", 3 * 1024 + 10);
        file("other.mkv", 2048);
        // Exactly 1024 bytes is left out, so only files larger than 1 KB are listed; notes.txt is
        // left out for its extension, giving two rows.
        file("small.mp4", 1024);
        file("notes.txt", 4096);
        // A duration of 65000 ms is registered for the clip's path; it should show as 01:05, one
        // minute and five seconds.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(clip.getPath())), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");

        CreationVideoActivity activity = start(true);
        ListView list = activity.findViewById(R.id.video_list);
        assertEquals(2, list.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            View row = row(activity, i);
            // Row order is not fixed, so each row is identified by its title.
            boolean isClip = text(row, R.id.txttitle).equals("clip.mp4");
            assertEquals(isClip ? "clip.mp4" : "other.mkv", text(row, R.id.txttitle));
            assertEquals(isClip ? "3 KB" : "2 KB", text(row, R.id.txtSize));
            // no duration metadata for other.mkv: the duration stays empty
            assertEquals(isClip ? "01:05" : "", text(row, R.id.txtduration));
            // Each row gets a thumbnail drawable, including the one without metadata.
            assertNotNull(((ImageView) row.findViewById(R.id.imageView1)).getDrawable());
        }

        assertEquals("Creation", activity.getSupportActionBar().getTitle());
        // Home in the action bar finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteAsksFirstNoKeepsYesRemoves() throws IOException {
        File clip = file("clip.mp4", 2048);
        CreationVideoActivity activity = start(true);

        rowMenu(activity, R.id.delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No closes the dialog and keeps both the file and the adapter entry.
        dialog.findViewById(R.id.delete_no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(clip.exists());
        assertEquals(1, activity.videoAdapter.getCount());

        rowMenu(activity, R.id.delete);
        dialog = ShadowDialog.getLatestDialog();
        // Yes deletes the file on disk and its adapter entry; with the list now empty a toast
        // reports that no videos are left.
        dialog.findViewById(R.id.delete_yes).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(clip.exists());
        assertEquals(0, activity.videoAdapter.getCount());
        assertEquals("No Videos Found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapAndMenuStartPlayAndShareChoosersWithProviderUri() throws IOException {
        file("clip.mp4", 2048);
        CreationVideoActivity activity = start(true);
        // The expected content Uri uses the app's provider authority with the external root mapped
        // to external; the folder name is encoded in case it holds characters such as spaces.
        Uri expected = Uri.parse("content://com.lorlatra.videopename.provider/external/"
                + Uri.encode(dir.getName()) + "/clip.mp4");

        // Tapping the card and choosing Play from the menu both open a view chooser for the same
        // Uri.
        row(activity, 0).findViewById(R.id.cardView).performClick();
        Intent play = chooserTarget(activity, Intent.ACTION_VIEW);
        assertEquals(expected, play.getData());
        assertEquals("video/*", play.getType());
        // The read grant flag lets the receiving app open the content Uri.
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        rowMenu(activity, R.id.play);
        assertEquals(expected, chooserTarget(activity, Intent.ACTION_VIEW).getData());

        rowMenu(activity, R.id.share);
        Intent share = chooserTarget(activity, Intent.ACTION_SEND);
        assertEquals("video/*", share.getType());
        // Share sends the same Uri as the stream extra of a send intent.
        assertEquals(expected, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void missingPermissionIsRequestedAndResultHandledAsWritten() {
        CreationVideoActivity activity = start(false);
        // Request code 4 identifies the permission request; the test reuses it when it feeds
        // results back.
        assertEquals(4, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(dir.exists());

        String[] asked = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
        // 0 and -1 are the values of PERMISSION_GRANTED and PERMISSION_DENIED.
        int granted = 0, denied = -1;
        // Write denied, read granted: the activity shows the denial toast and creates no folder.
        activity.onRequestPermissionsResult(4, asked, new int[]{denied, granted});
        assertEquals("Permission Not Granted", ShadowToast.getTextOfLatestToast());
        assertFalse(dir.exists());
        // only the first result (write access) is checked
        activity.onRequestPermissionsResult(4, asked, new int[]{granted, denied});
        // Write granted with read denied is enough to create the folder.
        assertTrue(dir.isDirectory());
    }

    @Test
    public void bannerShowsLoadingThenHidesAfterFailedLoad() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        // Only create() runs, so the banner state is seen before any posted work has run.
        CreationVideoActivity activity = Robolectric.buildActivity(CreationVideoActivity.class).create().get();
        View loading = activity.findViewById(R.id.dLoading);
        View banner = activity.findViewById(R.id.dAdLoadContent);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Idling lets the banner's load run and fail, after which both the loading view and the
        // banner are hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.GONE, banner.getVisibility());
    }
}
