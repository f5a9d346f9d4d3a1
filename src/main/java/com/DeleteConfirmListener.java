/*
 * Carries out a confirmed delete for the row whose popup menu opened the dialog. It removes the
 * file from storage and drops its path from the adapter's list. It then asks the media scanner to
 * rescan that path, refreshes the list and closes the dialog.
 */
package com;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

public class DeleteConfirmListener implements View.OnClickListener {
    public final MenuItemHandler handler;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {

        // The path is read before the list entry is removed, because removal shifts the later
        // entries down one index.
        File fileDelete = new File(handler.listener.adapter.videoPaths.get(handler.listener.position));

        if (fileDelete.exists()) {
            fileDelete.delete();
        }
        handler.listener.adapter.videoPaths.remove(handler.listener.position);
        handler.listener.adapter.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileDelete)));

        handler.listener.adapter.notifyDataSetChanged();


        // Shows a toast once the last remaining video has been deleted.
        if (handler.listener.adapter.videoPaths.size() == 0) {
            Toast.makeText(handler.listener.adapter.activity, "No Videos Found..", Toast.LENGTH_LONG).show();
        }

        dialog.dismiss();
    }

    public DeleteConfirmListener(MenuItemHandler handler, Dialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }
}
