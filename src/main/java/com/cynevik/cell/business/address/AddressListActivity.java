package com.cynevik.cell.business.address;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.address.adapter.AddressListAdapter;
import com.cynevik.cell.entity.AddressListBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.divider.BaseDecoration;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.common.core.status.StatusLayoutHelper;
import app.common.core.status.StatusView;
import app.common.util.AppContext;
import app.common.util.ClickThrottle;
import app.common.util.DensityUtils;
import com.hjq.bar.OnTitleBarListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.network.api.ApiClient;

/**
 * Paged list of saved addresses. TYPE_SELECT returns the tapped entry to the caller, and the other
 * mode opens the editor. The list reloads whenever a local "addressListRefresh" broadcast arrives.
 */
public class AddressListActivity extends BaseActivity implements StatusView {

    private LocalBroadcastManager broadcastManager;
    private IntentFilter refreshFilter;
    private AddressListRefreshReceiver refreshReceiver;
    private TextView addButton;
    private RecyclerView addressRecyclerView;
    private StatusLayout statusLayout;
    private SmartRefreshLayout refreshLayout;
    private AddressListAdapter addressAdapter;
    private List<AddressListBean> addressList;
    private int page = 1;
    private int pageSize = 20;
    private boolean disallowTouch = false;
    public String addType;
    public static final String TYPE_ADD = "1";
    public static final String TYPE_SELECT = "2";

    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra("params_address_list", type);
        activity.startActivity(intent);
    }

    /**
     * start activity
     *
     * @param activity
     */
    public static void startForResult(Activity activity, String type, int resultCode) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra("params_address_list", type);
        activity.startActivityForResult(intent, resultCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initData() {
        addType = getIntent().getStringExtra("params_address_list");
        bindViews();
        initRecyclerView();
        initListener();
        this.registerRefreshReceiver();
        showLoadingLayout();
        loadAddressList(false);
    }

    private void bindViews() {
        TitleBar titleBar = findViewById(R.id.titleBar);
        statusLayout = findViewById(R.id.statusLayout);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                if (addType.equals(TYPE_SELECT)) {
                    // In select mode, leaving without a choice still returns RESULT_OK, but with a
                    // null address. The caller has to check for null.
                    setResultAndFinish(null);
                } else {
                    finish();
                }
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        addressRecyclerView = findViewById(R.id.rvAddressList);
        addButton = findViewById(R.id.tvAddressAdd);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void showLoadingView(int offset) {
        StatusLayoutHelper.showLoadingView(this, offset);
    }

    @Override
    public void showLoadingLayout() {
        StatusLayoutHelper.showLoadingLayout(this);
    }

    @Override
    public void showErrorLayout(StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showErrorLayout(this, listener);
    }

    @Override
    public void showStatusLayout(int iconID, int stringID, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showStatusLayout(this, iconID, stringID, listener);
    }

    @Override
    public void showEmptyLayout() {
        StatusLayoutHelper.showEmptyLayout(this);
    }

    @Override
    public void showCustomLayout(Drawable drawable, CharSequence message, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showCustomLayout(this, drawable, message, listener);
    }

    @Override
    public void dismissLoading() {
        StatusLayoutHelper.dismissLoading(this);
    }

    private void initListener() {
        // Pull-to-refresh goes back to page 1 and replaces the data. Load-more moves the page
        // forward and appends. The page counter is advanced before the request and is not rolled
        // back if the request fails.
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                page = 1;
                loadAddressList(false);
            }

            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                page++;
                loadAddressList(true);
            }
        });
        addressAdapter.setOnItemClickListener((BaseQuickAdapter, view, position) -> onItemClick(BaseQuickAdapter, view, position));
        //增加条目点击事件
        // 添加子View点击事件
        addressAdapter.addChildClickViewIds(R.id.ivEdit);
        addressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read before the throttle check, so a stale position still throws
                // even when the tap is about to be ignored.
                AddressListBean addressListBean = addressAdapter.getData().get(position);
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (view.getId() == R.id.ivEdit) { //编辑按钮
                    EditAddressActivity.start(activity, GsonUtil.toJson(addressListBean));
                }
            }
        });
        //添加事件
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddAddressActivity.start(activity, AddAddressActivity.TYPE_ADD);
            }
        });
    }

    private void onItemClick(BaseQuickAdapter BaseQuickAdapter, View view, int position) {
        AddressListBean addressListBean = addressAdapter.getData().get(position);
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // In select mode a tap returns the address instead of opening it for editing.
        if (addType.equals(TYPE_SELECT)) {
            setResultAndFinish(addressListBean);
        } else {
            EditAddressActivity.start(activity, GsonUtil.toJson(addressListBean));
        }
    }

    private void initRecyclerView() {
        addressList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        addressRecyclerView.setLayoutManager(manager);
        addressRecyclerView.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(AppContext.get(), R.color.color_EEEEEE), DensityUtils.dp2px(this, 0.5f)));
        addressAdapter = new AddressListAdapter(R.layout.item_my_address_list, addressList);
        addressAdapter.setHasStableIds(true);
        addressAdapter.setAnimationEnable(false);
        addressRecyclerView.setAdapter(addressAdapter);
        addressRecyclerView.setOnTouchListener(this::onTouch);
    }

    /**
     * Returning true swallows touches on the list. With disallowTouch false, touch events pass
     * through as normal.
     */
    private boolean onTouch(View view, MotionEvent motionEvent) {
        return disallowTouch;
    }

    /**
     * Any save made in AddAddressActivity under TYPE_ADD sends this action, so the first page is
     * reloaded without a result round-trip.
     */
    private void registerRefreshReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        refreshFilter = new IntentFilter();
        refreshFilter.addAction("addressListRefresh");
        refreshReceiver = new AddressListRefreshReceiver();
        broadcastManager.registerReceiver(refreshReceiver, refreshFilter);
    }

    private void loadAddressList(boolean isLoadMore) {
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("size", pageSize);
        new ApiClient().getAddressesByParams(map, new BaseNetCallBack<List<AddressListBean>>() {
            @Override
            public void onSuccess(List<AddressListBean> data) {
                dismissLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A load-more that returns nothing marks the footer as having no more data. A
                // failed load-more leaves the current items in place with no error screen.
                if (isLoadMore) {
                    if (data == null || data.size() == 0) {
                        refreshLayout.setNoMoreData(true);
                    } else {
                        addressAdapter.addData(data);
                    }
                } else {
                    // The list is cleared before it is repopulated, so an empty first page leaves
                    // no leftover rows behind the empty layout.
                    addressAdapter.setList(null);
                    if (data == null || data.size() == 0) {
                        showEmptyLayout();
                    } else {
                        addressAdapter.setList(data);
                    }
                }

            }

            @Override
            public void onFailure(HttpError error) {
                if (isLoadMore == false) {
                    showErrorLayout(new StatusLayout.StatusRetryListener() {
                        @Override
                        public void onRetry(StatusLayout statusLayout) {
                            showLoadingLayout();
                            loadAddressList(false);
                        }
                    });
                }

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    private void setResultAndFinish(AddressListBean addressListBean) {
        Intent intent = new Intent();
        intent.putExtra("params_address_intent_key", addressListBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (addType.equals(TYPE_SELECT)) {
            setResultAndFinish(null);
        } else {
            finish();
        }
    }

    public class AddressListRefreshReceiver extends BroadcastReceiver {
        /**
         * This always reloads from the current page value rather than resetting it to 1.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            loadAddressList(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver registered in initData is removed here so a destroyed activity is not
        // called back. This assumes initData ran, or broadcastManager would be null.
        broadcastManager.unregisterReceiver(refreshReceiver);
    }
}
