package com;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;
import com.lorlatra.videopename.VideoTrim.VideoTrimFrame;
import com.lorlatra.videopename.ui.VideoTrimActivity;
import com.lorlatra.videopename.ui.WatermarkVideoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Cuts the frame's selection [startPosition, endPosition] out of the video into a new file in the
 * cache folder (in cutout mode the selection is removed and the rest kept), then hands that file to
 * the watermark screen on the UI thread.
 */
public class VideoTrimTask extends BackgroundExecutor.Task {

    public final VideoTrimFrame frame;
    public final File file;

    public VideoTrimTask(VideoTrimFrame frame, String id, long delay, String serial, File file) {
        super(id, delay, serial);
        this.frame = frame;
        this.file = file;
    }

    @Override
    public void execute() {
        File output = null;
        try {
            output = File.createTempFile("trim_", ".mp4", frame.getContext().getCacheDir());
            cut(file, output, frame.startPosition, frame.endPosition, frame.cutoutMode);
        } catch (IOException e) {
            Log.e("VideoTrimTask", "Cannot trim " + file, e);
            if (output != null) {
                output.delete();
            }
            output = null;
        }
        // A trim cancelled meanwhile posts nothing.
        if (!finished.get()) {
            UiThreadExecutor.runTask(id, new ResultRunnable(output));
        }
    }

    /**
     * Writes [startMs, endMs] of the source to the destination, or in cutout mode the source
     * without that span. Times are compared in each track's own integer timescale.
     */
    private static void cut(File source, File destination, long startMs, long endMs, boolean cutout)
            throws IOException {
        FileDataSourceImpl dataSource = new FileDataSourceImpl(source);
        try {
            cut(MovieCreator.build(dataSource), destination, startMs * 1000, endMs * 1000, cutout);
        } finally {
            dataSource.close();
        }
    }

    private static void cut(Movie movie, File destination, long startUs, long endUs, boolean cutout)
            throws IOException {
        List<Track> tracks = movie.getTracks();
        movie.setTracks(new ArrayList<Track>());
        if (!cutout) {
            // A decoder can only start at a sync sample: the kept part begins at the one before.
            for (Track track : tracks) {
                long[] syncSamples = track.getSyncSamples();
                if (syncSamples != null && syncSamples.length > 0) {
                    startUs = Math.min(startUs, syncTimeBefore(track, startUs));
                }
            }
        }
        for (Track track : tracks) {
            int from = sampleAt(track, startUs);
            int to = sampleAt(track, endUs);
            if (cutout) {
                int count = track.getSampleDurations().length;
                List<Track> parts = new ArrayList<>();
                if (from > 0) {
                    parts.add(new CroppedTrack(track, 0, from));
                }
                if (to < count) {
                    parts.add(new CroppedTrack(track, to, count));
                }
                if (parts.size() == 1) {
                    movie.addTrack(parts.get(0));
                } else if (parts.size() == 2) {
                    movie.addTrack(new AppendTrack(parts.get(0), parts.get(1)));
                }
            } else {
                movie.addTrack(new CroppedTrack(track, from, to));
            }
        }
        Container container = new DefaultMp4Builder().build(movie);
        FileOutputStream out = new FileOutputStream(destination);
        try {
            container.writeContainer(out.getChannel());
        } finally {
            out.close();
        }
    }

    /**
     * The index of the track's first sample that starts at or after timeUs (the sample count when
     * none does).
     */
    private static int sampleAt(Track track, long timeUs) {
        long timescale = track.getTrackMetaData().getTimescale();
        long[] durations = track.getSampleDurations();
        long time = 0;
        int index = 0;
        while (index < durations.length && time * 1000000 < timeUs * timescale) {
            time += durations[index];
            index++;
        }
        return index;
    }

    /**
     * The start (in microseconds) of the track's last sync sample that starts at or before timeUs.
     */
    private static long syncTimeBefore(Track track, long timeUs) {
        long timescale = track.getTrackMetaData().getTimescale();
        long[] durations = track.getSampleDurations();
        long[] syncSamples = track.getSyncSamples();
        long time = 0;
        long syncTime = 0;
        int next = 0;
        // Sync samples are numbered from 1, in ascending order.
        for (int i = 0; i < durations.length && time * 1000000 <= timeUs * timescale; i++) {
            if (next < syncSamples.length && syncSamples[next] == i + 1) {
                syncTime = time;
                next++;
            }
            time += durations[i];
        }
        return syncTime * 1000000 / timescale;
    }

    /**
     * On the UI thread: closes the progress dialog and opens the watermark screen with the trimmed
     * file; without a file (the trim failed) it only hides the progress.
     */
    public class ResultRunnable implements Runnable {
        public final File output;

        public ResultRunnable(File output) {
            this.output = output;
        }

        @Override
        public void run() {
            VideoTrimActivity activity = (VideoTrimActivity) frame.trimListener;
            activity.progressDialog.cancel();
            if (output == null) {
                frame.loadingView.setVisibility(View.GONE);
                return;
            }
            Intent intent = new Intent(activity, WatermarkVideoActivity.class);
            intent.putExtra("EXTRA_VIDEO_PATH", output.getPath());
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
