/*
 * Feeds a fixed list of guide fragments to a ViewPager, returning the fragment at each position
 * and using the list size as the page count.
 */
package com.cynevik.cell.business.boot.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class GuidePageAdapter extends FragmentStatePagerAdapter {

    /**
     * The list is kept by reference, and any position outside it throws IndexOutOfBoundsException
     * from get.
     */
    private List<Fragment> fragments;

    public GuidePageAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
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
