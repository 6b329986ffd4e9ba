package com.cynevik.cell.business.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.mall.adapter.GoodsAdapter;
import com.cynevik.cell.business.mall.custom.CustomAttachPopup1;
import com.cynevik.cell.business.pop.SessionListActivity;
import com.cynevik.cell.entity.MallGoodsBean;
import com.cynevik.cell.entity.QIYuUserInfoBean;
import com.cynevik.cell.entity.StoreDetailBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.StaggeredGridLayoutSpacesItemDecoration2;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.business.BusinessUtils;
import app.event.EventBusUtil;
import app.login.LoginRequired;
import app.common.core.status.StatusLayoutHelper;
import app.common.core.status.StatusView;
import app.common.util.AppContext;
import app.common.util.AppInstallUtil;
import app.common.util.LogUtils;
import app.common.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺详情
 */
public class StoreDetailActivity extends BaseActivity implements StatusView {

    public static final String TAG = StoreDetailActivity.class.getSimpleName();

    //返回
    private ImageView backButton;

    //加号
    private ImageView moreButton;

    //客服
    private ImageView customerButton;

    //大图店铺图片
    private ImageView storeLogo;


    //店铺名字
    private TextView storeNameText;

    //官方认证
    private ImageView officialBadge;

    //标题布局
    private ConstraintLayout titleLayout;

    //店铺信息布局
    private ConstraintLayout storeInfoLayout;

    //搜索布局
    private LinearLayout searchLayout;

    private AppBarLayout appBarLayout;


    private SlidingTabLayout tabLayout;

    private RecyclerView goodsRecyclerView;

    private GoodsAdapter goodsAdapter;

    //店铺id
    private String shopId;

    //商品的排序：1综合、2销量、3价格低到高、4价格高到低、5新品，默认传1
    private String sortType = "1";


    private SmartRefreshLayout refreshLayout;


    //统合
    private TextView synthesizeTab;
    //销量
    private TextView saleTab;
    //新品
    private TextView newProductTab;
    //价格布局
    private LinearLayout priceLayout;
    //价格
    private TextView priceTab;
    //价格图标
    private ImageView priceIcon;


    public int pageNumber = 1;

    public int pageSize = 20;

    //接口传参
    private Map<String, String> requestParams;

    private StoreDetailBean storeDetail;

    //关注信息
    private TextView followInfoText;
    //关注
    private TextView followButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_detail;
    }

    private StatusLayout statusLayout;

    public static void startStoreDetail(Context context, String id) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The shop id comes from the "id" extra set by startStoreDetail and is used for both the
        // detail and goods requests.
        shopId = getString("id");
        initView();
        initListener();
        ImmersionBar.with(activity).titleBar(titleLayout).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
        buildRequestParams();
        loadGoods(false);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    StoreDetailBean getStoreDetail() {
        return storeDetail;
    }

    TextView getFollowButton() {
        return followButton;
    }

    TextView getFollowInfoText() {
        return followInfoText;
    }

    private void initView() {

        titleLayout = (ConstraintLayout) findViewById(R.id.title);
        backButton = (ImageView) findViewById(R.id.ivBack);
        moreButton = (ImageView) findViewById(R.id.ivMore);
        customerButton = (ImageView) findViewById(R.id.ivStoreCustomer);
        appBarLayout = findViewById(R.id.abl);
        storeLogo = (ImageView) findViewById(R.id.ivStore);
        storeNameText = (TextView) findViewById(R.id.tvName);
        officialBadge = (ImageView) findViewById(R.id.ivId);
        tabLayout = (SlidingTabLayout) findViewById(R.id.stl);
        goodsRecyclerView = (RecyclerView) findViewById(R.id.rv);
        searchLayout = (LinearLayout) findViewById(R.id.llSearch);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srl);

        synthesizeTab = (TextView) findViewById(R.id.tvSynthesize);
        saleTab = (TextView) findViewById(R.id.tvSale);
        newProductTab = (TextView) findViewById(R.id.tvNewProduct);

        priceLayout = (LinearLayout) findViewById(R.id.llPrice);
        priceTab = (TextView) findViewById(R.id.tvPrice);

        priceIcon = (ImageView) findViewById(R.id.ivPrice);
        storeInfoLayout = (ConstraintLayout) findViewById(R.id.clStore);
        followInfoText = (TextView) findViewById(R.id.tv);
        followButton = (TextView) findViewById(R.id.tvStatus);
        statusLayout = (StatusLayout) findViewById(R.id.statusLayout);

        refreshLayout.setEnableRefresh(false);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        goodsRecyclerView.addItemDecoration(new StaggeredGridLayoutSpacesItemDecoration2(activity, 5));
        goodsRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        goodsAdapter = new GoodsAdapter(R.layout.item_goods);
        goodsRecyclerView.setAdapter(goodsAdapter);
        // The position passed to the click listener indexes getData() directly.
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                //商品详情
                GoodsDetailActivity.launch(activity, goodsAdapter.getData().get(position).getGoodsId());
            }
        });

        // The header is inflated against the list's parent without being attached, so the adapter
        // owns it as the first row.
        View headerView = getLayoutInflater().inflate(R.layout.item_goods_header, (ViewGroup) goodsRecyclerView.getParent(), false);
        goodsAdapter.addHeaderView(headerView);

        // The listener is registered here and removed in onDestroy; passing false there
        // unregisters the same instance.
        Unicorn.addUnreadCountChangeListener(unreadListener, true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shop details are fetched on every resume, so follow state and counts changed on other
        // screens are shown again on return.
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        disposables.add(loadingHelper.getStoreDetail(params, new BaseNetCallBack<StoreDetailBean>() {
            @Override
            public void onSuccess(StoreDetailBean storeDetailBean) {

                storeDetail = storeDetailBean;
                BusinessUtils.loadRoundedImage(activity, BusinessUtils.toImageUrl(storeDetailBean.getShopLogo()), storeLogo);
                storeNameText.setText(storeDetailBean.getShopName());
                if (storeDetailBean.getOfficialOperated() == 1) {
                    officialBadge.setVisibility(View.VISIBLE);
                } else {
                    officialBadge.setVisibility(View.GONE);
                }

                followInfoText.setText(storeDetailBean.getGooodsCount() + "件商品 ｜ " + storeDetailBean.getFollowCount() + " 人关注");

                if (storeDetailBean.getFollowStatus() == 0) {
                    followButton.setText("关注");
                    followButton.setBackgroundResource(R.drawable.shape20dp);
                    followButton.setTextColor(ContextCompat.getColor(AppContext.get(), R.color.white));
                } else {
                    followButton.setText("已关注");
                    followButton.setBackgroundResource(R.drawable.shape20dp999);
                    followButton.setTextColor(ContextCompat.getColor(AppContext.get(), R.color.col_999999));
                }

            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError httpError) {
                ToastUtil.show(httpError.description);
            }
        }));
    }

    /**
     * Rebuilds the whole parameter map, so every change to pageNumber or sortType must be followed
     * by this call before loadGoods.
     */
    private void buildRequestParams() {
        requestParams = new HashMap<>();
        requestParams.put("current", "" + pageNumber);
        requestParams.put("size", "" + pageSize);
        requestParams.put("sort", sortType);
        requestParams.put("shopId", shopId);
    }

    private void loadGoods(boolean isLoadMore) {
        loadingHelper.getGoodsList(requestParams, new BaseNetCallBack<List<MallGoodsBean>>() {
            @Override
            public void onSuccess(List<MallGoodsBean> data) {
                // Both the refresh and load-more indicators are closed on every result, so
                // whichever gesture started the request stops spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showContent();
                if (isLoadMore) {
                    // Appended pages are added even when empty; nothing here stops further
                    // load-more once the last page is reached.
                    goodsAdapter.addData(data);
                } else {
                    // A first-page load clears the list before showing new data, so an empty
                    // result leaves no stale items behind the empty state.
                    goodsAdapter.setList(null);
                    if (data == null || data.size() == 0) {
                        showEmpty();
                    } else {
                        goodsAdapter.setList(data);
                    }
                }
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError httpError) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only a first-page failure with nothing on screen swaps in the error view;
                // otherwise the current list stays and a toast is shown.
                if (!isLoadMore) {
                    if (goodsAdapter.getData().size() == 0) {
                        showError(new StatusLayout.StatusRetryListener() {
                            @Override
                            public void onRetry(StatusLayout layout) {
                                showContent();
                                // Retry starts again from page one with the current sort.
                                pageNumber = 1;
                                buildRequestParams();
                                loadGoods(false);
                            }
                        });
                    } else {
                        ToastUtil.show(httpError.description);
                    }
                } else {
                    ToastUtil.show(httpError.description);
                }

            }


        });

    }


    /**
     * 点击监听
     */
    private void initListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                LogUtils.logDebug(TAG, verticalOffset + "offset");
                // Past halfway collapsed, the icons switch to the dark set and the search bar gets
                // a fill whose alpha grows with the scroll.
                if (verticalOffset < -(totalScrollRange / 2)) {
                    backButton.setImageResource(R.drawable.back_black);
                    moreButton.setImageResource(R.drawable.store_more1);
                    customerButton.setImageResource(R.drawable.store_customer1);

                    searchLayout.setBackgroundResource(R.drawable.shape18dp5);
                    // Alpha scales the offset onto 0..255: with a total range of 400 and an offset
                    // of -300 it is 255/400*300, about 191.
                    int darken = (int) Math.abs(((255f / totalScrollRange) * verticalOffset));

                    // The cast holds only while shape18dp5 inflates to a GradientDrawable;
                    // setBackgroundResource on the line above must stay first so the fill is
                    // applied to the new background.
                    GradientDrawable drawable = (GradientDrawable) searchLayout.getBackground();
                    drawable.setColor(Color.argb(darken, 246, 246, 250));

                } else {
                    backButton.setImageResource(R.drawable.back_white1);
                    moreButton.setImageResource(R.drawable.store_more);
                    customerButton.setImageResource(R.drawable.store_customer);
                    searchLayout.setBackgroundResource(R.drawable.shape18dp4);
                }

                // The title bar fades in over the whole collapse, from 0 when expanded to 255 when
                // fully collapsed, whichever branch ran above.
                int darken = (int) Math.abs(((255f / totalScrollRange) * verticalOffset));
                titleLayout.setBackgroundColor(Color.argb(darken, 255, 255, 255));

            }
        });


        synthesizeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSortColors();
                synthesizeTab.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                pageNumber = 1;
                sortType = "1";
                buildRequestParams();
                loadGoods(false);
            }
        });

        saleTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSortColors();
                saleTab.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                pageNumber = 1;
                sortType = "2";
                buildRequestParams();
                loadGoods(false);
            }
        });

        newProductTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSortColors();
                newProductTab.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                pageNumber = 1;
                sortType = "5";
                buildRequestParams();
                loadGoods(false);
            }
        });

        priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Price sorting keeps its state in the view: the text colour says whether price is
                // the active sort, and the arrow image says which direction.
                if (priceTab.getCurrentTextColor() != ContextCompat.getColor(activity, R.color.color_333333)) {
                    resetSortColors();
                    priceTab.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                    //第一次点击
                    priceIcon.setImageResource(R.drawable.price_screen3);
                    LogUtils.logDebug(TAG, "价格从低到高");
                    pageNumber = 1;
                    sortType = "3";
                    buildRequestParams();
                    loadGoods(false);
                } else {
                    // Direction is read by comparing the arrow's constant state with
                    // price_screen3; a match means ascending is shown, so the next tap switches to
                    // descending.
                    if (priceIcon.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(activity, R.drawable.price_screen3).getConstantState())) {
                        priceIcon.setImageResource(R.drawable.price_screen2);
                        LogUtils.logDebug(TAG, "价格从高到低");
                        pageNumber = 1;
                        sortType = "4";
                        buildRequestParams();
                        loadGoods(false);
                    } else {
                        priceIcon.setImageResource(R.drawable.price_screen3);
                        LogUtils.logDebug(TAG, "价格从低到搞");
                        pageNumber = 1;
                        sortType = "3";
                        buildRequestParams();
                        loadGoods(false);
                    }
                }

            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets the unread count as it is at the moment of the tap; later changes
                // do not reach a menu that is already open.
                CustomAttachPopup1 customAttachPopup = new CustomAttachPopup1(activity, unreadCount);
                customAttachPopup.setClickListener(new CustomAttachPopup1.OnMenuClickListener() {
                    @Override
                    public void onMenuClick(int type) {
                        switch (type) {
                            case 1:
                                LogUtils.logDebug(TAG, "消息");
                                toSessionList();
                                break;
                            case 2:
                                LogUtils.logDebug(TAG, "分享");

                                BusinessUtils.showShareSheet(activity, new BusinessUtils.ShareCallback() {
                                    @Override
                                    public void onShare(SHARE_MEDIA shareMedia) {

                                        switch (shareMedia) {
                                            case WEIXIN:
                                            case WEIXIN_CIRCLE:
                                                // A missing client ends the share here with a toast,
                                                // and no share action is started.
                                                if (!AppInstallUtil.isWeChatInstalled(activity)) {
                                                    ToastUtil.show("您还没有安装微信客户端哦");
                                                    return;
                                                }
                                                break;
                                            case QQ:
                                                if (!AppInstallUtil.isQqInstalled(activity)) {
                                                    ToastUtil.show("您还没有安装QQ客户端哦");
                                                    return;
                                                }
                                                break;
                                            case SINA:
                                                break;
                                        }


                                        // 设置跳转链接
                                        UMWeb web = new UMWeb("https://shop.example/share/#/shopInfos?id=" + storeDetail.getId());

                                        web.setTitle(storeDetail.getShopName());//标题
                                        web.setThumb(new UMImage(activity, BusinessUtils.firstImageUrl(storeDetail.getShopLogo())));  //缩略图
                                        web.setDescription(BusinessUtils.getShareText());//描述
                                        new ShareAction(activity)
                                                .withMedia(web)
                                                .setPlatform(shareMedia)
                                                .setCallback(shareListener)
                                                .share();

                                    }
                                });

                                break;
                            case 3:
                                LogUtils.logDebug(TAG, "店铺信息");
                                StoreDetailDetailActivity.start(activity, GsonUtil.toJson(storeDetail));
                                break;
                            case 4:
                                // Posts two events with codes 186 and 161, then closes this
                                // screen.
                                EventBusUtil.post(new EventMessageBean(186, ""));
                                EventBusUtil.post(new EventMessageBean(161, ""));
                                finish();
                                break;

                        }
                    }
                });
                // Shows the menu as a popup attached to the more button.
                new XPopup.Builder(activity)
                        .isDestroyOnDismiss(true)
                        .atView(v)
                        .isViewMode(true)
                        .hasShadowBg(false)
                        .asCustom(customAttachPopup)
                        .show();
            }
        });
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search is scoped to this shop through storeDetail's id, so it also needs the
                // detail response first.
                SearchGoodsActivity.start(activity, "from_store_search", storeDetail.getId());
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toFollow();
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Pull-to-refresh resets to page one and keeps the selected sort.
                pageNumber = 1;
                buildRequestParams();
                loadGoods(false);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The page number is advanced before the parameters are rebuilt, since
                // requestParams holds a snapshot of pageNumber and is not read live.
                pageNumber++;
                buildRequestParams();
                loadGoods(true);
            }
        });

        customerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tokefu();
            }
        });


    }

    /**
     * Greys out every sort label and resets the price arrow to its neutral image before one tab is
     * highlighted.
     */
    private void resetSortColors() {
        synthesizeTab.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        saleTab.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        newProductTab.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        priceTab.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        priceIcon.setImageResource(R.drawable.price_screen1);
    }


    @LoginRequired
    private void toFollow() {
            Map<String, String> stringMap = new HashMap<>();
            // Following toggles the current state, and FollowToggleCallback flips the local state
            // and count only after the request succeeds.
            stringMap.put("shopId", storeDetail.getId());
            loadingHelper.removeDraft(stringMap, new FollowToggleCallback(this));
    }

    @LoginRequired
    private void toSessionList() {
        SessionListActivity.start(activity);
    }

    @Override
    public void showStatus(int status) {
        StatusLayoutHelper.showStatus(this, status);
    }

    @Override
    public void showLoading() {
        StatusLayoutHelper.showLoading(this);
    }

    @Override
    public void showError(StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showError(this, listener);
    }

    @Override
    public void showErrorWithIcon(int icon, int message, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showErrorWithIcon(this, icon, message, listener);
    }

    @Override
    public void showContent() {
        StatusLayoutHelper.showContent(this);
    }

    @Override
    public void showEmpty() {
        StatusLayoutHelper.showEmpty(this);
    }

    @Override
    public void showErrorWithRetry(Drawable icon, CharSequence message, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showErrorWithRetry(this, icon, message, listener);
    }


    @LoginRequired
    private void tokefu() {
        BusinessUtils.setupImCustomization();
        YSFUserInfo userInfo = new YSFUserInfo();
        // Customer service gets the user's id plus the name, phone and avatar, passed as a JSON
        // list of key/value entries in data.
        String accid = BusinessUtils.getUserInfo().getIcellId();
        userInfo.userId = accid;
        List<QIYuUserInfoBean> list = new ArrayList<>();
        QIYuUserInfoBean qiYuUserInfoBean = new QIYuUserInfoBean();
        qiYuUserInfoBean.setKey("real_name");
        qiYuUserInfoBean.setValue(BusinessUtils.getUserInfo().getNickname());
        QIYuUserInfoBean qiYuUserInfoBean1 = new QIYuUserInfoBean();
        qiYuUserInfoBean1.setKey("mobile_phone");
        qiYuUserInfoBean1.setValue(BusinessUtils.getUserInfo().getPhone());
        QIYuUserInfoBean qiYuUserInfoBean2 = new QIYuUserInfoBean();
        qiYuUserInfoBean2.setKey("avatar");
        qiYuUserInfoBean2.setValue(BusinessUtils.toImageUrl(BusinessUtils.getUserInfo().getHeadPortrait()));

        list.add(qiYuUserInfoBean);
        list.add(qiYuUserInfoBean1);
        list.add(qiYuUserInfoBean2);
        String data = GsonUtil.toJson(list);
        YSFUserInfo ysfUserInfo = userInfo;
        ysfUserInfo.data = data;

        // 设置用户信息，成功后打开客服会话
        Unicorn.setUserInfo(userInfo, new ServiceOpenCallback(this));
    }


    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {


        }

        /**
         * @descrption 分享成功
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.logDebug(StoreDetailActivity.class.getSimpleName(), "onError" + t.toString());
        }

        /**
         * @descrption 分享取消
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            switch (platform) {
                case SINA:
                    break;
                case QQ:
                    break;
                case WEIXIN:
                    break;
                case WEIXIN_CIRCLE:
                    break;
            }
        }
    };
    private int unreadCount = 0;

    private UnreadCountChangeListener unreadListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            unreadCount = count;
        }
    };

    @Override
    public void onDestroy() {
        Unicorn.addUnreadCountChangeListener(unreadListener, false);
        super.onDestroy();
    }

}
