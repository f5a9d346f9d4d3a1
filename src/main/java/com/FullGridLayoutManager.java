package com;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A GridLayoutManager with a fixed span count, in which isAutoMeasureEnabled() always returns true.
 */
public class FullGridLayoutManager extends GridLayoutManager {

    public FullGridLayoutManager(ListFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
