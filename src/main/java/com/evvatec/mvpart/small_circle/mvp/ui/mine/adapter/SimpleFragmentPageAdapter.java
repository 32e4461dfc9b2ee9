/*
 * Serves a fixed list of fragments to a ViewPager, one page per fragment, with page titles read
 * from a parallel list.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over fixed fragments; title i (shown by a TabLayout) belongs to fragment i.
 */
public class SimpleFragmentPageAdapter extends FragmentPagerAdapter {
    /**
     * Stored as passed, not copied. The page count comes from this list, so titles must hold at
     * least as many entries or getPageTitle throws.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    public SimpleFragmentPageAdapter(List<Fragment> fragments, List<String> titles, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
