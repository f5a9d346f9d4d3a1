/*
 * Lists the font files bundled under assets/fonts and shows each one as a sample text in that
 * font. The constructor reads the names once. getItem adds the folder to a name, giving the asset
 * path that getView here and the font-click listener both pass to Typeface.createFromAsset.
 */
package com;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlatra.videopename.R;
import com.lorlatra.videopename.ui.WatermarkVideoActivity;

import java.io.IOException;

/**
 * The text dialog's font grid: one sample per font in assets/fonts, drawn in that font. An item is
 * the font's asset path.
 */
public class FontAdapter extends BaseAdapter {

    public final WatermarkVideoActivity activity;
    public String[] fonts;

    public FontAdapter(WatermarkVideoActivity activity) {
        this.activity = activity;
        try {
            // The names come back relative to the folder, so getItem must add the prefix.
            fonts = activity.getAssets().list("fonts");
        } catch (IOException e) {
            // If the folder cannot be listed, the grid is simply empty.
            fonts = new String[0];
        }
    }

    @Override
    public int getCount() {
        return fonts.length;
    }

    @Override
    public String getItem(int position) {
        return "fonts/" + fonts[position];
    }

    @Override
    public long getItemId(int position) {
        // There are no stable ids, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView sample = convertView != null ? (TextView) convertView : new TextView(activity);
        sample.setText(R.string.editor_font_sample);
        sample.setTextSize(24);
        sample.setTextColor(Color.WHITE);
        sample.setGravity(Gravity.CENTER);
        // A new Typeface is built from the asset on every bind, including when a recycled view is
        // bound again.
        sample.setTypeface(Typeface.createFromAsset(activity.getAssets(), getItem(position)));
        return sample;
    }
}
