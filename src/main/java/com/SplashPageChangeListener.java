package com;

import androidx.viewpager.widget.ViewPager;

import com.lorlatra.videopename.ui.AlphaStartActivity;

/**
 * Shows the action bar's up arrow on page 1; home then goes back to page 0.
 */
public class SplashPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final AlphaStartActivity activity;

    public SplashPageChangeListener(AlphaStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(position == 1);
    }
}
