/*
 * Acts on the row popup menu's choices for one video path, read from the adapter's videoPaths at
 * the listener's position. Delete shows a confirmation dialog whose buttons get
 * DeleteConfirmListener and DeleteCancelListener. Play and share open a chooser with a
 * FileProvider content URI whose authority is the package name plus ".provider".
 */
package com;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;

import com.lorlatra.videopename.R;

import java.io.File;

public class MenuItemHandler implements PopupMenu.OnMenuItemClickListener {
    public final ItemMenuListener listener;

    @Override
    public boolean onMenuItemClick(MenuItem item){

        // An item id other than delete, play or share does nothing and still returns true, so
        // every click counts as handled.
        switch (item.getItemId()) {
            case R.id.delete:

                final Dialog dialog = new Dialog(listener.adapter.activity, android.R.style.Theme_Translucent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_delete);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Tapping outside this transparent, untitled dialog closes it without deleting
                // anything.
                dialog.setCanceledOnTouchOutside(true);

                dialog.findViewById(R.id.delete_yes).setOnClickListener(new DeleteConfirmListener(this, dialog));
                dialog.findViewById(R.id.delete_no).setOnClickListener(new DeleteCancelListener(this, dialog));


                dialog.show();

                break;

            case R.id.play:

                String path = listener.adapter.videoPaths.get(listener.position) + "/";

                Bundle b = new Bundle();
                b.putString("key", path);

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));

                Uri contentUri = FileProvider.getUriForFile(listener.adapter.activity, listener.adapter.activity.getPackageName() + ".provider", new File(path));
                intent.setDataAndType(contentUri, "video/*");
                // FLAG_GRANT_READ_URI_PERMISSION lets the chosen player read the content URI,
                // which it could not open from the raw file path.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                listener.adapter.activity.startActivity(Intent.createChooser(intent, "Play video"));

                break;
            case R.id.share:

                VideoListAdapter adapter = listener.adapter;
                String sharePath = adapter.videoPaths.get(listener.position);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, adapter.activity.getResources().getString(R.string.app_name)
                        + "\n Created By : https://play.google.com/store/apps/details?id=" + adapter.activity.getPackageName());
                // Failures while building the content URI or starting the chooser are caught and
                // only printed. A failed share therefore shows the user nothing.
                try {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(adapter.activity, adapter.activity.getPackageName() + ".provider", new File(sharePath)));
                    adapter.activity.startActivity(Intent.createChooser(shareIntent, "Share Video using"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }

        return true;
    }

    public MenuItemHandler(ItemMenuListener listener) {this.listener = listener;}
}
