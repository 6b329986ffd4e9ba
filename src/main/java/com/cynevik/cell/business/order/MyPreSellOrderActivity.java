/*
 * Shows pre-sale orders as six tabbed pages, with count badges on two tabs and a starting tab
 * chosen from the "type" string given to start. initData clears the cancel-pay flag, reads type
 * and builds index-aligned titles and fragments. It then attaches the adapter to the pager and tab
 * strip, loads counts and selects a tab, in that order. Every page, including the first, is a
 * MyOrderFragment whose second argument is 4. onNewIntent only re-selects a tab, and refreshData
 * reacts to event-bus codes.
 */
package com.cynevik.cell.business.order;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.entity.OrderNumResponseBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import app.business.BusinessUtils;
import app.annotation.PageTrack;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PageTrack
public class MyPreSellOrderActivity extends BaseActivity {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private String type;
    private String[] titles;
    /**
     * Entry i is page i and must line up with titles[i], because the inner adapter reads both by
     * position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * 加载订单数量
     */
    private void loadOrderCounts() {
        // Tab 2 gets the pre-sale not-paid count and tab 3 the pre-sale wait-ship count; tab 1
        // never gets a badge. A count of zero or less hides the badge, and empty data or failure
        // leaves the badges unchanged. Unlike MyOrderActivity, no badge margins are set.
        loadingHelper.getOrderCount(new BaseNetCallBack<OrderNumResponseBean>() {
            @Override
            public void onSuccess(OrderNumResponseBean bean) {
                if (bean.getPreSaleNotPayCount() > 0) {
                    tabLayout.showMsg(2, bean.getPreSaleNotPayCount());
                } else {
                    tabLayout.hideMsg(2);
                }
                if (bean.getPreSaleWaitShipCount() > 0) {
                    tabLayout.showMsg(3, bean.getPreSaleWaitShipCount());
                } else {
                    tabLayout.hideMsg(3);
                }
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError error) {

            }
        });
    }

    /**
     * 选择新的tab
     */
    private void selectTab() {
        // Tab indexes here refer to this screen's six-tab order: the deposit success goes to tab 2
        // and the balance success goes to tab 3. An unmatched type leaves the current tab
        // unchanged.
        if (type.equals("from_pre_sell_pay_deposit_success")) {
            //支付定金
            tabLayout.setCurrentTab(2);
        } else if (type.equals("from_pre_sell_pay_balance_success")) {
            //支付尾款
            tabLayout.setCurrentTab(3);
        } else if (type.equals("from_pre_sell_deposit_cancel_pay")) {
            //预售定金支付取消支付
            tabLayout.setCurrentTab(1);
        } else if (type.equals("from_pre_sell_balance_cancel_pay")) {
            //预售尾款支付取消支付
            tabLayout.setCurrentTab(2);
        } else if (type.equals("from_mine_new4")) {
            //新入口:全部
            tabLayout.setCurrentTab(0);
        }
    }

    /**
     * Stores type under the "type" extra, which initData and onNewIntent read back.
     */
    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, MyPreSellOrderActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private void initView() {
        tabLayout = findViewById(R.id.stl);
        viewPager = findViewById(R.id.vp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_pre_sell_order;
    }

    @Override
    public void initData() {
        //清空取消支付标识
        BusinessUtils.saveCancelPay(false);
        type = getString("type");
        initView();
        ImmersionBar.with(activity)
                .titleBar(titleBar)
                .statusBarDarkFont(true, 0.20f)
                .init();
        // Six titles for the six fragments below; adding a tab means adding to both at the same
        // index.
        titles = new String[]{"全部", "待付定金", "待付尾款", "待发货", "待收货", "待晒图"};
        // The first arguments run -1, 0, 10, 1, 2 and 4 across the tabs, and all of them pass 4 as
        // the second argument.
        fragments.add(MyOrderFragment.newInstance(-1, 4));
        fragments.add(MyOrderFragment.newInstance(0, 4));
        fragments.add(MyOrderFragment.newInstance(10, 4));
        fragments.add(MyOrderFragment.newInstance(1, 4));
        fragments.add(MyOrderFragment.newInstance(2, 4));
        fragments.add(MyOrderFragment.newInstance(4, 4));
        MyPreSellOrderPagerAdapter pagerAdapter = new MyPreSellOrderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With six pages, a limit of 6 keeps all other five pages alive after creation.
        viewPager.setOffscreenPageLimit(6);
        // The adapter must already be set, because the tab strip builds its tabs from it.
        tabLayout.setViewPager(viewPager);
        loadOrderCounts();
        selectTab();
    }

    public class MyPreSellOrderPagerAdapter extends FragmentPagerAdapter {

        public MyPreSellOrderPagerAdapter(FragmentManager fm) {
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

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //清空取消支付标识
        BusinessUtils.saveCancelPay(false);
        // Reuses the existing pages; only type and the selected tab change.
        type = intent.getStringExtra("type");
        selectTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessageBean msg) {
        // Codes 157 and 204 only reload counts, 186 closes the screen, 173 also returns to the
        // first tab, and any other code is ignored.
        if (msg.getCode() == 157) {
            loadOrderCounts();
        } else if (msg.getCode() == 186) {
            finish();
        } else if (msg.getCode() == 204) {
            loadOrderCounts();
        } else if (msg.getCode() == 173) {
            loadOrderCounts();
            tabLayout.setCurrentTab(0);
        }
    }
}
