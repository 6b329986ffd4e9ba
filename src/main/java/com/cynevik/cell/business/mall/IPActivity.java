package com.cynevik.cell.business.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.mall.adapter.GoodsAdapter;
import com.cynevik.cell.business.mall.custom.RightDrawerPopupView2;
import com.cynevik.cell.entity.GoodsScreenBean;
import com.cynevik.cell.entity.IpInfoRequestBean;
import com.cynevik.cell.entity.IpInfoResponseBean;
import com.cynevik.cell.entity.MallGoodsBean;
import com.cynevik.cell.entity.ScreenAttributeBean;
import com.cynevik.cell.entity.ScreenSpecBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.StaggeredGridLayoutSpacesItemDecoration2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.common.core.status.StatusLayoutHelper;
import app.common.core.status.StatusView;
import app.login.LoginRequired;
import app.business.BusinessUtils;
import app.image.ImageLoader;
import app.common.util.AppContext;
import app.common.util.AppInstallUtil;
import app.common.util.DensityUtils;
import app.common.util.DurationUtils;
import app.common.util.LogUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class IPActivity extends BaseActivity implements StatusView {

    public static final String TAG = IPActivity.class.getSimpleName();

    //分页页码和每页数量
    public int page = 1;
    public int pageSize = 20;
    private ImageView headerImage,avatarImage,backButton,shareButton;
    private AppBarLayout appBarLayout;
    private TextView nameText,numText,subscribeText,ipNameText;
    private Toolbar toolbar,titleToolbar;
    private String ipId;
    private TextView sortDefaultText,sortSalesText,priceText,screenText;
    private LinearLayout priceLayout,screenLayout;
    private ImageView priceIcon;
    private ImageView screenIcon;
    private String sort = "1";//排序规则
    private ScreenAttributeBean screenAttribute=new ScreenAttributeBean();
    private Map<String, String> params;
    private SmartRefreshLayout refreshLayout;
    private StatusLayout statusLayout;
    private RecyclerView recyclerView;
    private GoodsAdapter goodsAdapter;
    private int status;
    private IpInfoResponseBean ipInfo;

    public static void start(Context context, String ipId) {
        Intent starter = new Intent(context, IPActivity.class);
        starter.putExtra("ipId", ipId);
        context.startActivity(starter);
    }

    @Override
    public void initData() {
        ipId = getString("ipId");
        initView();
        ImmersionBar.with(activity).titleBar(titleToolbar).statusBarDarkFont(true,0.2f).navigationBarColor(R.color.white).init();
        //为状态栏高度增加顶部内边距
        applyStatusBarPadding(activity, appBarLayout);
        initListener();
        initGoodsList();
        //默认加载商品
        applyScreen(screenAttribute);
        loadGoods(false);

        //ip信息
        IpInfoRequestBean ipInfoRequestBean=new IpInfoRequestBean();
        ipInfoRequestBean.setIpId(ipId);
        loadingHelper.getIpInfo(ipInfoRequestBean, new BaseNetCallBack<IpInfoResponseBean>() {
            @Override
            public void onSuccess(IpInfoResponseBean data) {
                ipInfo = data;
                ImageLoader.loadUrlPlain(BusinessUtils.toImageUrl(data.getBackImageUrl()),headerImage);
                BusinessUtils.loadRoundedImageWhite(activity,data.getImageUrl(),avatarImage);

                nameText.setText(data.getName());
                numText.setText(data.getNum()+"人订阅");
                ipNameText.setText(data.getName());

                // This seeds the status that toSubscribe flips. Until this call returns, status
                // stays 0 and the first tap is treated as subscribing.
                status = data.getStatus();
                //0未订阅 1订阅
                if (status==1){
                    subscribeText.setText("已订阅");
                    subscribeText.setBackgroundResource(R.drawable.shape14dpbbb);
                    subscribeText.setTextColor(ContextCompat.getColor(AppContext.get(),R.color.white));
                }else {
                    subscribeText.setText("订阅");
                    subscribeText.setBackgroundResource(R.drawable.shape20dp_white1);
                    subscribeText.setTextColor(ContextCompat.getColor(AppContext.get(),R.color.white));
                }
            }

            @Override
            public void onFailure(HttpError error) {
                ToastUtil.show(error.description);
                // A business code of -407 closes the screen after the toast is shown.
                if (error.businessCode.equals("-407")){
                    finish();
                }
            }

            @Override
            public void onEmptyData() {

            }
        });
        //关注IP
        subscribeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSubscribe();
            }
        });
    }

    /**
     * Each success flips the local status between 0 and 1, so it assumes the follow endpoint
     * toggles the subscription. On failure nothing changes.
     */
    @LoginRequired
    private void toSubscribe(){
        Map<String,String> followParams = new HashMap<>();
        // followType "2" is sent with the IP id as channelId.
        followParams.put("followType","2");
        followParams.put("channelId",ipId);
        loadingHelper.syncProfile(followParams, new BaseNetCallBack<Void>() {
            @Override
            public void onSuccess(Void postJsonString) {
                //0未订阅 1订阅
                if (status==1){
                    status = 0;
                    subscribeText.setText("订阅");
                    subscribeText.setBackgroundResource(R.drawable.shape20dp_white1);
                    subscribeText.setTextColor(ContextCompat.getColor(AppContext.get(),R.color.white));
                }else {
                    status = 1;
                    subscribeText.setText("已订阅");
                    subscribeText.setBackgroundResource(R.drawable.shape14dpbbb);
                    subscribeText.setTextColor(ContextCompat.getColor(AppContext.get(),R.color.white));
                }
            }

            @Override
            public void onFailure(HttpError error) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    /**
     * 按状态栏高度增加视图的高度和顶部内边距
     */
    public void applyStatusBarPadding(Context context, View toolbar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            if (null != layoutParams && layoutParams.height > 0) {
                layoutParams.height += DensityUtils.getStatusBarHeight(context);
            }
            toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + DensityUtils.getStatusBarHeight(context)-5,
                    toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        }
    }

    private void initListener() {
        //顶部toolbar跟随背景变色
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int height = appBarLayout.getTotalScrollRange();
                LogUtils.logDebug(TAG,verticalOffset+"offset");
                // The bar counts as collapsed once it has scrolled past half its range.
                // verticalOffset is 0 when expanded and -height when fully collapsed.
                if (verticalOffset < -height / 2) {
                    //折叠时
                    ipNameText.setTextColor(Color.argb((int) 255, 0,0,0));
                    backButton.setImageResource(R.drawable.back_black);
                    backButton.setImageResource(R.drawable.back_black);
                    shareButton.setImageResource(R.drawable.share_icon1);
                } else {
                    ipNameText.setTextColor(Color.argb((int) 0, 255,255,255));
                    backButton.setImageResource(R.drawable.back_white);
                    shareButton.setImageResource(R.drawable.share_icon2);
                }

                //刚开始滑动时，背景是透明的，随着滑动渐渐显示出来
                int alpha = (int) Math.abs(255.0f / height * verticalOffset);
                titleToolbar.setBackgroundColor(Color.argb(alpha, 255,255,255));
            }
        });

        //禁止拉动
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The page number goes up before the query is rebuilt, so the next page is fetched
                // and appended. Every sort or filter change resets page to 1.
                page++;
                applyScreen(screenAttribute);
                loadGoods(true);
            }
        });

        //综合点击事件
        sortDefaultText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSortColors();
                sortDefaultText.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                page = 1;
                sort = "1";
                applyScreen(screenAttribute);
                loadGoods(false);
            }
        });

        //销量点击事件
        sortSalesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSortColors();
                sortSalesText.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                page = 1;
                sort = "5";
                applyScreen(screenAttribute);
                loadGoods(false);
            }
        });

        //价格点击事件
        priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //判断当前是否选中
                if (priceText.getCurrentTextColor()!= ContextCompat.getColor(activity,R.color.color_333333)){
                    resetSortColors();
                    priceText.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                    //改变为从低到高的图标
                    priceIcon.setImageResource(R.drawable.price_screen3);
                    //设置价格样式从低到高
                    LogUtils.logDebug(TAG,"价格从低到高");
                    page = 1;
                    sort = "3";
                    applyScreen(screenAttribute);
                    loadGoods(false);
                }else {
                    //判断当前状态
                    Drawable drawable = priceIcon.getDrawable();
                    Drawable drawable1 = ContextCompat.getDrawable(activity, R.drawable.price_screen3);
                    // The current direction is read back from the icon by comparing drawable
                    // constant states, so the icon is the only record of which way price is
                    // sorted.
                    if (drawable.getCurrent().getConstantState().equals(drawable1.getConstantState())){
                        //转成从高到低
                        priceIcon.setImageResource(R.drawable.price_screen2);
                        //设置价格排序从高到低
                        LogUtils.logDebug(TAG,"价格从高到低");
                        page = 1;
                        sort = "4";
                        applyScreen(screenAttribute);
                        loadGoods(false);
                    }else {
                        //转成从低到高
                        priceIcon.setImageResource(R.drawable.price_screen3);
                        //设置价格样式从低到高
                        LogUtils.logDebug(TAG,"价格从低到搞");
                        page = 1;
                        sort = "3";
                        applyScreen(screenAttribute);
                        loadGoods(false);
                    }
                }

            }
        });

        //筛选点击事件
        screenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //实现筛选功能
                RightDrawerPopupView2 screenView = new RightDrawerPopupView2(activity,"4",ipId,screenAttribute);
                screenView.setClickListener(new RightDrawerPopupView2.ConfirmListener() {
                    @Override
                    public void onConfirm(int typeButton,ScreenAttributeBean attributeBean) {
                        screenAttribute = attributeBean;
                        // The filter bean is stored for every confirm, but the query is reloaded
                        // only when typeButton is 2.
                        if (typeButton==2) {
                            updateScreenIcon();
                            //筛选以后要把page数=1
                            page = 1;
                            applyScreen(attributeBean);
                            loadGoods(false);
                        }
                    }
                });
                new XPopup.Builder(getContext())
                        .popupPosition(PopupPosition.Right)
                        .isLightStatusBar(true)
                        .asCustom(screenView)
                        .show();
            }
        });

        //返回按钮
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //分享按钮
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessUtils.showShareSheet(activity, new BusinessUtils.ShareCallback() {
                    @Override
                    public void onShare(SHARE_MEDIA channel) {
                        switch (channel){
                            case WEIXIN:
                            case WEIXIN_CIRCLE:
                                // If the chosen app is not installed, a toast is shown and the
                                // share is skipped. Other channels go straight to sharing.
                                if (!AppInstallUtil.isWeChatInstalled(activity)) {
                                    ToastUtil.show("您还没有安装微信客户端哦");
                                    return;
                                }
                                break;
                            case QQ:
                                if (!AppInstallUtil.isQQInstalled(activity)) {
                                    ToastUtil.show("您还没有安装QQ客户端哦");
                                    return;
                                }
                                break;
                        }
                        // Uses ipInfo, which is set only after the info request succeeds.
                        UMWeb umWeb = new UMWeb("https://share.mall.example/share/#/ipDetail?id="+ipId);
                        umWeb.setTitle(ipInfo.getName());
                        umWeb.setThumb(new UMImage(activity, BusinessUtils.firstImageUrl(ipInfo.getImageUrl())));
                        umWeb.setDescription("我在星河App发现了专属IP的本命好物，赶紧来围观！");
                        new ShareAction(activity).withMedia(umWeb).setPlatform(channel).setCallback(shareListener).share();
                    }
                });
            }
        });
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.logDebug(GoodsDetailActivity.class.getSimpleName(), "onError" + t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            switch (share_media){
                case WEIXIN:
                    break;
                case WEIXIN_CIRCLE:
                    break;
            }
        }
    };

    /**
     * The icon shows as active when any price bound, any spot entry or any checked spec is
     * present. Spot entries count by list size, not by whether they are checked. This method
     * parses spot and spec without the empty-string checks that applyScreen uses.
     */
    private void updateScreenIcon(){
        List<GoodsScreenBean> screenBeans = GsonUtil.fromJson(screenAttribute.getSpot(), new TypeToken<List<GoodsScreenBean>>(){});
        List<ScreenSpecBean> specBeans = GsonUtil.fromJson(screenAttribute.getSpec(), new TypeToken<List<ScreenSpecBean>>(){});

        //判断规格是否有选中项
        boolean isNotEmpty=false;
        for (ScreenSpecBean specBean : specBeans) {
            if (specBean.isChecked()){
                isNotEmpty=true;
                break;
            }
        }

        if (StringUtils.isTrimmedEmpty(screenAttribute.getMinPrice()) && StringUtils.isTrimmedEmpty(screenAttribute.getMaxPrice())&&screenBeans.size()==0&&!isNotEmpty){
            screenIcon.setImageResource(R.drawable.ip_icon1);
            screenText.setTextColor(ContextCompat.getColor(activity,R.color.col_999999));
        }else {
            screenIcon.setImageResource(R.drawable.ip_icon2);
            screenText.setTextColor(ContextCompat.getColor(activity,R.color.col_22252e));
        }
    }

    /**
     * Rebuilds the whole query from page, sort and the given filter, replacing the old map. It
     * must run before every loadGoods call, because loadGoods reads this map. It also clears the
     * no-more-data flag so paging can resume after a new query.
     */
    private void applyScreen(ScreenAttributeBean attributeBean){

        refreshLayout.setNoMoreData(false);
        params=new HashMap<>();
        params.put("ipId",ipId);
        params.put("current",""+page);
        params.put("size",""+pageSize);
        params.put("sort",sort);
        //注意，预售加在isPreSale参数下，规格直接把规格名称加在请求参数里面
        //最小价格和最大价格
        params.put("smallPrice",attributeBean.getMinPrice());
        params.put("bigPrice",attributeBean.getMaxPrice());

        if (!StringUtils.isTrimmedEmpty(attributeBean.getSpot())){
            //货物类型
            List<GoodsScreenBean> screenBeans = GsonUtil.fromJson(attributeBean.getSpot(), new TypeToken<List<GoodsScreenBean>>(){});
            LogUtils.logDebug(TAG,screenBeans.toString());
            List<String> spotBeans=new ArrayList<>();//1预售0现货

            //获取数组里面选中的值
            for (GoodsScreenBean screenBean : screenBeans) {
                if (screenBean.getChecked()) {
                    if (screenBean.getText().equals("预售")){
                        spotBeans.add("1");
                    }

                    if (screenBean.getText().equals("现货")){
                        spotBeans.add("0");
                    }
                }
            }

            String spotGoodsStr = DurationUtils.join(spotBeans);
            params.put("isPreSale",spotGoodsStr);
        }

        if (!StringUtils.isTrimmedEmpty(attributeBean.getSpec())){
            List<ScreenSpecBean> specBeans = GsonUtil.fromJson(attributeBean.getSpec(), new TypeToken<List<ScreenSpecBean>>(){});
            List<List<ScreenSpecBean>> newScreenSpecBeans=new ArrayList<>();

            //对规格列表进行分组
            int start=0;
            for (int i = 0; i < specBeans.size(); i++) {
                ScreenSpecBean specBean=specBeans.get(i);

                // Index 0 is skipped, so a one-item spec list produces no group and no spec
                // parameter is sent.
                if (i != 0) {
                    //当数据项中的头布局为true时，则作为一组数据
                    if (specBean.isHeader()) {
                        newScreenSpecBeans.add(specBeans.subList(start, i));
                        start = i;
                    }

                    //当循环到最后时，判断是不是最后一个元素，则需要分组到最后这组里面
                    if (i == specBeans.size() - 1) {
                        newScreenSpecBeans.add(specBeans.subList(start, i + 1));
                    }
                }


            }



            // The first item of each group is taken as the request key, and its checked items are
            // joined into the value. A group with nothing checked adds no key at all, so that spec
            // is not filtered.
            for (List<ScreenSpecBean> specBeans1 : newScreenSpecBeans) {
                String key="";
                List<String> specBeans2 = new ArrayList<>();
                //循环遍历list中到头布局元素，那第一个元素作为参数key
                for (int j = 0; j < specBeans1.size(); j++) {
                    ScreenSpecBean bean = specBeans1.get(j);
                    if (j==0){
                        key = bean.getText();
                    }

                    //判断选中的添加到数组里面
                    if (bean.isChecked()){
                        specBeans2.add(bean.getText());
                    }

                    // The key is written only after the whole group has been scanned, so every
                    // checked item in the group lands in one joined value.
                    if (j==specBeans1.size()-1){
                        if (specBeans2.size()!=0){
                            String specStr = DurationUtils.join(specBeans2);
                            params.put(key,specStr);
                        }
                    }
                }
            }
        }
        LogUtils.logDebug(TAG,params.toString());
    }

    /**
     * With isRefresh true the call appends a page, and an empty page marks the end of the list.
     * With false it clears the adapter and then shows either the new first page or the empty view.
     * Failure and empty-data callbacks leave the list unchanged.
     */
    private void loadGoods(boolean isRefresh){
        loadingHelper.getMallGoodsList(params, new BaseNetCallBack<List<MallGoodsBean>>() {
            @Override
            public void onSuccess(List<MallGoodsBean> data) {
                //当状态为加载中时,去掉加载中的loading布局
                showContent();
                // Both the refresh and the load-more indicators are finished first, whichever one
                // started this call.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (isRefresh){
                    if (data == null||data.size()==0) {
                        //数据加载完毕不回弹
                        refreshLayout.setNoMoreData(true);
                    } else {
                        //接口成功返回数据
                        goodsAdapter.addData(data);
                    }
                }else {
                    goodsAdapter.setList(null);
                    if (data == null||data.size()==0) {
                        //空布局
                        showEmpty();
                        refreshLayout.setEnableLoadMore(false);//设置状态

                    } else {
                        goodsAdapter.setList(data);
                    }
                }
            }

            @Override
            public void onFailure(HttpError error) {
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    //恢复原来状态
    private void resetSortColors() {
        sortDefaultText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        sortSalesText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        priceText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        priceIcon.setImageResource(R.drawable.price_screen1);
    }

    private void initGoodsList() {
        //新加一个自定义的间隔线
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.addItemDecoration(new StaggeredGridLayoutSpacesItemDecoration2(activity, 5));
        recyclerView.setLayoutManager(layoutManager);
        goodsAdapter = new GoodsAdapter(R.layout.item_goods);

        recyclerView.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // The position comes from the click callback and indexes the adapter's data
                // directly.
                GoodsDetailActivity.launch(activity, goodsAdapter.getData().get(position).getGoodsId());
            }
        });

        // The header is inflated against the list's parent only for layout params and is not
        // attached to it. The adapter owns the header.
        View view = getLayoutInflater().inflate(R.layout.item_goods_header, (ViewGroup) recyclerView.getParent(), false);
        goodsAdapter.addHeaderView(view);
    }

    private void initView() {
        headerImage = findViewById(R.id.iv_header);
        appBarLayout = findViewById(R.id.abl);
        avatarImage=findViewById(R.id.iv);
        nameText=findViewById(R.id.tvName);
        numText=findViewById(R.id.tvNum);
        subscribeText=findViewById(R.id.tvStatus);
        toolbar=findViewById(R.id.toolbar);
        sortDefaultText=findViewById(R.id.tvSort1);
        sortSalesText=findViewById(R.id.tvSort2);
        priceLayout=findViewById(R.id.llPrice);
        priceText=findViewById(R.id.tvPrice);
        priceIcon=findViewById(R.id.ivPrice);
        screenLayout=findViewById(R.id.llScreen);
        screenText=findViewById(R.id.tvScreen);
        screenIcon=findViewById(R.id.ivScreen);
        refreshLayout=findViewById(R.id.srl);
        statusLayout=findViewById(R.id.statusLayout);
        recyclerView=findViewById(R.id.rv);
        titleToolbar=findViewById(R.id.toolbar1);
        backButton=findViewById(R.id.iv_back);
        shareButton=findViewById(R.id.ivShare);
        ipNameText=findViewById(R.id.tvIpName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ipactivity;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void showLoading() {
        StatusLayoutHelper.showLoading(this);
    }

    @Override
    public void showErrorView(int drawableID, int stringID, StatusLayout.StatusRetryListener onRetryListener) {
        StatusLayoutHelper.showErrorView(this, drawableID, stringID, onRetryListener);
    }

    @Override
    public void showErrorDrawable(Drawable drawable, CharSequence text, StatusLayout.StatusRetryListener onRetryListener) {
        StatusLayoutHelper.showErrorDrawable(this, drawable, text, onRetryListener);
    }

    @Override
    public void showContent() {
        StatusLayoutHelper.showContent(this);
    }

    @Override
    public void showStatusImage(int drawableID) {
        StatusLayoutHelper.showStatusImage(this, drawableID);
    }


    @Override
    public void setRetryListener(StatusLayout.StatusRetryListener onRetryListener) {
        StatusLayoutHelper.setRetryListener(this, onRetryListener);
    }

    @Override
    public void showEmpty() {
        StatusLayoutHelper.showEmpty(this);
    }
}
