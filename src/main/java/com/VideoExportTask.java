/*
 * Exports the edited video in two phases that share state through fields. start() fills overlay
 * and overlayFile and sets the activity's progressDialog and outputFile. run() then reads them on
 * the new thread. The output goes to a folder named after the app on external storage. run()
 * reports back on the UI thread: on success it hands itself to the share launcher through a
 * ShareHolder; on failure it closes the dialog and shows a toast.
 */
package com;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.lorlatra.videopename.R;
import com.lorlatra.videopename.ui.WatermarkVideoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the edited video: the sticker overlay is drawn into a PNG of the video's size and burnt
 * into the video by one FFmpeg call off the main thread. On success the share screen opens.
 */
public class VideoExportTask extends Thread {

    public final WatermarkVideoActivity activity;
    public Bitmap overlay;
    public File overlayFile;

    public VideoExportTask(WatermarkVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the main thread: shows the progress dialog, draws the overlay and picks the output
     * file, then starts the FFmpeg call on this thread.
     */
    @Override
    public synchronized void start() {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage(activity.getString(R.string.saving_progress));
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(activity.videoPath);
        // parseInt throws if the metadata lacks the key, because extractMetadata then gives null.
        int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        try {
            // The retriever is released before drawing; a failed release is only logged.
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }

        RelativeLayout overlayLayout = activity.overlayLayout;
        overlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // Maps the overlay layout's size on screen to the video's pixels. For example, a 540x960
        // layout and a 1080x1920 video give a scale of 2 on both axes, so a sticker at (100, 200)
        // lands at (200, 400) in the PNG.
        canvas.scale(width / (float) overlayLayout.getWidth(), height / (float) overlayLayout.getHeight());
        overlayLayout.draw(canvas);
        // The file name is the same for every export, so each export overwrites the last overlay.
        overlayFile = new File(activity.getCacheDir(), "overlay.png");

        File folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
        folder.mkdirs();
        // A millisecond timestamp as the name keeps the files of separate exports apart.
        activity.outputFile = new File(folder, System.currentTimeMillis() + ".mp4");

        // Every field above is set before the thread starts, and Thread.start makes those writes
        // visible to run().
        super.start();
    }

    @Override
    public void run() {
        int result;
        try (FileOutputStream out = new FileOutputStream(overlayFile)) {
            // The quality value of 100 is ignored for PNG, which is lossless.
            overlay.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The overlay PNG has the video's size and is placed at 0:0, so it covers the whole
            // frame. The audio is copied without re-encoding. A return of 0 means FFmpeg
            // succeeded.
            result = FFmpeg.execute(new String[]{"-i", activity.videoPath, "-i", overlayFile.getAbsolutePath(),
                    "-filter_complex", "overlay=0:0", "-c:a", "copy", activity.outputFile.getAbsolutePath()});
        } catch (IOException e) {
            // A failure to write the PNG takes the same path as a failed FFmpeg run.
            result = 1;
        }

        // Both outcomes go back to the UI thread, because dialogs, toasts and starting the share
        // screen must run there.
        if (result == 0) {
            activity.runOnUiThread(new ShareLaunchRunnable(new ShareHolder(this)));
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.progressDialog.dismiss();
                    Toast.makeText(activity, R.string.saving_failed, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
