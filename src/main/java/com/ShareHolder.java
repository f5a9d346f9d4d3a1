package com;

/**
 * Carries the finished export to ShareLaunchRunnable.
 */
public class ShareHolder {

    public final VideoExportTask inner;

    public ShareHolder(VideoExportTask inner) {
        this.inner = inner;
    }
}
