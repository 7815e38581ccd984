/*
 * Supplies MainActivity's pager with fragments straight from the caller's list: page i is
 * fragments.get(i) and the page count is the list size.
 */
package com.belvinix.players.adapter.lzy;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of MainActivity's ViewPager: one page per fragment of the given list, in its order.
 */
public class FragmentMainAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public FragmentMainAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        // With this behaviour only the visible page's fragment is moved to RESUMED; the other
        // created pages stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
