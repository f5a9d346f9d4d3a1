/*
 * Fills the colour grid with plain views, each painted in one colour. The count comes from the
 * objects passed to the superclass, but getView takes the colour from the separate colors list. So
 * colors needs at least as many entries as objects.
 */
package com;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.lorlatra.videopename.R;
import com.lorlatra.videopename.ui.WatermarkVideoActivity;

import java.util.List;

/**
 * The text dialog's colour grid: one swatch per colour string ("#rrggbb").
 */
public class ColorAdapter extends ArrayAdapter<String> {

    public final WatermarkVideoActivity activity;
    public final List<String> colors;

    public ColorAdapter(WatermarkVideoActivity activity, Context context, int resource, List<String> objects, List<String> colors) {
        super(context, resource, objects);
        this.activity = activity;
        this.colors = colors;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused, but its layout params are still set each time, because a
        // fresh View has none.
        View swatch = convertView != null ? convertView : new View(activity);
        swatch.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                activity.getResources().getDimensionPixelSize(R.dimen.editor_swatch_size)));
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        swatch.setBackgroundColor(Color.parseColor(colors.get(position)));
        return swatch;
    }
}
