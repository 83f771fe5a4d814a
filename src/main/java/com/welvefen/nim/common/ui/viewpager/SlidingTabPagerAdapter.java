/*
 * Fragment pager adapter whose pages come from a fixed-size array that a subclass fills; it also
 * sets how many neighbouring pages the pager keeps.
 */
package com.welvefen.nim.common.ui.viewpager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** Pages of fragments under a row of tabs; a subclass fills fragments and names the pages. */
public abstract class SlidingTabPagerAdapter extends FragmentPagerAdapter {
    protected final Fragment[] fragments;
    protected final Context context;
    protected final ViewPager pager;

    public SlidingTabPagerAdapter(FragmentManager fm, int count, Context context, ViewPager pager) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Slots start null, and getItem returns a slot as it stands, so fill them before the pager
        // asks.
        this.fragments = new Fragment[count];
        this.context = context;
        this.pager = pager;
        // getCacheCount runs here, before a subclass's own fields are set, so it must not read
        // them; e.g. 3 gives a limit of 2, and 1 or less gives 1.
        pager.setOffscreenPageLimit(Math.max(1, getCacheCount() - 1));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    /** How many pages are kept alive. */
    public abstract int getCacheCount();
}
