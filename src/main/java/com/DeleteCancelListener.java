/*
 * Closes the delete confirmation dialog when its no button is clicked, leaving the file and the
 * list unchanged.
 */
package com;

import android.app.Dialog;
import android.view.View;

public class DeleteCancelListener implements View.OnClickListener {
    public final  Dialog dialog;

    public DeleteCancelListener(MenuItemHandler handler, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
