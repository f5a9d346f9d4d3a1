package com.lorlatra.videopename;

import java.io.File;
import java.io.IOException;

/** Test helper: makes small real MP4 files with the machine's ffmpeg. */
public final class TestVideos {

    /** A 160x120, 10 fps H.264 + AAC clip of the given length. */
    public static File make(File file, int seconds) throws IOException, InterruptedException {
        file.getParentFile().mkdirs();
        Process process = new ProcessBuilder("ffmpeg", "-y", "-v", "error",
                "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10",
                "-f", "lavfi", "-i", "sine=frequency=440",
                "-t", String.valueOf(seconds), "-c:v", "libx264", "-pix_fmt", "yuv420p",
                "-c:a", "aac", "-shortest", file.getPath()).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IOException("ffmpeg could not make " + file);
        }
        return file;
    }
}
