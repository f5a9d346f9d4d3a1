/*
 * Binds the promoted-app list to grid cells: each cell is inflated from the item layout, Glide
 * loads its icon from the item's URL, and its name is set. A click opens a market: link built from
 * the item's package name. The adapter keeps the list it is given, not a copy, so the count and
 * each bind read whatever that list holds at the time.
 */
package com;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorlatra.videopename.R;

import java.util.ArrayList;

/**
 * Grid cells of the promoted apps: icon and name; a tap opens the app's store page.
 */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.Holder> {
    public final ArrayList<AppItem> items;

    public AppAdapter(ArrayList<AppItem> items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the cell itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AppItem item = items.get(position);
        Glide.with(holder.icon).load(item.iconUrl).into(holder.icon);
        holder.name.setText(item.name);
        // The listener is set again on every bind, so a recycled holder opens the package of its
        // current item, which the click captures through the final item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + item.packageName)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the icon and name views once per inflated cell, so binding does not look them up
     * again.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.appIcon);
            name = itemView.findViewById(R.id.appName);
        }
    }
}
