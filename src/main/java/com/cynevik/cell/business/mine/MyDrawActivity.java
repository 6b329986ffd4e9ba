/*
 * Shows a screen of three tabs, each a MyDrawFragment list built with its own status code, paged
 * by a ViewPager and linked to a sliding tab strip. initData binds the views first, then styles
 * the status bar against the title bar, then fills titles and fragments in matching order before
 * handing the adapter to the ViewPager. The inner adapter reads those two activity fields
 * directly, so index i of titles labels fragment i. The title bar's left button closes the screen
 * and its right button opens a rules page.
 */
package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.base.WebActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;

public class MyDrawActivity extends BaseActivity {
    /**
     * Shared with DrawPagerAdapter; its size sets the page count, so it must be filled before
     * setAdapter is called.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private TitleBar titleBar10;

    /**
     * Entry point for other screens; it needs no extras because the tabs and statuses are fixed in
     * initData.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyDrawActivity.class));
    }


    /**
     * Must run before the ImmersionBar call in initData, which needs titleBar10 to be non-null.
     */
    private void initView() {
        tabLayout = (SlidingTabLayout) findViewById(R.id.stl);
        viewPager = (ViewPager) findViewById(R.id.vp);
        titleBar10 = (TitleBar) findViewById(R.id.titleBar);
        titleBar10.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                // Opens the rules page in WebActivity, with the given string as the page title.
                WebActivity.start(activity, "https://app.example/share/#/selectRules","规则说明");
            }
        });

    }

    @Override
    public void initData() {
        initView();
        ImmersionBar.with(activity).titleBar(titleBar10).statusBarDarkFont(true, 0.2f).init();
        titles = new String[]{"待开奖", "已中签", "未中签"};
        fragments.add(MyDrawFragment.newInstance(1));
        // Tab order follows insertion order: status 1, 3 and 4 become pages 0, 1 and 2.
        fragments.add(MyDrawFragment.newInstance(3));
        fragments.add(MyDrawFragment.newInstance(4));
        DrawPagerAdapter pagerAdapter = new DrawPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // rebuild a list or reload it.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);
        // Marks the first tab as selected so the strip's indicator matches the ViewPager's
        // starting page.
        tabLayout.onPageSelected(0);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_draw;
    }

    public class DrawPagerAdapter extends FragmentPagerAdapter {
        public DrawPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position is below fragments.size(), which is 3, the same as the length of titles.
            return titles[position];
        }
    }
}
