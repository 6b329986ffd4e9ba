/*
 * Shows the user's orders as five tabbed pages, puts count badges on three of the tabs and opens a
 * tab chosen by the "type" string passed to start. initData clears the cancel-pay flag, reads type
 * and binds the views. It then builds the titles and fragments in matching order, hooks the
 * adapter to the pager and the tab strip, and only then fetches counts and selects a tab, since
 * both of those touch tabLayout. onNewIntent keeps the existing pages and only re-selects a tab.
 * refreshData handles event-bus codes by reloading counts, jumping to the first tab or closing the
 * screen.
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
import com.hjq.bar.TitleBar;

import app.business.BusinessUtils;
import app.annotation.PageTrack;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PageTrack
public class MyOrderActivity extends BaseActivity {
    private TitleBar titleBar;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private String type;
    private String[] titles;
    /**
     * Entry i is page i and pairs with titles[i]; the inner adapter reads this list directly, so
     * its order defines the tab order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * 加载订单数量
     */
    private void loadOrderCounts() {
        // The counts arrive later through the callback; badge indexes are tab positions 1 to 3. A
        // count of zero or less hides the badge so an earlier number does not linger after a
        // refresh, while empty data or failure leaves the badges as they were.
        loadingHelper.getOrderCount(new BaseNetCallBack<OrderNumResponseBean>() {
            @Override
            public void onSuccess(OrderNumResponseBean bean) {
                if (bean.getNotPayCount() > 0) {
                    tabLayout.showMsg(1, bean.getNotPayCount());
                } else {
                    tabLayout.hideMsg(1);
                }
                if (bean.getWaitShipCount() > 0) {
                    tabLayout.showMsg(2, bean.getWaitShipCount());
                } else {
                    tabLayout.hideMsg(2);
                }
                if (bean.getShippedCount() > 0) {
                    tabLayout.showMsg(3, bean.getShippedCount());

                } else {
                    tabLayout.hideMsg(3);
                }
                // Margins are applied to all three badge positions on every success, whether the
                // badge was just shown or hidden.
                tabLayout.setMsgMargin(1, -4, 6);
                tabLayout.setMsgMargin(2, -4, 6);
                tabLayout.setMsgMargin(3, -4, 6);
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
        // A type matching no branch changes nothing, so on first creation the pager stays on its
        // first tab.
        if (type.equals("from_pre_sell_pay_deposit_success")) {
            //预售支付定金成功
            tabLayout.setCurrentTab(1);
        } else if (type.equals("from_pre_sell_pay_balance_success")) {
            //预售支付尾款成功
            tabLayout.setCurrentTab(2);
        } else if (type.equals("from_pay_type_cancel_pay")) {
            //去支付界面取消支付
            tabLayout.setCurrentTab(1);
        } else if (type.equals("from_weixin_pay_cancel_pay")) {
            //微信支付取消支付
            tabLayout.setCurrentTab(1);
        } else if (type.equals("from_draw_confirm_order")) {
            tabLayout.setCurrentTab(1);
        } else if (type.equals("from_draw_pay_success")) {
            tabLayout.setCurrentTab(2);
        } else if (type.equals("from_common_pay_success")) {
            //普通订单普通支付成功
            tabLayout.setCurrentTab(2);
        } else if (type.equals("from_pick_up_goods_pay_success")) {
            //提货订单支付成功
            tabLayout.setCurrentTab(2);
        } else if (type.equals("from_mine_new1")) {
            //新入口:待付款
            tabLayout.setCurrentTab(1);
        } else if (type.equals("from_mine_new2")) {
            //新入口:待发货
            tabLayout.setCurrentTab(2);
        } else if (type.equals("from_mine_new3")) {
            //新入口:待收货
            tabLayout.setCurrentTab(3);
        }
    }

    /**
     * The value is stored under the "type" extra, which initData and onNewIntent read back to pick
     * the tab.
     */
    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, MyOrderActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private void initView() {
        tabLayout = findViewById(R.id.stl);
        viewPager = findViewById(R.id.vp);
        titleBar = findViewById(R.id.titleBar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_buy;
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
        // Titles must stay index-aligned with the five fragments added below, because the adapter
        // looks up both by the same position.
        titles = new String[]{"全部", getString(R.string.pending_payment), getString(R.string.to_be_delivered),
                "待收货", "待晒图"};
        // The first page uses its own fragment class; the other four share MyOrderFragment with
        // first arguments 0, 1, 2 and 4 and a second argument of 1.
        fragments.add(MyOrderFragmentAll.newInstance(-1));
        fragments.add(MyOrderFragment.newInstance(0, 1));
        fragments.add(MyOrderFragment.newInstance(1, 1));
        fragments.add(MyOrderFragment.newInstance(2, 1));
        fragments.add(MyOrderFragment.newInstance(4, 1));
        MyOrderPagerAdapter pagerAdapter = new MyOrderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 6 is more than the four other pages, so every page is kept alive once created
        // instead of being destroyed when swiped away.
        viewPager.setOffscreenPageLimit(6);
        // The tab strip takes its tabs from the pager's adapter, so the adapter must be set first.
        tabLayout.setViewPager(viewPager);
        loadOrderCounts();
        // Runs last so the tabs it selects already exist.
        selectTab();
    }

    public class MyOrderPagerAdapter extends FragmentPagerAdapter {

        public MyOrderPagerAdapter(FragmentManager fm) {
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
        // Only type is replaced; the pages and badges built in initData are reused.
        type = intent.getStringExtra("type");
        selectTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessageBean msg) {
        // Code 173 reloads counts and returns to the first tab; 157 and 204 only reload counts;
        // 186 closes the screen; other codes are ignored.
        if (msg.getCode() == 173) {
            loadOrderCounts();
            tabLayout.setCurrentTab(0);
        } else if (msg.getCode() == 157) {
            loadOrderCounts();
        } else if (msg.getCode() == 186) {
            finish();
        } else if (msg.getCode() == 204) {
            loadOrderCounts();
        }
    }
}
