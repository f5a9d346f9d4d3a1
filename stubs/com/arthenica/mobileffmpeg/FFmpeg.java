// Stand-in for FFmpeg for Android (mobile-ffmpeg), which has no JVM build: runs the machine's ffmpeg.
package com.arthenica.mobileffmpeg;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {

    /** Runs ffmpeg with the given arguments and returns its exit code (0 is success). */
    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command)
                    .redirectOutput(ProcessBuilder.Redirect.INHERIT)
                    .redirectError(ProcessBuilder.Redirect.INHERIT)
                    .start();
            process.getOutputStream().close();
            return process.waitFor();
        } catch (IOException | InterruptedException e) {
            return 1;
        }
    }
}
