/*
 * Serves pages from a fixed list of fragments, with titles taken from a parallel array. titles
 * therefore needs an entry for every fragment index.
 */
package com.belvinix.players.ui.listadapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fixed fragments with the tab titles TabLayout.setupWithViewPager reads.
 */
public class ViewpagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public ViewpagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // Only the page on screen is resumed. The other pages the adapter keeps are held at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only for a page it hasn't added yet, so each list
        // entry is added once and then reused.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
