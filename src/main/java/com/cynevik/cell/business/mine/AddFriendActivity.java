package com.cynevik.cell.business.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.search.adapter.SearchUserAdapter;
import com.cynevik.cell.entity.ListRequestBean;
import com.cynevik.cell.entity.UseResponseBean;
import com.cynevik.cell.entity.UserRequestBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.ClearEditText;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.common.core.status.StatusView;
import app.common.core.status.StatusLayoutHelper;
import app.permission.PermissionRequester;
import app.common.util.PermissionUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;
import app.business.BusinessUtils;

import java.util.List;

/**
 * Add-friend screen. An empty keyword shows contact and recommended users; a keyword switches to
 * user search. Both modes share pageNum and pageSize, and the refresh layout swaps between them.
 */
public class AddFriendActivity extends BaseActivity implements StatusView {

    /**
     * pageNum starts at 1 and is set back to 1 by every refresh and every change back to contact
     * mode.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private boolean recommendMode = true;
    private String keyword = "";

    private SearchUserAdapter adapter;
    private ClearEditText searchInput;
    private ConstraintLayout addressListLayout;
    private View divider;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private StatusLayout statusLayout;
    private LinearLayout searchLayout;
    private TextView lineText;
    private TextView recommendText;

    public static void start(Activity from) {
        Intent intent = new Intent(from, AddFriendActivity.class);
        from.startActivity(intent);
    }

    private void initView() {
        searchInput = findViewById(R.id.etSearchInput);
        addressListLayout = findViewById(R.id.clAddressList);
        divider = findViewById(R.id.view);
        recyclerView = findViewById(R.id.rv);
        refreshLayout = findViewById(R.id.srl);
        statusLayout = findViewById(R.id.statusLayout);
        searchLayout = findViewById(R.id.ll);
        lineText = findViewById(R.id.tvLine);
        recommendText = findViewById(R.id.tvRecommend);
    }

    @Override
    public void initData() {
        initView();
        // Load-more is off at start and is turned back on only by a non-recommended search result.
        refreshLayout.setEnableLoadMore(false);
        initAdapter();
        initListener();
        //通讯录朋友默认查询第一页
        showLoading();
        // Shows the first page of contacts with the loading state already showing; onSuccess hides
        // it.
        loadContacts(false);
    }

    private void initListener() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
                // Only a cleared or blank box triggers a reload here. Typing text alone starts no
                // search; that waits for the IME search action.
                if (StringUtils.isTrimmedEmpty(s.toString())) {
                    refreshLayout.setEnableLoadMore(false);
                    searchLayout.setVisibility(View.GONE);
                    lineText.setVisibility(View.GONE);
                    pageNum = 1;
                    recommendMode = true;
                    adapter.setRecommendUser(recommendMode);
                    loadContacts(false);
                    KeyboardUtils.hideSoftInput(activity);
                }
            }
        });
        // Empty text only shows a toast. Whitespace-only text passes this check and starts a
        // search, unlike the trimmed check on other paths.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            boolean handle = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (StringUtils.isEmpty(searchInput.getText().toString())) {
                    ToastUtil.showToast("搜索内容不能是空");
                } else {
                    searchUsers(searchInput.getText().toString(), false);
                    KeyboardUtils.hideSoftInput(activity);
                }
                handle = true;
            }
            return handle;
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 in whichever mode the current keyword selects.
                pageNum = 1;
                if (StringUtils.isTrimmedEmpty(keyword)) {
                    loadContacts(false);
                } else {
                    searchUsers(keyword, false);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum goes up before the request. A failed request does not roll it back.
                pageNum++;
                if (StringUtils.isTrimmedEmpty(keyword)) {
                    loadContacts(true);
                } else {
                    searchUsers(keyword, true);
                }
            }
        });
        // Item taps open the user's profile, marked as coming from this screen.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                UseResponseBean.UserCommonVOListBean dataBean = (UseResponseBean.UserCommonVOListBean) adapter.getData().get(position);
                //跳转个人中心
                PersonalInfoActivity.launch(activity, "" + dataBean.getId(), "from_add_friend");
            }
        });
        // Child clicks are enabled for tvSearchStatus, the follow button handled below.
        adapter.addChildClickViewIds(R.id.tvSearchStatus);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                UseResponseBean.UserCommonVOListBean dataBean = (UseResponseBean.UserCommonVOListBean) adapter.getData().get(position);
                BusinessUtils.followUser(dataBean.getId(), dataBean.getFollowStatus(), new BusinessUtils.FollowCallback() {
                    @Override
                    public void onFollowChanged(int status) {
                        //状态变化 通知刷新
                        dataBean.setFollowStatus(status);
                        // Passing the status as the payload refreshes only that row, using the
                        // position captured at click time.
                        adapter.notifyItemChanged(position, status);
                    }
                });
            }
        });
        addressListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestContactPermission();
            }
        });
    }

    private void initAdapter() {
        adapter = new SearchUserAdapter(R.layout.item_search_about_user, recommendMode, "from_add_friend");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    //region 搜索联系人 搜索用户
    private void loadContacts(boolean loadMore) {
        addressListLayout.setVisibility(View.VISIBLE);
        recommendText.setVisibility(View.VISIBLE);
        ListRequestBean bean = new ListRequestBean();
        bean.setCurrent(pageNum);
        bean.setSize(pageSize);
        // onEmptyData and onFailure are empty. On those paths the loading state and the refresh or
        // load-more spinners are not cleared.
        loadingHelper.getUserCommonList(bean, new BaseNetCallBack<List<UseResponseBean.UserCommonVOListBean>>() {
            @Override
            public void onSuccess(List<UseResponseBean.UserCommonVOListBean> data) {
                hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (loadMore) {
                    // An empty load-more page marks the list as having no more data. An empty
                    // first page shows the empty status and leaves old rows in the adapter.
                    if (data == null || data.size() == 0) {
                        refreshLayout.setNoMoreData(true);
                    } else {
                        adapter.addData(data);
                    }
                } else {
                    if (data == null || data.size() == 0) {
                        showEmptyStatus();
                    } else {
                        adapter.setList(data);
                    }
                }
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError e) {

            }
        });
    }

    /**
     * content also becomes the keyword, so later refresh and load-more calls repeat this search.
     */
    private void searchUsers(String content, boolean loadMore) {
        addressListLayout.setVisibility(View.GONE);
        recommendText.setVisibility(View.GONE);
        keyword = content;
        UserRequestBean bean = new UserRequestBean();
        bean.setKeyword(content);
        bean.setCurrent(pageNum);
        bean.setSize(pageSize);
        bean.setOrderType(1);
        loadingHelper.getUserDetail(bean, new BaseNetCallBack<UseResponseBean>() {
            @Override
            public void onSuccess(UseResponseBean data) {
                //返回的数据是推荐的用户
                if (data.isRecommendUser()) {
                    //推荐用户时不能上拉加载
                    refreshLayout.setEnableLoadMore(false);
                    searchLayout.setVisibility(View.VISIBLE);
                    lineText.setVisibility(View.GONE);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    // Clears any earlier no-more-data flag so a new real search can page again.
                    refreshLayout.setNoMoreData(false);
                    searchLayout.setVisibility(View.GONE);
                    lineText.setVisibility(View.VISIBLE);
                }
                hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                recommendMode = data.isRecommendUser();
                adapter.setRecommendUser(recommendMode);
                if (loadMore) {
                    if (data.getUserCommonVOList() == null || data.getUserCommonVOList().size() == 0) {
                        refreshLayout.setNoMoreData(true);
                    } else {
                        adapter.addData(data.getUserCommonVOList());
                    }
                } else {
                    if (data.getUserCommonVOList() == null || data.getUserCommonVOList().size() == 0) {
                        showEmptyStatus();
                    } else {
                        //重置数组
                        adapter.setList(null);
                        adapter.setList(data.getUserCommonVOList());
                    }
                }
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError e) {

            }
        });
    }
    //endregion

    //region 通讯录权限相关

    /**
     * 是否正在等待权限返回
     */
    private boolean waitingPermissionReturn;

    public void requestContactPermission() {
        PermissionRequester.request(this, new String[]{Manifest.permission.READ_CONTACTS},
                this::onContactPermissionResult
        );
    }

    /**
     * A denial shows the dialog that points to app settings. A grant opens the contact list.
     */
    private void onContactPermissionResult(Boolean isSuccessful) {
        if (!isSuccessful) {
            showPermissionDialog(false, false);
        } else {
            //跳转到通讯录
            AddressListActivity.start(activity);
        }
    }

    /**
     * 权限对话框
     */
    public void showPermissionDialog(boolean isClickOutSideDismiss, boolean isClickBackDismiss) {
        // Confirming opens the system app settings and sets the flag, so onResume checks the
        // permission again when the user returns.
        new XPopup.Builder(activity)
                .asConfirm("发现通讯录朋友", "进入系统设置，将「通讯录」设置为开启，看看" +
                        "哪些朋友" + "在使用细胞。", getString(R.string.cancel),
                        getString(R.string.permission_dialog_right_btn_text), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                PermissionChecker.launchAppDetailsSettings(activity);
                                waitingPermissionReturn = true;
                            }
                        }, null, false, R.layout.unbind_popup).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog shows again only if the user came back without granting contacts. The flag is
        // cleared either way, so there is a single recheck per visit to settings.
        if (waitingPermissionReturn) {
            if (!PermissionUtils.hasPermission(this, Manifest.permission.READ_CONTACTS)) {
                //拒绝
                showPermissionDialog(false, false);
            }
            waitingPermissionReturn = false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_firend;
    }

    //endregion

    //region 状态变化
    @Override
    public void showIconStatus(int resId) {
        StatusLayoutHelper.showIconStatus(this, resId);
    }

    @Override
    public void hideLoading() {
        StatusLayoutHelper.hideLoading(this);
    }

    @Override
    public void showCustomStatus(final int iconResId, final int emptyTipResId, StatusLayout.StatusRetryListener listen) {
        StatusLayoutHelper.showCustomStatus(this, iconResId, emptyTipResId, listen);
    }

    @Override
    public void showLoading() {
        StatusLayoutHelper.showLoading(this);
    }

    @Override
    public void setStatusRetryListener(StatusLayout.StatusRetryListener listen) {
        StatusLayoutHelper.setStatusRetryListener(this, listen);
    }

    @Override
    public void showEmptyStatus() {
        StatusLayoutHelper.showEmptyStatus(this);
    }

    @Override
    public void showStatusWithDrawable(Drawable icon, CharSequence emptyTip, StatusLayout.StatusRetryListener listen) {
        StatusLayoutHelper.showStatusWithDrawable(this, icon, emptyTip, listen);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
    //endregion
}
