/*
 * Builds a two-tab mall page of on-sale and preview lists, each a child fragment in a ViewPager
 * under a SlidingTabLayout. initData looks the views up by id, then applies the status bar and
 * wires the adapter. It also records the selected tab index as a string through BusinessUtils on
 * taps and swipes alike.
 */
package com.cynevik.cell.business.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseFragment;
import com.cynevik.cell.business.mall.ForeShowFragment;
import com.cynevik.cell.business.mall.SellFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;

import app.business.BusinessUtils;

import java.util.ArrayList;

public class FragmentTwo2 extends BaseFragment {

    /**
     * Bound by bindViews, so this is null until initData runs.
     */
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private String[] titles;

    public static final String FIND_TAG = "FIND";


    /**
     * Page order matches titles: index 0 is on sale and index 1 is preview.
     */
    private ArrayList<androidx.fragment.app.Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment2;
    }

    /**
     * Left empty because the bar needs tabLayout, which is only bound in initData.
     */
    @Override
    public void initImmersionBar() {

    }

    @Override
    public void initData() {
        // Must run first, because the status bar and pager setup below use these views.
        bindViews();
        ImmersionBar.with(activity)
                .titleBar(tabLayout)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // Both titles and both pages are added together, so their indexes match.
        titles = new String[]{getString(R.string.onSell),getString(R.string.fore_show)};
        fragments.add(SellFragment.newInstance());
        fragments.add(ForeShowFragment.newInstance());

        ShowTabAdapter adapter = new ShowTabAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // Shows the first tab selected and stores "0", since the listeners are attached only
        // afterwards.
        tabLayout.onPageSelected(0);
        BusinessUtils.saveFindSelected(0 + "");
        // Swipes and tab taps both save the position, so the stored index follows the pager
        // however it changes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                BusinessUtils.saveFindSelected(position + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                BusinessUtils.saveFindSelected(position + "");
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }


    private void bindViews() {
        // Reads from rootView, so the base class must have inflated the layout before initData
        // runs.
        tabLayout = rootView.findViewById(R.id.stl);
        viewPager = rootView.findViewById(R.id.vp);
    }


    public class ShowTabAdapter extends FragmentStatePagerAdapter {

        public ShowTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
