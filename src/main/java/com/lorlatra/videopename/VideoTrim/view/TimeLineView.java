package com.lorlatra.videopename.VideoTrim.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.BackgroundExecutor;
import com.UiThreadExecutor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A strip of the video's frames, taken at even times and drawn side by side across the view's
 * width, each as wide as the view is high.
 */
public class TimeLineView extends View {

    private Uri videoUri;
    private List<Bitmap> frames;

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the frames of the video (now, or once the view has a size).
     */
    public void setVideo(Uri data) {
        videoUri = data;
        if (getWidth() > 0 && getHeight() > 0) {
            BackgroundExecutor.execute(new FrameLoader(data, getWidth(), getHeight()));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (videoUri != null && w > 0 && h > 0) {
            BackgroundExecutor.execute(new FrameLoader(videoUri, w, h));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frames != null) {
            int x = 0;
            for (Bitmap frame : frames) {
                // A time the retriever had no frame for stays blank.
                if (frame != null) {
                    canvas.drawBitmap(frame, x, 0, null);
                }
                x += getHeight();
            }
        }
    }

    /**
     * Takes the frames off the UI thread, then shows them on it.
     */
    public class FrameLoader extends BackgroundExecutor.Task {
        private final Uri uri;
        private final int width;
        private final int height;

        public FrameLoader(Uri uri, int width, int height) {
            super("", 0L, "");
            this.uri = uri;
            this.width = width;
            this.height = height;
        }

        @Override
        public void execute() {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(getContext(), uri);
            long durationUs = Long.parseLong(
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000;
            int count = (width + height - 1) / height;
            List<Bitmap> list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                Bitmap frame = retriever.getFrameAtTime(durationUs * i / count,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                list.add(frame == null ? null : Bitmap.createScaledBitmap(frame, height, height, true));
            }
            try {
                retriever.release();
            } catch (IOException ignored) {
                // Nothing is left to free.
            }
            UiThreadExecutor.runTask("", new FramesReady(list));
        }
    }

    public class FramesReady implements Runnable {
        private final List<Bitmap> list;

        public FramesReady(List<Bitmap> list) {
            this.list = list;
        }

        @Override
        public void run() {
            frames = list;
            invalidate();
        }
    }
}
