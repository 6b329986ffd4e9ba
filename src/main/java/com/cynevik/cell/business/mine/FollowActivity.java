/*
 * Shows four swipeable tabs of followed users, topics, stores and brands for the id passed in
 * through start. initData fills the shared titles array and fragments list, then hands both to
 * FollowPagerAdapter, which reads them by the same position, so entry i of each must describe the
 * same page. The title and the first tab's mode depend on whether a token is present and whether
 * the id matches the logged-in user's id.
 */
package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.mine.fragment.FollowBrandFragment;
import com.cynevik.cell.business.mine.fragment.FollowFragment;
import com.cynevik.cell.business.mine.fragment.FollowStoreFragment;
import com.cynevik.cell.business.mine.fragment.TopicFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import app.business.BusinessUtils;
import app.common.util.StringUtils;

import java.util.ArrayList;

public class FollowActivity extends BaseActivity {

    /**
     * Id of the user whose follows are shown; every page fragment is created with it.
     */
    private String id;

    private String[] titles;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    public void initData() {
        id = getString("id");
        initView();
        ImmersionBar.with(activity).titleBar(titleBar).statusBarDarkFont(true, 0.2f).init();
        // Titles follow the order in which the fragments are added below; a mismatch would label
        // tabs wrongly or overflow the array in getPageTitle.
        titles = new String[]{getString(R.string.user), getString(R.string.topic), "店铺", "品牌"};
        // Own-follow mode needs both a non-blank token and an id equal to the current user's; a
        // missing token or another user's id both fall back to the other-user mode.
        if (!StringUtils.isTrimmedEmpty(BusinessUtils.getToken())) {
            if (id.equals(BusinessUtils.getUserInfo().getId())) {
                titleBar.setTitle(R.string.my_follow);
                fragments.add(FollowFragment.newInstance(id, "from_mine_follow"));
            } else {
                titleBar.setTitle(R.string.other_follow);
                fragments.add(FollowFragment.newInstance(id, "from_other_follow"));
            }
        } else {
            titleBar.setTitle(R.string.other_follow);
            fragments.add(FollowFragment.newInstance(id, "from_other_follow"));
        }
        fragments.add(TopicFragment.newInstance(id));
        fragments.add(FollowStoreFragment.newInstance(id));
        fragments.add(FollowBrandFragment.newInstance(id));
        FollowPagerAdapter viewPagerAdapter = new FollowPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // A limit of 4 is above the three neighbours any page can have, so all four fragments stay
        // created while switching tabs.
        viewPager.setOffscreenPageLimit(4);
        // Must come after setAdapter, because the tab layout builds its tabs from the adapter's
        // count and page titles.
        tabLayout.setViewPager(viewPager);
        tabLayout.onPageSelected(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow;
    }

    private void initView() {
        tabLayout = findViewById(R.id.stl);
        viewPager = findViewById(R.id.vp);
    }

    public static void start(Activity activity, String id) {
        Intent i = new Intent(activity, FollowActivity.class);
        i.putExtra("id", id);
        activity.startActivity(i);
    }

    public class FollowPagerAdapter extends FragmentPagerAdapter {
        public FollowPagerAdapter(FragmentManager fm) {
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
}
