/*
 * A one-shot seek listener. On completion it removes itself from the MediaPlayer and clears the
 * frame's seeking flag, so each seek needs a fresh registration.
 */
package com;

import android.media.MediaPlayer;

import com.lorlatra.videopename.VideoTrim.VideoTrimFrame;

public class SeekCompleteHandler implements MediaPlayer.OnSeekCompleteListener {

    public final VideoTrimFrame frame;

    public SeekCompleteHandler(VideoTrimFrame videoTrimFrame) {
        this.frame = videoTrimFrame;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        mp.setOnSeekCompleteListener(null);
        frame.setSeeking(false);
    }
}
