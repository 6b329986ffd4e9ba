/*
 * Shows coupon history as two swipeable tabs, each a HistoryCouponFragment created through
 * newInstance with "0" or "1". The tab at each position takes its label from the titles array at
 * that position. The adapter is an inner class, so it reads this activity's fragments list and
 * titles directly.
 */
package com.cynevik.cell.business.mine;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class HistoryCouponActivity extends BaseActivity {

    private String[] titles;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    public void initData() {
        initView();
        // Order matters: the first title labels the fragment created with "0" and the second
        // labels the one created with "1".
        titles = new String[]{"已使用", "已过期"};
        fragments.add(HistoryCouponFragment.newInstance("0"));
        fragments.add(HistoryCouponFragment.newInstance("1"));
        HistoryCouponPagerAdapter viewPagerAdapter = new HistoryCouponPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.onPageSelected(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_coupon;
    }

    private void initView() {
        tabLayout = findViewById(R.id.stl);
        viewPager = findViewById(R.id.vp);
    }

    /**
     * State-keeping pager adapter; getItem returns the prebuilt entries from fragments rather than
     * creating new ones, so count and order come only from that list.
     */
    public class HistoryCouponPagerAdapter extends FragmentStatePagerAdapter {
        public HistoryCouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * 打开
     *
     * @param context
     */
    public static void start(Context context) {
        // No extras are passed; each tab's fragment picks its own filter from its arguments.
        Intent intent = new Intent(context, HistoryCouponActivity.class);
        context.startActivity(intent);
    }
}
