/*
 * The video opens with setVideoPath, and once the player is prepared, PreparedListener sets the
 * full duration, picks the first selection, shows the handles, enables play and loads the
 * timeline's frames. Handle drags pause the preview and move startPosition or endPosition through
 * moveHandle, and releasing a handle seeks to the selection's start. Play starts a ProgressChecker
 * chain that polls every 100 ms and, at the selection's end, pauses and seeks back to the start.
 * setMaxDuration and setMinDuration must run before the video is prepared, because onPrepared caps
 * the end with maxDuration (0 would make the first selection empty).
 */
package com.lorlatra.videopename.VideoTrim;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.OnK4LVideoListener;
import com.OnTrimVideoListener;
import com.SeekCompleteHandler;
import com.lorlatra.videopename.R;
import com.lorlatra.videopename.VideoTrim.view.TimeLineView;
import com.lorlatra.videopename.ui.VideoTrimActivity;

import java.io.IOException;

/**
 * The trimmer: a preview of the video, its timeline of frames with a start and an end handle, and
 * play/pause. The selection [startPosition, endPosition] (ms) stays between the minimum and the
 * maximum duration; playback runs inside it.
 */
public class VideoTrimFrame extends FrameLayout {

    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public OnK4LVideoListener listener;
    public OnTrimVideoListener trimListener;
    public VideoTrimActivity.ProgressCallback progressCallback;
    public VideoTrimActivity.CompleteCallback completeCallback;
    public String videoPath;
    /**
     * Read by the trim task: when set, the selection is removed from the video, and otherwise it
     * is kept.
     */
    public boolean cutoutMode;
    /**
     * In ms from the player, and 0 until the video is prepared.
     */
    public int duration;
    public int startPosition;
    public int endPosition;
    /**
     * Always endPosition - startPosition after preparing or after a handle move.
     */
    public int selectedDuration;
    public boolean pausedByActivity;
    public final View loadingView;

    private final TimeLineView timeLineView;
    private final View startHandle;
    private final View endHandle;
    private final Button playView;
    private final Runnable progressChecker = new ProgressChecker();
    /**
     * Both in ms, although setMaxDuration takes seconds.
     */
    private int maxDuration;
    private int minDuration;
    /**
     * Set by seekTo. While it is set, ProgressChecker ignores the player's position.
     */
    private boolean seeking;
    /**
     * Written by pause and read by restore.
     */
    private boolean resumePlaying;

    public VideoTrimFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this frame, so the findViewById calls below find its children.
        inflate(context, R.layout.view_videotrim, this);
        loadingView = findViewById(R.id.loadingView);
        timeLineView = findViewById(R.id.timeLineView);
        startHandle = findViewById(R.id.startHandle);
        endHandle = findViewById(R.id.endHandle);
        playView = findViewById(R.id.playView);
        ((TextureView) findViewById(R.id.videoView)).setSurfaceTextureListener(new SurfaceListener());
        // One listener per handle, and the flag tells which selection bound it moves.
        startHandle.setOnTouchListener(new HandleTouchListener(true));
        endHandle.setOnTouchListener(new HandleTouchListener(false));
        playView.setOnClickListener(new PlayClickListener());
    }

    public void setCutoutMode(boolean cutoutMode) {
        this.cutoutMode = cutoutMode;
    }

    /** @param seconds the longest selection */
    public void setMaxDuration(int seconds) {
        // For example, 30 seconds gives 30000 ms.
        maxDuration = seconds * 1000;
    }

    /** @param ms the shortest selection */
    public void setMinDuration(int ms) {
        minDuration = ms;
    }

    public void setOnTrimVideoListener(OnTrimVideoListener trimListener) {
        this.trimListener = trimListener;
    }

    public void setOnK4LVideoListener(OnK4LVideoListener listener) {
        this.listener = listener;
    }

    public void setOnProgressCallback(VideoTrimActivity.ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    public void setOnCompleteCallback(VideoTrimActivity.CompleteCallback completeCallback) {
        this.completeCallback = completeCallback;
    }

    /**
     * Opens the video in the preview; the handles and play/pause work once it is prepared.
     */
    public void setVideoPath(String path) {
        videoPath = path;
        try {
            // On an IOException the player is never prepared, so PreparedListener never runs and
            // the selection stays unset.
            mediaPlayer.setDataSource(getContext(), Uri.parse(path));
            mediaPlayer.setOnPreparedListener(new PreparedListener());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e("VideoTrimFrame", "Cannot open " + path, e);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public void setSeeking(boolean seeking) {
        this.seeking = seeking;
    }

    /**
     * Stops the preview, so that it holds still while the selection is trimmed (also while a
     * handle is dragged and while paused).
     */
    public void pausePreview() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        removeCallbacks(progressChecker);
        playView.setText(R.string.trim_play);
    }

    /**
     * Pauses the preview, remembering whether it was playing.
     */
    public void pause() {
        // This is read before pausePreview, which would make isPlaying false.
        resumePlaying = isPlaying();
        pausePreview();
    }

    /**
     * Undoes pause(): with play set, playback goes on if it was playing.
     */
    public void restore(boolean play) {
        if (play && resumePlaying) {
            play();
        }
    }

    private void play() {
        int position = mediaPlayer.getCurrentPosition();
        // A preview stopped at or past the end, or dragged before the start, replays from the
        // start: with a selection of [5000, 20000] and the player at 20000, it seeks to 5000.
        if (position < startPosition || position >= endPosition) {
            seekTo(startPosition);
        }
        mediaPlayer.start();
        playView.setText(R.string.trim_pause);
        // This starts the polling chain, which pausePreview ends with removeCallbacks.
        post(progressChecker);
    }

    private void seekTo(int position) {
        setSeeking(true);
        // A fresh completion listener for each seek, handed this frame.
        mediaPlayer.setOnSeekCompleteListener(new SeekCompleteHandler(this));
        mediaPlayer.seekTo(position);
    }

    /**
     * Moves a handle to the position (ms), held so that the selection stays between the minimum
     * and the maximum duration and inside the video.
     */
    private void moveHandle(boolean start, int position) {
        // A video shorter than minDuration gets a minimum of its own length, so the clamps below
        // still leave room.
        int min = Math.min(minDuration, duration);
        if (start) {
            // Worked example with duration 60000, maxDuration 30000, minDuration 3000 and the end
            // at 40000: dragging to 5000 gives max(10000, 5000) = 10000, and dragging to 39000
            // gives min(37000, 39000) = 37000.
            startPosition = Math.max(Math.max(0, endPosition - maxDuration), Math.min(endPosition - min, position));
        } else {
            // The mirror of the start clamp: no later than the video's end or start + maxDuration,
            // and no earlier than start + min.
            endPosition = Math.min(Math.min(duration, startPosition + maxDuration), Math.max(startPosition + min, position));
        }
        selectedDuration = endPosition - startPosition;
        placeHandles();
    }

    /**
     * Puts the start handle's left edge at the start and the end handle's right edge at the end.
     */
    private void placeHandles() {
        // Before the video is prepared, the duration is 0 and the division would fail.
        if (duration > 0) {
            // Pixels per ms. A 1000 px timeline and a 50000 ms video give 0.02, so a start of
            // 10000 ms sits at 200 px.
            float scale = (float) timeLineView.getWidth() / duration;
            startHandle.setTranslationX(startPosition * scale);
            endHandle.setTranslationX(endPosition * scale - endHandle.getWidth());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The handles' positions depend on view widths that are only known after layout.
        placeHandles();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The checker is stopped before the release, since it calls the player.
        removeCallbacks(progressChecker);
        mediaPlayer.release();
    }

    public class PreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            duration = mp.getDuration();
            startPosition = 0;
            // The first selection runs from the start up to maxDuration, or the whole video if
            // that is shorter.
            endPosition = Math.min(duration, maxDuration);
            selectedDuration = endPosition;
            placeHandles();
            startHandle.setVisibility(View.VISIBLE);
            endHandle.setVisibility(View.VISIBLE);
            playView.setEnabled(true);
            // The timeline frames are loaded only once the path is known to open.
            timeLineView.setVideo(Uri.parse(videoPath));
        }
    }

    /**
     * While playing, stops at the end of the selection and goes back to its start.
     */
    public class ProgressChecker implements Runnable {
        @Override
        public void run() {
            // Position polling stops here until play() posts the checker again.
            if (!seeking && mediaPlayer.getCurrentPosition() >= endPosition) {
                pausePreview();
                seekTo(startPosition);
            } else {
                postDelayed(this, 100);
            }
        }
    }

    public class PlayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (isPlaying()) {
                pausePreview();
            } else {
                play();
            }
        }
    }

    /**
     * Drags a handle along the timeline; on release the preview shows the start of the selection.
     */
    public class HandleTouchListener implements View.OnTouchListener {
        private final boolean start;
        private float downX;
        private int downPosition;

        public HandleTouchListener(boolean start) {
            this.start = start;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    pausePreview();
                    // Raw screen X is used, because the handle's own translation moves its local
                    // coordinates during the drag.
                    downX = event.getRawX();
                    downPosition = start ? startPosition : endPosition;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    moveHandle(start, downPosition
                            + Math.round((event.getRawX() - downX) * duration / timeLineView.getWidth()));
                    return true;
                case MotionEvent.ACTION_UP:
                    // After the drag, the preview shows the frame at the selection's start.
                    seekTo(startPosition);
                    return true;
                default:
                    // Other actions are not consumed.
                    return false;
            }
        }
    }

    public class SurfaceListener implements TextureView.SurfaceTextureListener {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // The player draws to this surface whether or not it is prepared yet.
            mediaPlayer.setSurface(new Surface(surface));
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true lets the texture release the surface texture.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    }
}
