/*
 * Shows three guide fragments in a ViewPager, with a RectangleIndicator that is driven by hand
 * rather than attached to the pager. initData first finds the views, then builds the fragment list
 * and adapter, styles the indicator, sets its page count and forwards every page change event to
 * it. The activity also closes itself when it receives an EventMessageBean carrying either of two
 * specific codes.
 */
package com.cynevik.cell.business.boot;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.boot.adapter.GuidePageAdapter;
import com.cynevik.cell.event.EventMessageBean;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.indicator.RectangleIndicator;

import app.common.util.DensityUtils;
import app.annotation.PageTrack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：引导页面
 */

@PageTrack
public class GuidePageActivity extends BaseActivity {


    private ViewPager viewPager;
    private RectangleIndicator indicator;
    private List<Fragment> fragments;
    private GuidePageAdapter pagerAdapter;

    private void initView() {
        viewPager = findViewById(R.id.vp);
        indicator = findViewById(R.id.rectangleIndicator);
    }

    /**
     * Runs on the main thread for each EventMessageBean it receives, and any code other than the
     * two checked leaves the page open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessageBean eventMessageBean) {
        //处理刷新逻辑
        if (eventMessageBean.getCode() == 163  || eventMessageBean.getCode() == 185) {
            finish();
        }
    }

    @Override
    public void initData() {
        // Must run first, because every later step uses viewPager or indicator.
        initView();
        ImmersionBar.with(activity).init();
        fragments = new ArrayList<>();
        fragments.add(StepOneFragment.newInstance());
        fragments.add(StepTwoFragment.newInstance());
        fragments.add(StepThreeFragment.newInstance());

        pagerAdapter = new GuidePageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 is above the two neighbours any page can have, so all
        // three fragments stay alive while swiping.
        viewPager.setOffscreenPageLimit(3);

        indicator.getIndicatorConfig().setNormalColor(ContextCompat.getColor(activity, R.color.color_D8D8D8));
        indicator.getIndicatorConfig().setSelectedColor(ContextCompat.getColor(activity, R.color.col_22252e));
        // Sizes are converted from dp to pixels; an 8dp square with a 4dp radius draws a round
        // dot, and the 12dp selected width stretches it into a pill.
        indicator.getIndicatorConfig().setNormalWidth(DensityUtils.dp2px(activity, 8.0F));
        indicator.getIndicatorConfig().setHeight(DensityUtils.dp2px(activity, 8.0F));
        indicator.getIndicatorConfig().setSelectedWidth(DensityUtils.dp2px(activity, 12.0F));
        indicator.getIndicatorConfig().setRadius(DensityUtils.dp2px(activity, 4.0F));

        // Tells the indicator there are 3 pages with page 0 selected; this count is fixed here and
        // must match the size of fragments.
        indicator.onPageChanged(3, 0);

        // Because the indicator is not bound to the pager, each of the three callbacks is passed
        // on so it follows scrolling and selection.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_page;
    }
}
