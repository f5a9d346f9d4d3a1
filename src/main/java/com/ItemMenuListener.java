/*
 * Opens the popup menu for one row. Clicking the row's menu button inflates R.menu.main_creation
 * into a PopupMenu anchored at that button. Item clicks go to a MenuItemHandler, which reaches the
 * adapter and the row position through this listener.
 */
package com;

import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.lorlatra.videopename.R;

public class ItemMenuListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final VideoListAdapter.ViewHolder holder;

    @Override
    public void onClick(View v) {

        PopupMenu popup = new PopupMenu(adapter.activity, holder.menuButton);

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.main_creation, popup.getMenu());

        popup.setOnMenuItemClickListener(new MenuItemHandler(this));
        popup.show();
    }
   public final int position;
   public ItemMenuListener(VideoListAdapter adapter,VideoListAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
