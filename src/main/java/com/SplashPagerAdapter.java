/*
 * Creates the start screen's page fragments on demand. The number of pages comes from the caller.
 */
package com;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The start screen's pages: 0 is StartFragment, 1 is ListFragment.
 */
public class SplashPagerAdapter extends FragmentPagerAdapter {
    public final int pageCount;

    public SplashPagerAdapter(FragmentManager fragmentManager, int pageCount) {
        // With this behaviour only the visible page is resumed; the other page stays started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new StartFragment();
        }
        // Every position other than 0 gives a ListFragment.
        return new ListFragment();
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
