package com;

/**
 * Carries the finished export to ShareLaunchRunnable.
 */
public class ShareHolder {

    public final VideoExportTask exportTask;

    public ShareHolder(VideoExportTask exportTask) {
        this.exportTask = exportTask;
    }
}
