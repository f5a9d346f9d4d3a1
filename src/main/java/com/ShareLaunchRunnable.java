/*
 * A runnable that finishes an export by dismissing the editor's progress dialog. It then opens
 * ShareVideoActivity with the output file's absolute path under the "outputvideo" extra.
 */
package com;

import android.app.ProgressDialog;
import android.content.Intent;

import com.lorlatra.videopename.ui.ShareVideoActivity;

public class ShareLaunchRunnable implements Runnable {

    public final ShareHolder holder;

    public ShareLaunchRunnable(ShareHolder shareHolder) {
        this.holder = shareHolder;
    }

    @Override
    public void run() {
        // The editor's progress dialog is dismissed before the share screen opens,
        // and null is skipped.
        ProgressDialog progressDialog = holder.exportTask.activity.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Intent intent = new Intent(holder.exportTask.activity, ShareVideoActivity.class);
        // The output file must be set by this point, or getAbsolutePath is called on null and
        // throws NullPointerException.
        intent.putExtra("outputvideo", holder.exportTask.activity.outputFile.getAbsolutePath());
        holder.exportTask.activity.startActivity(intent);
    }
}
