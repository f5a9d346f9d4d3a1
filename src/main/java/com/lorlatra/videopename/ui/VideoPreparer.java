/*
 * Builds the activity's MediaPlayer from its video path and registers a handler for when the
 * player reports it is prepared. That handler copies the duration into the activity, refreshes the
 * time labels and starts the preview. With a texture, video goes to the TextureView's surface and
 * the preview starts at once; otherwise the preview and timeline wait for a layout pass through
 * one-shot layout listeners. The handler ends by rewinding to position zero and clearing the
 * paused flag on the shared activity.
 */
package com.lorlatra.videopename.ui;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.ViewTreeObserver;

import com.ResetTimeRunnable;
import com.TextUpdater;

/**
 * Prepares the video for playback.
 */
public class VideoPreparer implements Runnable {

    /**
     * Activity whose fields this runner reads and writes, including mediaPlayer, duration and
     * position.
     */
    public final WatermarkVideoActivity activity;
    /**
     * Chooses whether prepare-time setup draws into the TextureView or waits for the preview
     * layout.
     */
    public final boolean useTexture;

    public VideoPreparer(WatermarkVideoActivity activity, boolean useTexture) {
        this.activity = activity;
        this.useTexture = useTexture;
    }

    /**
     * Creates the media player for the activity's video and waits for it to be prepared.
     */
    @Override
    public void run() {
        Uri uri = Uri.parse(activity.videoPath);
        activity.mediaPlayer = MediaPlayer.create(activity, uri);

        // MediaPlayer.create returns null when the player cannot be built, so no handler is
        // registered then.
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.setOnPreparedListener(new PreparedHandler());
        }
    }

    /**
     * Handles setup after media player is prepared.
     */
    public class PreparedHandler implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Clearing the listener makes this setup run only once for this player.
            activity.mediaPlayer.setOnPreparedListener(null);
            activity.duration = activity.mediaPlayer.getDuration();

            if (null != activity.elapsedTimeText) {
                // Label updates go through runOnUiThread so views are touched on the UI thread.
                activity.runOnUiThread(new ResetTimeRunnable(activity));
            }
            if (null != activity.remainingTimeText) {
                activity.runOnUiThread(new TextUpdater(activity));
            }

            if (useTexture) {
                SurfaceTexture surfaceTexture = activity.textureView.getSurfaceTexture();
                // The texture is null until the TextureView has one, so no output surface is
                // attached in that case.
                if (surfaceTexture != null) {
                    activity.mediaPlayer.setSurface(new Surface(surfaceTexture));
                }

                activity.startPreview();

                if (null != activity.timeLineView) {
                    activity.timeLineView.setVideo(Uri.parse(activity.videoPath));
                }
            } else {
                activity.previewLayout.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new PreviewLayoutListener());

                // Forces a layout pass so the listener above is triggered.
                activity.previewLayout.requestLayout();

                if (null != activity.timeLineView) {
                    activity.timeLineView.getViewTreeObserver()
                            .addOnGlobalLayoutListener(new TimeLineLoadListener());

                    activity.timeLineView.requestLayout();
                }
            }

            activity.updateControls();
            activity.setPosition(0);

            if (null != activity.mediaPlayer) {
                activity.mediaPlayer.seekTo(0);
            }

            activity.currentPosition = 0;
            activity.isPaused = false;

            activity.textureView.getSurfaceTextureListener();
        }

        /**
         * Loads timeline data when layout is ready.
         */
        public class TimeLineLoadListener implements ViewTreeObserver.OnGlobalLayoutListener {
            @Override
            public void onGlobalLayout() {
                // Global layout fires on every pass, so removing this first keeps the video load
                // to one call.
                activity.timeLineView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                activity.timeLineView.setVideo(Uri.parse(activity.videoPath));
            }
        }

        /**
         * Starts preview after layout measurement.
         */
        public class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
            @Override
            public void onGlobalLayout() {
                activity.previewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                activity.startPreview();
            }
        }
    }
}
