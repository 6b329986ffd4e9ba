/*
 * A screen with a back button and two tabs, on sale and preview, each backed by a fragment in a
 * ViewPager that is tied to a SlidingTabLayout. initData finds the views, fits the title area
 * under the status bar with dark status bar text, then fills titles and fragments in the same
 * order so that tab, page and title indexes match. The pager adapter is set before setViewPager,
 * which needs the pager to already have one.
 */
package com.cynevik.cell.business.mall;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class DrawGoodsActivity extends BaseActivity {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ConstraintLayout clTitle;
    private ImageView ivBack;
    /**
     * titles[i] is the label for fragments[i]; getPageTitle relies on the two arrays having the
     * same length and order.
     */
    private String[] titles;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, DrawGoodsActivity.class);
        context.startActivity(starter);
    }

    private void initView() {
        tabLayout = findViewById(R.id.stl);
        viewPager = findViewById(R.id.vp);
        ivBack = findViewById(R.id.ivBack);
        clTitle = findViewById(R.id.clTitle);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        initView();

        //状态栏设置
        ImmersionBar.with(activity).titleBar(clTitle).statusBarDarkFont(true, 0.2f).init();

        //数据源
        titles = new String[]{
                getString(R.string.onSell),
                getString(R.string.fore_show),
        };
        // Added in the same order as titles: on sale at index 0 and preview at index 1.
        fragments.add(SellFragment.newInstance());
        fragments.add(ForeShowFragment.newInstance());
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // Marks the first tab as selected at start, matching the pager's initial page 0.
        tabLayout.onPageSelected(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_draw_goods;
    }


    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        public TabPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The tab labels come from the titles array at the same position as the page.
            return titles[position];
        }
    }
}
