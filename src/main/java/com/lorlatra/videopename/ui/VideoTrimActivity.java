/*
 * Hosts a video trimmer screen: it reads the source path and cutout flag from the launching
 * intent, configures the VideoTrimFrame with limits, listeners and callbacks, and ties its
 * playback to the activity lifecycle. The action bar drives the rest. Home stops playback, cancels
 * queued background tasks and pending UI-thread callbacks, then closes. Done either forwards the
 * untouched file to WatermarkVideoActivity or widens a too-short selection and submits a
 * VideoTrimTask while the progress dialog shows. The handlers cast the frame's listener to this
 * activity type to reach progressDialog.
 */
package com.lorlatra.videopename.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.BackgroundExecutor;
import com.BaseActivity;
import com.OnK4LVideoListener;
import com.OnTrimVideoListener;
import com.UiThreadExecutor;
import com.VideoTrimTask;
import com.lorlatra.videopename.R;
import com.lorlatra.videopename.VideoTrim.VideoTrimFrame;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

public class VideoTrimActivity extends BaseActivity implements OnTrimVideoListener, OnK4LVideoListener {
    /**
     * Set in onCreate from the layout; the menu and lifecycle handlers read its playback state,
     * positions and video path.
     */
    public VideoTrimFrame trimFrame;
    /**
     * Shown while a trim is submitted, cancelled before the screen is left, and dismissed in
     * onDestroy if still visible.
     */
    public ProgressDialog progressDialog;

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_videotrim);
        // Show the back arrow in the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Defaults kept when the activity is started without an intent.
        String srcUri = "";
        boolean cutout = false;
        Intent intent = getIntent();
        if (intent != null) {
            srcUri = intent.getStringExtra("EXTRA_VIDEO_PATH");
            cutout = intent.getBooleanExtra("EXTRA_TRIMMER_CUTOUT", false);
        }

        // Init Progress Dialog
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        // Keeps the screen on while the dialog is displayed, so a long trim is not interrupted by
        // the display sleeping.
        progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        progressDialog.setMessage(getString(R.string.trimming_progress));
        progressDialog.setCancelable(true);
        // A cancel reaches CancelListener, whose onCancel has an empty body, so cancelling only
        // hides the dialog.
        progressDialog.setOnCancelListener(new CancelListener());

        // Get the Panel View
        trimFrame = findViewById(R.id.timeLine);
        // Guards against a layout without the timeline view, in which case no trimmer options are
        // applied.
        if (trimFrame != null) {
            // Specify Trimmer Options
            trimFrame.setCutoutMode(cutout);
            trimFrame.setMaxDuration(3600);
            trimFrame.setMinDuration(1000);
            trimFrame.setOnTrimVideoListener(this);
            trimFrame.setOnK4LVideoListener(this);

            // Set Load Path
            trimFrame.setVideoPath(srcUri);

            // Set the Callbacks
            trimFrame.setOnProgressCallback(new ProgressCallback());
            trimFrame.setOnCompleteCallback(new CompleteCallback());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            VideoTrimFrame frame = trimFrame;
            // Stops the player before leaving so playback does not continue behind the closing
            // activity.
            if (frame.isPlaying()) {
                frame.mediaPlayer.stop();
            }
            OnK4LVideoListener listener = frame.listener;
            if (listener != null) {
                VideoTrimActivity activity = (VideoTrimActivity) listener;
                activity.progressDialog.cancel();

                // Cancel the pending background trim tasks
                synchronized (BackgroundExecutor.class) {
                    // Walks backwards so that tasks.remove(i) does not shift entries still to be
                    // visited. A task with a future is interrupted, and getAndSet on its finished
                    // flag lets finish() run at most once; a submitted task without a future can
                    // only be logged; a task not yet submitted is dropped from the list.
                    for (int i = BackgroundExecutor.tasks.size() - 1; i >= 0; i--) {
                        List<BackgroundExecutor.Task> tasks = BackgroundExecutor.tasks;
                        BackgroundExecutor.Task task = tasks.get(i);
                        if ("".equals(task.id)) {
                            Future<?> future = task.future;
                            if (future != null) {
                                future.cancel(true);
                                if (!task.finished.getAndSet(true)) {
                                    task.finish();
                                }
                            } else if (task.submitted) {
                                Log.w("BackgroundExecutor",
                                        "A task with id " + task.id
                                        + " cannot be cancelled (the executor set does not support it)");
                            } else {
                                tasks.remove(i);
                            }
                        }
                    }
                }

                // Drop the pending UI thread callbacks
                Map<String, UiThreadExecutor.Token> tokens = UiThreadExecutor.tokens;
                UiThreadExecutor.Token token;
                synchronized (tokens) {
                    // The token is removed under the map's lock, and its queued messages are then
                    // purged from the handler outside that lock.
                    token = tokens.remove("");
                }
                if (token != null) {
                    UiThreadExecutor.handler.removeCallbacksAndMessages(token);
                }
                activity.finish();
            }
        } else if (itemId == R.id.done) {
            VideoTrimFrame frame = trimFrame;
            // A selection starting at or before 0 and ending at or after the full duration cuts
            // nothing, so no trim task is run.
            if (frame.startPosition <= 0 && frame.endPosition >= frame.duration) {
                // Nothing cut away: open the watermark activity with the original file
                OnK4LVideoListener listener = frame.listener;
                if (listener != null) {
                    VideoTrimActivity activity = (VideoTrimActivity) listener;
                    activity.progressDialog.cancel();
                    Intent intent = new Intent(activity, WatermarkVideoActivity.class);
                    intent.putExtra("EXTRA_VIDEO_PATH", frame.videoPath);
                    activity.startActivity(intent);
                    activity.finish();
                }
            } else {
                frame.loadingView.setVisibility(View.VISIBLE);
                frame.pausePreview();
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(frame.getContext(), Uri.parse(frame.videoPath));
                // Length read from the file's metadata, in milliseconds, used below to check how
                // much room remains after the end handle.
                long videoLength = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                try {
                    retriever.release();
                } catch (IOException e) {
                }
                File file = new File(Uri.parse(frame.videoPath).getPath());

                // Widen a selection shorter than one second
                int selected = frame.selectedDuration;
                // Example: start 2000 and end 2600 give selected 600 and missing 400; with
                // videoLength 10000 the end moves to 3000, but if only 300 remains after the end,
                // start moves back to 1600 instead, and if start is 400 or less neither handle
                // moves.
                if (selected < 1000) {
                    int end = frame.endPosition;
                    int missing = 1000 - selected;
                    if (videoLength - end > missing) {
                        frame.endPosition = missing + end;
                    } else {
                        int start = frame.startPosition;
                        if (start > missing) {
                            frame.startPosition = start - missing;
                        }
                    }
                }
                OnK4LVideoListener listener = frame.listener;
                if (listener != null) {
                    ((VideoTrimActivity) listener).progressDialog.show();
                }
                // The trim runs on the background executor with the adjusted start and end
                // positions held by the frame.
                BackgroundExecutor.execute(new VideoTrimTask(frame, "", 0L, "", file));
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restore Playback
        if (trimFrame.pausedByActivity) {
            trimFrame.restore(true);
        }
        trimFrame.pausedByActivity = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause Playback
        trimFrame.pause();
        trimFrame.pausedByActivity = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps its window from outliving the destroyed
        // activity.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    public class CancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
        }
    }

    public class ProgressCallback {
    }

    public class CompleteCallback {
    }
}
