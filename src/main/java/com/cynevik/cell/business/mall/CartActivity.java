package com.cynevik.cell.business.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.base.WFWebActivity;
import com.cynevik.cell.business.mall.adapter.CartAdapter;
import com.cynevik.cell.business.mall.order.ConfirmOrderCommonActivity;
import com.cynevik.cell.entity.AddCartRequestBean;
import com.cynevik.cell.entity.BasketIdsRequestBean;
import com.cynevik.cell.entity.CartCouponBean;
import com.cynevik.cell.entity.CartCouponRequestBean;
import com.cynevik.cell.entity.CartInfoRequestBean;
import com.cynevik.cell.entity.CartResponseBean;
import com.cynevik.cell.entity.CartSkuBean;
import com.cynevik.cell.entity.CartSkuRequestBean;
import com.cynevik.cell.entity.CouponBean;
import com.cynevik.cell.entity.GoodsInfoBean;
import com.cynevik.cell.entity.ProdCountResponseBean;
import com.cynevik.cell.entity.Product;
import com.cynevik.cell.entity.section.ItemNode;
import com.cynevik.cell.entity.section.RootNode;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

import app.common.core.status.StatusLayoutHelper;
import app.common.core.status.StatusView;
import app.annotation.PageTrack;
import app.business.BusinessUtils;
import app.sku.dialog.SkuSelectDialog;
import app.common.util.DurationUtils;
import app.common.util.LogUtils;
import app.common.util.NumberFormatUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@PageTrack
public class CartActivity extends BaseActivity implements StatusView {

    ///////////////////////////////////////////////////////////////////////////
    // 视图组件声明
    ///////////////////////////////////////////////////////////////////////////
    /** 下拉刷新控件 */
    private SmartRefreshLayout refreshLayout;

    /** 状态布局（加载/错误/空） */
    private StatusLayout statusLayout;

    /** 购物车列表 */
    private RecyclerView recyclerView;

    /** 底部操作栏容器 */
    private ConstraintLayout bottomLayout;

    /** 全选按钮图标 */
    private ImageView checkAllIcon;

    /** 提示文案 */
    private TextView hintText1;

    /** 合计金额 */
    private TextView priceText;

    /** 结算按钮 / 删除按钮 */
    private TextView settleText;

    /** 合计金额区域容器 */
    private LinearLayout priceLayout;

    /** 已选数量文案 */
    private TextView numText;

    /** 优惠金额文案 */
    private TextView discountText;

    /** 优惠详情区域 */
    private LinearLayout couponDetailLayout;

    /** 优惠提示文案 */
    private TextView discountHintText;

    ///////////////////////////////////////////////////////////////////////////
    // 内部变量 & 常量定义
    ///////////////////////////////////////////////////////////////////////////
    /** 日志标签：CartActivity.class.getSimpleName() */
    public static final String TAG = CartActivity.class.getSimpleName();

    /** 购物车列表适配器 */
    private CartAdapter adapter;

    /** 列表当前页码 */
    public int pageNum = 1;

    /** 列表每页条数 */
    public int pageSize = 20;

    /** 上次加载的最后一个店铺的时间戳，用于分页加载 */
    private String lastBasketTime = "";

    /** 上次加载的最后一个店铺 id，用于分页加载 */
    private String shopId = "";

    /** 全选标志：true 表示全部选中 */
    private boolean allChecked = false;

    /** 管理模式标志：true 表示进入购物车管理状态 */
    private boolean manageMode = false;

    /** 打开规格选择前记录的商品选中状态 */
    private boolean skuSelected = false;

    /** 切换规格前所在店铺中已选中的商品 id，用于恢复选中状态 */
    private List<String> selectedGoodsIds = new ArrayList<>();

    /** 切换规格前所在店铺的选中状态 */
    private boolean specChecked = false;

    /** 优惠详情弹窗是否正在显示 */
    private boolean popupShowing = false;

    /** 最近一次获取的购物车优惠信息 */
    private CartCouponBean couponBean;

    /** 当前操作的列表位置 */
    private int selectedPosition;

    ///////////////////////////////////////////////////////////////////////////
    // StatusView 接口实现（状态布局对外暴露）
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 返回页面使用的 StatusLayout。
     *
     * @return StatusLayout 对象
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * EventBus 订阅：收到指定事件码时关闭购物车页。
     *
     * @param eventMessageBean 事件包装对象，包含状态码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(EventMessageBean eventMessageBean) {
        // Either event code closes the page.
        if (eventMessageBean.getCode() == 186) {
            finish();
        }
        if (eventMessageBean.getCode() == 158) {
            finish();
        }
    }

    /**
     * 非管理模式下的全选：选中所有可选的店铺和商品，然后刷新结算信息。
     */
    private void restoreCheckedNodes() {
        for (BaseNode item : adapter.getData()) {
            if (item instanceof RootNode) {
                RootNode node = (RootNode) item;
                // 只处理 isProdShop 为 "0" 的店铺
                if (node.getIsProdShop().equals("0")) {
                    // 店铺可选（后台控制）时设置为选中
                    if (node.getShopOptional().equals("1")) {
                        node.setChecked(true);
                    }
                    // 遍历当前节点下的所有子节点
                    for (BaseNode item2 : node.getChildNode()) {
                        ItemNode itemNode = (ItemNode) item2;
                        // 商品可选（后台控制）时设置为选中
                        if (itemNode.getGoodsOptional().equals("1")) {
                            itemNode.setChecked(true);
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        refreshSettlement();
    }


    ///////////////////////////////////////////////////////////////////////////
    // 网络请求相关
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 刷新标题栏的购物车数量（“购物车 (数量)”）。
     */
    private void refreshCountTitleRequest() {
        loadingHelper.getProductCount(new BaseNetCallBack<ProdCountResponseBean>() {
            @Override
            public void onSuccess(ProdCountResponseBean prodCountResponseBean) {
                // A count of 0 shows the bare title without parentheses.
                if (prodCountResponseBean.getCartCount() == 0) {
                    titleBar.setTitle("购物车");
                } else {
                    titleBar.setTitle("购物车 (" + prodCountResponseBean.getCartCount() + ")");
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
     * 收集已选中的 basketId，并根据选中情况刷新全选按钮UI。
     *
     * @return 已选中的 basketId 集合
     */
    private List<String> collectCheckedBasketIds() {
        List<String> checkedCartBasketIds = new ArrayList<>();
        boolean isAllSelelcted = true;
        for (BaseNode item:adapter.getData()) {
            if (item instanceof RootNode) {
                RootNode node = (RootNode) item;
                if (node.getIsProdShop().equals("0")) {
                    for (BaseNode item2:node.getChildNode()) {
                        ItemNode item_node = (ItemNode) item2;
                        // Manage mode counts every item, because deletion may target anything.
                        // Normal mode ignores non-optional goods, so they neither add ids nor
                        // break "all selected".
                        if (manageMode) {
                            if (item_node.isChecked()) {
                                checkedCartBasketIds.add(item_node.getBasketId());
                            } else {
                                // 管理模式下，存在未选中的商品就不是全选
                                isAllSelelcted = false;
                            }
                        } else {
                            if (item_node.getGoodsOptional().equals("1")) {
                                if (item_node.isChecked()) {
                                    checkedCartBasketIds.add(item_node.getBasketId());
                                } else {
                                    // 非管理模式下，存在未选中的可选商品就不是全选
                                    isAllSelelcted = false;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Both conditions are required. An empty cart or one with no optional goods would
        // otherwise leave isAllSelelcted true and show the checked icon.
        if (isAllSelelcted && checkedCartBasketIds.size() > 0) {
            checkAllIcon.setImageResource(R.drawable.pay_checked);
        } else {
            // 没有选中任何商品时，全选按钮也显示为未选中状态
            checkAllIcon.setImageResource(R.drawable.pay_unchecked);
        }
        return checkedCartBasketIds;
    }

    /**
     * 刷新结算区的总价与优惠信息，调用远端计算优惠后渲染界面。
     *
     * <p>调用接口获取优惠券信息后再刷新底部金额展示。</p>
     */
    private void refreshSettlement() {
        // This also refreshes the select-all icon as a side effect, before the coupon request is
        // sent.
        List<String> selectedBasketIds = collectCheckedBasketIds();
        //计算购物车优惠信息
        CartCouponRequestBean cartCouponRequestBean = new CartCouponRequestBean();
        cartCouponRequestBean.setBasketIds(selectedBasketIds);
        // 固定传 0
        cartCouponRequestBean.setGoodsActivityCode(0);
        loadingHelper.getCartCoupon(cartCouponRequestBean, new BaseNetCallBack<CartCouponBean>() {
            @Override
            public void onSuccess(CartCouponBean bean) {
                couponBean = bean;
                // A count of 0 means nothing is selected. The whole price area is reset instead of
                // using the totals.
                if (bean.getCount() == 0) {
                    priceText.setText("0.00");
                    numText.setVisibility(View.GONE);
                    couponDetailLayout.setVisibility(View.GONE);
                    if (manageMode) {
                        settleText.setText("删除");
                    } else {
                        settleText.setText("去结算");
                    }
                } else {
                    priceText.setText(NumberFormatUtils.formatDecimal2(bean.getTotalMoney()));
                    numText.setVisibility(View.VISIBLE);
                    numText.setText("已选" + bean.getCount() + "体");
                    couponDetailLayout.setVisibility(View.VISIBLE);
                    if (manageMode) {
                        settleText.setText("删除(" + bean.getCount() + ")");
                    } else {
                        settleText.setText("去结算");
                    }
                    // 没有优惠券时隐藏优惠提示
                    if (bean.getCoupon4GoodsVOList().size() == 0) {
                        discountHintText.setVisibility(View.GONE);
                        discountText.setVisibility(View.GONE);
                    }
                    else {
                        discountHintText.setVisibility(View.VISIBLE);
                        discountText.setVisibility(View.VISIBLE);
                        // The amount is read from the couponBean field. That field was just
                        // assigned this same bean above, so the value matches bean.
                        discountText.setText("¥"+NumberFormatUtils.formatDecimal2(couponBean.getCountDiscountAmount()));
                        // 存在未领取的优惠券且不在管理模式时显示领券结算
                        for (int i = 0; i < bean.getCoupon4GoodsVOList().size(); i++) {
                            if (!((CartCouponBean.Coupon4GoodsVOListBean) bean.getCoupon4GoodsVOList().get(i)).isReceived()) {
                                if (!manageMode) {
                                    settleText.setText("领券结算");
                                }
                            }
                        }
                    }
                }

                // With nothing selected, discounted prices are cleared only on items still marked
                // checked. Unchecked items keep whatever hand price they already had.
                if (bean.getCount() == 0) {
                    for (BaseNode item:adapter.getData()) {
                        if (item instanceof RootNode) {
                            RootNode rootNode = (RootNode) item;
                            if (rootNode.getIsProdShop().equals("0")) {
                                for (BaseNode item2:rootNode.getChildNode()) {
                                    ItemNode item_node = (ItemNode) item2;
                                    // 只处理已选中的商品
                                    if (item_node.isChecked()) {
                                        item_node.setHandPrice("");
                                    }
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // 按接口返回的商品列表更新已选中商品的优惠价
                    for (int i = 0; i < bean.getGoodsCartItemDto().size(); i++) {
                        CartCouponBean.GoodsCartItemDtoBean item = (CartCouponBean.GoodsCartItemDtoBean) bean.getGoodsCartItemDto().get(i);
                        if (item.isHaveAvailable()) {
                            searchItemNode:
                            for (BaseNode item2:adapter.getData()) {
                                if (item2 instanceof RootNode) {
                                    RootNode rootNode = (RootNode) item2;
                                    if (rootNode.getIsProdShop().equals("0")) {
                                        for (BaseNode item3 : rootNode.getChildNode()) {
                                            ItemNode item_node = (ItemNode) item3;
                                            // 只处理已选中且 basketId 相同的商品
                                            if (item_node.isChecked() && item_node.getBasketId().equals(item.getBasketId())) {
                                                // 显示优惠后价格
                                                item_node.setHandPrice(NumberFormatUtils.formatDecimal2(item.getDiscountSalePrice()));
                                                // 找到后结束对整个列表的搜索
                                                break searchItemNode;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            searchItemNode:
                            for (BaseNode item2:adapter.getData()) {
                                if (item2 instanceof RootNode) {
                                    RootNode rootNode = (RootNode) item2;
                                    if (rootNode.getIsProdShop().equals("0")) {
                                        for (BaseNode item3 : rootNode.getChildNode()) {
                                            ItemNode item_node = (ItemNode) item3;
                                            // 只处理已选中且 basketId 相同的商品
                                            if (item_node.isChecked() && item_node.getBasketId().equals(item.getBasketId())) {
                                                // 不显示优惠后价格
                                                item_node.setHandPrice("");
                                                // 找到后结束对整个列表的搜索
                                                break searchItemNode;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpError error) {
            }

            @Override
            public void onEmptyData() {
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // 内部工具 / UI 初始化逻辑
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 根据数据计算用户当前允许的最大可购买数量。
     *
     * @param itemNode 当前商品节点
     * @return 最大允许的购买数量
     */
    private int computeMaxQuantity(ItemNode itemNode) {
        // 有限购条件时取限购数量与库存中的较小值
        if (itemNode.isCondition()) {
            // With a purchase limit, the cap is the smaller of the limit and stock. Example: limit
            // 5 and stock 3 gives 3.
            return Math.min(itemNode.getMaxCondition(), itemNode.getSkuStock());
        }
        return itemNode.getSkuStock();
    }

    private void refreshCartSummary() {
        refreshSettlement();
    }

    private void initRecycler() {
        // 设置下拉刷新、加载更多
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                resetCart();
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                loadCartData(true);
            }
        });
        // 创建线性布局管理器，用于recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CartAdapter();
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tv2);
        adapter.addChildClickViewIds(R.id.tvSpec);
        adapter.addChildClickViewIds(R.id.ll);
        adapter.addChildClickViewIds(R.id.btnDelete);
        adapter.addChildClickViewIds(R.id.clContent);
        adapter.addChildClickViewIds(R.id.tv_minus);
        adapter.addChildClickViewIds(R.id.tv_plus);
        adapter.addChildClickViewIds(R.id.ivStatus);
        adapter.addChildClickViewIds(R.id.ivStatus1);
        adapter.addChildClickViewIds(R.id.tvChoose);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter baseQuickAdapter, @NonNull @NotNull View view, int position) {
                BaseNode baseNode = (BaseNode) adapter.getData().get(position);
                if (baseNode instanceof RootNode) {
                    RootNode node = (RootNode) baseNode;

                    if (view.getId() == R.id.tv2) {
                        // The header action runs only after this request succeeds. A failure is
                        // ignored silently.
                        loadingHelper.keepAlive(new BaseNetCallBack<Void>() {
                            @Override
                            public void onSuccess(Void bean) {
                                adapter.removeAt(position);
                            }

                            @Override
                            public void onFailure(HttpError error) {
                            }

                            @Override
                            public void onEmptyData() {
                            }
                        });
                    } else if (view.getId() == R.id.ll) {
                        // shopChannel 为 2 的店铺跳转到 H5 页面
                        if (node.getShopChannel() == 2) {
                            if (!StringUtils.isTrimmedEmpty(node.getExhibitionId())) {
                                WFWebActivity.start(activity, "exhId=" + node.getExhibitionId() + "&to=officialStore&shopId=" + node.getShopId());
                            } else {
                                ToastUtil.show("该展会已结束");
                            }
                        } else {
                            // 其余店铺跳转到店铺详情页
                            StoreDetailActivity.startStoreDetail(activity, node.getShopId());
                        }
                    } else if (view.getId() == R.id.ivStatus1) {
                        // In manage mode the shop toggle applies to every child, ignoring the
                        // optional flags.
                        if (node.isManage()) {
                            // 管理模式
                            if (node.isChecked()) {
                                node.setChecked(false);
                                for (BaseNode child:node.getChildNode()) {
                                    ((ItemNode) child).setChecked(false);
                                }
                            } else {
                                node.setChecked(true);
                                for (BaseNode child:node.getChildNode()) {
                                    ((ItemNode) child).setChecked(true);
                                }
                            }
                        } else {
                            // 店铺可选（后台控制）
                            if (node.getShopOptional().equals("1")) {
                                // 如果当前为选中
                                if (node.isChecked()) {
                                    // 取消选中，同时取消其下可选（后台控制）的商品
                                    node.setChecked(false);

                                    for (BaseNode child:node.getChildNode()) {
                                        ItemNode item1 = (ItemNode) child;
                                        if (item1.getGoodsOptional().equals("1")) {
                                            item1.setChecked(false);
                                        }
                                    }
                                } else {
                                    // 未选中，就设置选中，并选中该节点下可选（后台控制）的商品
                                    node.setChecked(true);
                                    for (BaseNode child:node.getChildNode()) {
                                        ItemNode item1 = (ItemNode) child;
                                        if (item1.getGoodsOptional().equals("1")) {
                                            item1.setChecked(true);
                                        }
                                    }
                                }
                            }
                            refreshCartSummary();
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else if (baseNode instanceof ItemNode) {
                    final ItemNode itemNode = (ItemNode) baseNode;
                    if (view.getId() == R.id.btnDelete) {
                        LogUtils.logDebug(TAG, "点击了删除");
                        BasketIdsRequestBean basketIdsRequestBean = new BasketIdsRequestBean();
                        List<String> ids = new ArrayList<>();
                        ids.add(itemNode.getBasketId());
                        basketIdsRequestBean.setBasketIds(ids);
                        loadingHelper.updateBasket(basketIdsRequestBean, new BaseNetCallBack<Void>() {
                            @Override
                            public void onSuccess(Void bean) {
                                LogUtils.logDebug(TAG, "" + position);
                                // The position captured at tap time is used after the request
                                // returns. It must still point to the same item when this runs.
                                int parentPosition = adapter.findParentNode(position);
                                LogUtils.logDebug(TAG, "" + parentPosition);
                                RootNode parentNode = (RootNode) adapter.getData().get(parentPosition);
                                // If this was the shop's last item, the shop node itself is
                                // removed; otherwise only the child is removed.
                                if (parentNode.getChildNode().size() == 1) {
                                    adapter.removeAt(parentPosition);
                                } else {
                                    adapter.nodeRemoveData(parentNode, itemNode);
                                }
                                refreshCartSummary();
                                refreshCountTitleRequest();
                            }

                            @Override
                            public void onFailure(HttpError error) {
                            }

                            @Override
                            public void onEmptyData() {
                            }
                        });
                    } else if (view.getId() == R.id.clContent) {
                        // Goods with activity code 3 open the exhibition web page instead of the
                        // native detail page.
                        if (itemNode.getGoodsActivityCode() == 3) {
                            if (!StringUtils.isTrimmedEmpty(itemNode.getExhibitionId())) {
                                WFWebActivity.start(activity, "exhId=" + itemNode.getExhibitionId() + "&to=shopGoods&id=" + itemNode.getGoodsId());
                            } else {
                                ToastUtil.show("该展会已结束");
                            }
                        } else {
                            // 点击了商品卡片，跳转到商品详情页
                            GoodsDetailActivity.launch(activity, itemNode.getGoodsId());
                        }
                    } else if (view.getId() == R.id.ivStatus) {
                        int parentPosition = adapter.findParentNode(position);
                        RootNode parentNode = (RootNode) adapter.getData().get(parentPosition);
                        // In manage mode any item can be toggled, including non-optional ones.
                        // Outside it, only optional goods respond to the tap.
                        if (itemNode.isManage()) {
                            // 管理模式
                            itemNode.setChecked(!itemNode.isChecked());
                        } else {
                            if (itemNode.getGoodsOptional().equals("1")) {
                                itemNode.setChecked(!itemNode.isChecked());
                            }
                        }
                        // 更新当前item的父节点的选中状态
                        if (parentNode.getIsProdShop().equals("0")) {
                            // Only goods with goodsOptional "1" are counted. Example: three items
                            // with two optional, both checked: checked 2 == optional 2, so the
                            // shop is checked. A shop with no optional items gives 0 == 0 and is
                            // also marked checked.
                            int checked = 0;
                            int optional = 0;
                            for (BaseNode pNode:parentNode.getChildNode()) {
                                ItemNode itemNode1 = (ItemNode) pNode;
                                if (itemNode1.getGoodsOptional().equals("1")) {
                                    optional++;
                                    if (itemNode1.isChecked()) {
                                        checked++;
                                    }
                                }
                            }
                            if (checked == optional) {
                                parentNode.setChecked(true);
                            } else {
                                // 只要有一个可选子项没有被选中，父级的选中状态就为false
                                parentNode.setChecked(false);
                            }
                        }
                        refreshCartSummary();
                        adapter.notifyDataSetChanged();
                    } else if (view.getId() == R.id.tvChoose) {
                        selectedPosition = position;
                        // 重置切换规格前记录的选中状态
                        skuSelected = false;
                        specChecked = false;
                        CartSkuRequestBean cartSkuRequestBean = new CartSkuRequestBean();
                        cartSkuRequestBean.setGoodsId(itemNode.getGoodsId());
                        loadingHelper.getCartSku(cartSkuRequestBean, new BaseNetCallBack<CartSkuBean>() {
                            @Override
                            public void onSuccess(CartSkuBean cartSkuBean) {
                                showSkuPicker(cartSkuBean, itemNode);
                            }

                            @Override
                            public void onFailure(HttpError error) {
                                ToastUtil.show(error.description);
                            }

                            @Override
                            public void onEmptyData() {
                            }
                        });
                    } else if (view.getId() == R.id.tvSpec) {
                        selectedPosition = position;
                        int parentPosition = adapter.findParentNode(selectedPosition);
                        RootNode parentNode = (RootNode) adapter.getData().get(parentPosition);
                        // The item and shop checked states, and the checked goods ids in this
                        // shop, are snapshotted before the picker opens. The replaced shop node in
                        // addToCart is built without them, so this snapshot is what restores the
                        // selection.
                        skuSelected = itemNode.isChecked();
                        specChecked = parentNode.isChecked();
                        selectedGoodsIds.clear();
                        List<BaseNode> childNode = parentNode.getChildNode();
                        for (int i = 0; i < childNode.size(); i++) {
                            ItemNode childNode2 = (ItemNode) childNode.get(i);
                            if (childNode2.isChecked()) {
                                selectedGoodsIds.add(childNode2.getGoodsId());
                            }
                        }
                        CartSkuRequestBean cartSkuRequestBean = new CartSkuRequestBean();
                        cartSkuRequestBean.setGoodsId(itemNode.getGoodsId());
                        loadingHelper.getCartSku(cartSkuRequestBean, new BaseNetCallBack<CartSkuBean>() {
                            @Override
                            public void onSuccess(CartSkuBean cartSkuBean) {
                                // 显示规格（SKU）选择器
                                showSkuPicker(cartSkuBean, itemNode);
                            }

                            @Override
                            public void onFailure(HttpError error) {
                                ToastUtil.show(error.description);
                            }

                            @Override
                            public void onEmptyData() {
                            }
                        });
                    } else if (view.getId() == R.id.tv_minus) {
                        // Decrementing stops at 1. Removing an item goes through btnDelete
                        // instead.
                        if (itemNode.getItemAmount() != 1) {
                            // The count is changed optimistically. On failure only a toast is
                            // shown and the local value stays changed.
                            itemNode.setItemAmount(itemNode.getItemAmount() - 1);
                            AddCartRequestBean addCartRequestBean = new AddCartRequestBean();
                            addCartRequestBean.setBasketId(itemNode.getBasketId());
                            addCartRequestBean.setCount(itemNode.getItemAmount());
                            addCartRequestBean.setGoodsId(itemNode.getGoodsId());
                            addCartRequestBean.setShopId(itemNode.getShopId());
                            addCartRequestBean.setSkuId(itemNode.getSkuId());
                            loadingHelper.addToCart(addCartRequestBean, new BaseNetCallBack<CartResponseBean>() {
                                @Override
                                public void onSuccess(CartResponseBean cartResponseBean) {
                                    refreshCartSummary();
                                }

                                @Override
                                public void onFailure(HttpError error) {
                                    ToastUtil.show(error.description);
                                }

                                @Override
                                public void onEmptyData() {
                                }
                            });
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show("宝贝数量不能再减少了");
                        }
                    } else if (view.getId() == R.id.tv_plus) {
                        // 999 is checked before the stock and limit cap, so it bounds the count
                        // even when stock is higher.
                        if (itemNode.getItemAmount() == 999) {
                            ToastUtil.show("已达到最大数量");
                            return;
                        }
                        // 如果当前商品的数量小于最大可购买数量，就增加数量
                        if (itemNode.getItemAmount() < computeMaxQuantity(itemNode)) {
                            // The count is changed locally before the request, and it is not
                            // reverted if addToCart fails.
                            itemNode.setItemAmount(itemNode.getItemAmount() + 1);
                            AddCartRequestBean addCartRequestBean = new AddCartRequestBean();
                            addCartRequestBean.setBasketId(itemNode.getBasketId());
                            addCartRequestBean.setCount(itemNode.getItemAmount());
                            addCartRequestBean.setGoodsId(itemNode.getGoodsId());
                            addCartRequestBean.setShopId(itemNode.getShopId());
                            addCartRequestBean.setSkuId(itemNode.getSkuId());
                            loadingHelper.addToCart(addCartRequestBean, new BaseNetCallBack<CartResponseBean>() {
                                @Override
                                public void onSuccess(CartResponseBean cartResponseBean) {
                                    refreshCartSummary();
                                }

                                @Override
                                public void onFailure(HttpError error) {
                                    ToastUtil.show(error.description);
                                }

                                @Override
                                public void onEmptyData() {
                                }
                            });
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show("已达到最大数量");
                        }
                    }
                }
            }
        });
    }

    /**
     * 加载购物车数据，支持普通加载和加载更多（分页）。
     *
     * @param isLoadMore true 表示执行加载更多；false 表示全量刷新
     */
    private void loadCartData(final boolean isLoadMore) {
        CartInfoRequestBean cartInfoRequestBean = new CartInfoRequestBean();
        // lastBasketTime and shopId act as a paging cursor rather than a page number. Empty
        // strings mean the request starts from the first shop; resetCart clears them before a full
        // reload.
        cartInfoRequestBean.setLastBasketTimeL(lastBasketTime);
        cartInfoRequestBean.setShopId(shopId);
        loadingHelper.getCartList(cartInfoRequestBean, new BaseNetCallBack<List<CartResponseBean>>() {
            @Override
            public void onSuccess(List<CartResponseBean> data) {
                CartActivity.this.hideStatusView();
                // 将接口数据转换为店铺节点和商品节点
                List<BaseNode> newDatas = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    CartResponseBean item = data.get(i);
                    List<BaseNode> itemNodes = new ArrayList<>();
                    for (int j = 0; j < item.getGoodsCartItemDto().size(); j++) {
                        CartResponseBean.GoodsCartItemDtoBean item2 = item.getGoodsCartItemDto().get(j);
                        ItemNode itemNode = new ItemNode();
                        itemNode.setBasketId(item2.getBasketId());
                        itemNode.setGoodsId(item2.getGoodsId());
                        itemNode.setGoodsName(item2.getGoodsName());
                        itemNode.setPic(item2.getPic());
                        itemNode.setGoodsOptional(item2.getGoodsOptional());
                        itemNode.setSkuName(item2.getSkuName());
                        itemNode.setSkuStock(item2.getSkuStock());
                        itemNode.setSkuId(item2.getSkuId());
                        itemNode.setPrice(item2.getPrice());
                        itemNode.setItemAmount(item2.getItemAmount());
                        itemNode.setCondition(item2.isCondition());
                        itemNode.setMaxCondition(item2.getMaxCondition());
                        itemNode.setShopId(item2.getShopId());
                        itemNode.setProd(item.getIsProdShop());
                        itemNode.setGoodsActivityCode(item2.getGoodsActivityCode());
                        itemNode.setExhibitionId(item2.getExhibitionId());
                        itemNode.setManage(false);
                        itemNodes.add(itemNode);
                    }
                    RootNode rootNode = new RootNode();
                    rootNode.setGoodsCartItemDto(itemNodes);
                    rootNode.setShopId(item.getShopId());
                    rootNode.setShopLogo(item.getShopLogo());
                    rootNode.setShopName(item.getShopName());
                    rootNode.setShopOptional(item.getShopOptional());
                    rootNode.setLastBasketTimeL(item.getLastBasketTimeL());
                    rootNode.setIsProdShop(item.getIsProdShop());
                    rootNode.setGoodsProdCount(item.getGoodsProdCount());
                    rootNode.setShopChannel(item.getShopChannel());
                    rootNode.setExhibitionId(item.getExhibitionId());
                    newDatas.add(rootNode);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // 是否是加载更多
                if (isLoadMore) {
                    // 加载更多没有返回数据时直接结束
                    if (newDatas.size() == 0) {
                        refreshLayout.setNoMoreData(true);
                        return;
                    }
                    adapter.addData(newDatas);
                } else {
                    // The list is cleared before the empty check, so an empty refresh leaves no
                    // stale shops behind the empty view.
                    adapter.setList(null);
                    // 刷新时返回为空则显示空页面并关闭加载更多
                    if (data.size() == 0) {
                        CartActivity.this.showEmptyView();
                        refreshLayout.setEnableLoadMore(false);
                        return;
                    }
                    adapter.setList(newDatas);
                }
                // This step is reached only when the response had at least one shop. Both empty
                // cases have already returned above, so newDatas is non-empty here.
                if (adapter.getData().size() >= 1) {
                    // The paging cursor is taken from the last shop of this response, not of the
                    // whole list. The next load-more request resumes after that shop's
                    // lastBasketTimeL and shopId.
                    RootNode node = (RootNode) newDatas.get(newDatas.size() - 1);
                    lastBasketTime = node.getLastBasketTimeL();
                    shopId = node.getShopId();
                }
            }

            @Override
            public void onFailure(HttpError error) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (!isLoadMore) {
                    // The retry view is used only when nothing is shown yet. Otherwise existing
                    // data stays and a toast is shown.
                    if (adapter.getData().size() == 0) {
                        CartActivity.this.showRetryView(new StatusLayout.StatusRetryListener() {
                            @Override
                            public void onRetry(StatusLayout statusLayout) {
                                CartActivity.this.hideStatusView();
                                loadCartData(false);
                            }
                        });
                    } else {
                        ToastUtil.show(error.description);
                    }
                } else {
                    ToastUtil.show(error.description);
                }
            }

            @Override
            public void onEmptyData() {
            }
        });
    }

    /**
     * 重置购物车状态和 UI，用于下拉刷新或删除商品后。
     */
    private void resetCart() {
        // The cursor must be cleared before loadCartData is called, or the refresh would be
        // requested from the old position and return only later shops.
        lastBasketTime = "";
        shopId = "";
        loadCartData(false);
        // These flags and the bottom bar are reset right after the request is sent. This does not
        // wait for its result, so the footer shows the zero state even if the reload later fails.
        allChecked = false;
        manageMode = false;
        titleBar.setRightTitle("管理");
        priceText.setText("0.00");
        numText.setVisibility(View.GONE);
        couponDetailLayout.setVisibility(View.GONE);
        settleText.setText("去结算");
        checkAllIcon.setImageResource(R.drawable.pay_unchecked);
    }

    /**
     * 打开 SKU 选择器（商品规格选择器）。
     *
     * @param cartSkuBean 后端返回的规格与 SKU 列表
     * @param itemNode    当前操作的 item 节点（用于确认回调）
     */
    private void showSkuPicker(CartSkuBean cartSkuBean, final ItemNode itemNode) {
        SkuSelectDialog dialog = new SkuSelectDialog(CartActivity.this.activity);
        ImmersionBar.with(this.activity, dialog).transparentStatusBar().init();
        Product product = new Product();
        product.setMainImage(BusinessUtils.toImageUrl(itemNode.getPic()));
        product.setSellingPrice(itemNode.getPrice());
        product.setOriginPrice(itemNode.getPrice());
        product.setId(cartSkuBean.getGoodsId());
        // Stock quantity is fixed to 1 here, while per-SKU stocks are set on each Sku below.
        product.setStockQuantity(1);
        product.setPurchaseLimit(cartSkuBean.getMaxCondition());
        product.setSpecList(cartSkuBean.getSpecList());
        List<Sku> skuList = new ArrayList<>();
        for (GoodsInfoBean.SkuListBean skuListBean : cartSkuBean.getSkuList()) {
            Sku sku = new Sku();
            sku.setId(skuListBean.getSkuId());
            sku.setSellingPrice("" + skuListBean.getPrice());
            sku.setMainImage(BusinessUtils.toImageUrl(skuListBean.getPic()));
            sku.setStockQuantity(skuListBean.getStocks());
            // properties 形如 "key:value;key:value"
            List<String> properties = DurationUtils.split(skuListBean.getProperties(), ";");
            List<SkuAttribute> skuAttributes = new ArrayList<>();
            for (String property : properties) {
                List<String> keyValue = DurationUtils.split(property, ":");
                SkuAttribute skuAttribute = new SkuAttribute();
                skuAttribute.setKey(keyValue.get(0));
                skuAttribute.setValue(keyValue.get(1));
                skuAttributes.add(skuAttribute);
            }
            sku.setAttributes(skuAttributes);
            skuList.add(sku);
        }
        product.setSkus(skuList);
        dialog.showProduct(product, new SkuSelectDialog.SkuActionCallback() {
            @Override
            public void onSkuAction(int action, Sku sku, int quantity) {
                // Only action 1 updates the cart. Other actions close without a request.
                if (action == 1) {
                    addToCart(quantity, itemNode.getBasketId(), cartSkuBean.getGoodsId(), itemNode.getShopId(), sku.getId());
                }
            }
        });
        dialog.setSubmitText("确定");
        dialog.show();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 基础生命周期 / 初始化入口
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 启动购物车页的静态工厂方法。
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CartActivity.class));
    }

    /**
     * 清空所有可选 item 的选中状态并更新 UI（重置结算展示）。
     */
    private void clearAllChecks() {
        // Unlike manage-mode clearing, this does not filter by isProdShop, and it keeps
        // non-optional rows unchanged.
        for (BaseNode item:adapter.getData()) {
            if (item instanceof RootNode) {
                RootNode node = (RootNode) item;
                if (node.getShopOptional().equals("1")) {
                    node.setChecked(false);
                }
                for (BaseNode item2:node.getChildNode()) {
                    ItemNode item_node = (ItemNode) item2;
                    if (item_node.getGoodsOptional().equals("1")) {
                        item_node.setChecked(false);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        priceText.setText("0.00");
        settleText.setText("去结算");
        numText.setVisibility(View.GONE);
        couponDetailLayout.setVisibility(View.GONE);
    }

    /**
     * 更新指定 basket 项，并用返回的店铺数据替换列表中对应的店铺节点。
     *
     * @param count    要设置的数量
     * @param basketId 目标 basket id
     * @param goodsId  商品 id
     * @param shopId   所属门店 id
     * @param skuId    规格 id
     */
    private void addToCart(int count, String basketId, String goodsId, String shopId, String skuId) {
        AddCartRequestBean addCartRequestBean = new AddCartRequestBean();
        addCartRequestBean.setBasketId(basketId);
        addCartRequestBean.setCount(count);
        addCartRequestBean.setGoodsId(goodsId);
        addCartRequestBean.setShopId(shopId);
        addCartRequestBean.setSkuId(skuId);
        loadingHelper.addToCart(addCartRequestBean, new BaseNetCallBack<CartResponseBean>() {
            @Override
            public void onSuccess(CartResponseBean bean) {
                // The shop position is resolved from selectedPosition when the response arrives,
                // not when the picker opened. The list must not have been reordered in between for
                // the right shop node to be replaced.
                int parentPosition = adapter.findParentNode(selectedPosition);
                List<BaseNode> itemNodes = new ArrayList<>();
                for (int i = 0; i < bean.getGoodsCartItemDto().size(); i++) {
                    CartResponseBean.GoodsCartItemDtoBean item2 = bean.getGoodsCartItemDto().get(i);
                    ItemNode itemNode = new ItemNode();
                    itemNode.setBasketId(item2.getBasketId());
                    itemNode.setGoodsId(item2.getGoodsId());
                    itemNode.setGoodsName(item2.getGoodsName());
                    itemNode.setPic(item2.getPic());
                    itemNode.setGoodsOptional(item2.getGoodsOptional());
                    itemNode.setSkuName(item2.getSkuName());
                    itemNode.setSkuStock(item2.getSkuStock());
                    itemNode.setSkuId(item2.getSkuId());
                    itemNode.setPrice(item2.getPrice());
                    itemNode.setItemAmount(item2.getItemAmount());
                    itemNode.setCondition(item2.isCondition());
                    itemNode.setMaxCondition(item2.getMaxCondition());
                    itemNode.setShopId(item2.getShopId());
                    itemNode.setProd(bean.getIsProdShop());
                    if (manageMode) {
                        itemNode.setManage(true);
                    } else {
                        itemNode.setManage(false);
                    }
                    // Goods are matched by goodsId, not basketId. The response may carry new
                    // basket ids after a spec change, so goodsId is what carries the earlier
                    // selection over. Every row of a goods id that was checked becomes checked
                    // again.
                    if (selectedGoodsIds.contains(itemNode.getGoodsId())) {
                        itemNode.setChecked(true);
                    }
                    itemNodes.add(itemNode);
                }
                RootNode rootNode = new RootNode();
                rootNode.setGoodsCartItemDto(itemNodes);
                rootNode.setShopId(bean.getShopId());
                rootNode.setShopLogo(bean.getShopLogo());
                rootNode.setShopName(bean.getShopName());
                rootNode.setShopOptional(bean.getShopOptional());
                rootNode.setLastBasketTimeL(bean.getLastBasketTimeL());
                rootNode.setIsProdShop(bean.getIsProdShop());
                rootNode.setGoodsProdCount(bean.getGoodsProdCount());
                if (manageMode) {
                    rootNode.setManage(true);
                } else {
                    rootNode.setManage(false);
                }
                // specChecked is the shop's checked state captured on tvSpec. On tvChoose both
                // flags are reset to false first, so the shop comes back unchecked in that case.
                if (specChecked) {
                    rootNode.setChecked(true);
                }
                // The whole shop node is rebuilt from the response instead of patching one item.
                // Manage flags are copied from manageMode so the new rows match the rest of the
                // list.
                adapter.setData(parentPosition, rootNode);
                refreshCartSummary();
            }

            @Override
            public void onFailure(HttpError error) {
                ToastUtil.show(error.description);
            }

            @Override
            public void onEmptyData() {
            }
        });
    }

    private void initListener() {
        // 设置标题栏点击事件
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onRightClick(View v) {
                // Mode is read from the right title text. Every mode switch must keep that text in
                // sync.
                if (titleBar.getRightTitle().equals("管理")) {
                    manageMode = true;
                    titleBar.setRightTitle("完成");
                    priceLayout.setVisibility(View.GONE);
                    for (BaseNode item:adapter.getData()) {
                        if (item instanceof RootNode) {
                            RootNode node = (RootNode) item;
                            node.setManage(true);
                            for (BaseNode child:node.getChildNode()) {
                                ItemNode item_node = (ItemNode) child;
                                item_node.setManage(true);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    manageMode = false;
                    titleBar.setRightTitle("管理");
                    priceLayout.setVisibility(View.VISIBLE);
                    for (BaseNode item:adapter.getData()) {
                        if (item instanceof RootNode) {
                            RootNode node = (RootNode) item;
                            node.setManage(false);
                            for (BaseNode child:node.getChildNode()) {
                                ItemNode item_node = (ItemNode) child;
                                item_node.setManage(false);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                // The footer is re-rendered after each mode switch, because the button text
                // depends on manageMode.
                refreshSettlement();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onLeftClick(View v) {
                CartActivity.this.finish();
            }
        });
        // 结算按钮点击事件
        settleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<String> checkedBasketIds = collectCheckedBasketIds();
                // Selection is re-collected on tap rather than cached, so it matches the current
                // checked flags.
                if (checkedBasketIds.size() == 0) {
                    ToastUtil.show("您还没有选择商品哦！");
                    return;
                }
                // 删除购物车数据的请求事件
                if (settleText.getText().toString().contains("删除")) {
                    new XPopup.Builder(activity)
                            .asConfirm("删除宝贝", "确定将这" + checkedBasketIds.size() + "个宝贝删除？", "取消", "删除", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // 删除所有已选中的商品
                                    BasketIdsRequestBean basketIdsRequestBean = new BasketIdsRequestBean();
                                    basketIdsRequestBean.setBasketIds(checkedBasketIds);
                                    loadingHelper.updateBasket(basketIdsRequestBean, new BaseNetCallBack<Void>() {
                                        @Override
                                        public void onSuccess(Void bean) {
                                            ToastUtil.show("删除成功");
                                            resetCart();
                                        }

                                        @Override
                                        public void onFailure(HttpError error) {
                                        }

                                        @Override
                                        public void onEmptyData() {
                                        }
                                    });
                                }
                            }, null, false, R.layout.unbind_popup)
                            .show();
                } else {
                    BasketIdsRequestBean basketIdsRequestBean = new BasketIdsRequestBean();
                    basketIdsRequestBean.setBasketIds(checkedBasketIds);
                    // The order page is opened only after this request succeeds. On failure the
                    // user stays on the cart and sees the error text.
                    loadingHelper.clearBasket(basketIdsRequestBean, new BaseNetCallBack<Void>() {
                        @Override
                        public void onSuccess(Void bean) {
                            // 按钮显示为【领券结算】时，先领取优惠券再进入确认订单页
                            if (settleText.getText().toString().trim().equals("领券结算")) {
                                List ids = new ArrayList<>();
                                // Every coupon in the last coupon response is requested, whether
                                // it was received or not. couponBean must be non-null here, which
                                // holds only after at least one successful refreshSettlement.
                                for (int i=0; i < couponBean.getCoupon4GoodsVOList().size(); i++) {
                                    ids.add(((CartCouponBean.Coupon4GoodsVOListBean) couponBean.getCoupon4GoodsVOList().get(i)).getId());
                                }
                                Map<String, String> options = new HashMap<>();
                                options.put("couponIds", DurationUtils.join(ids));
                                loadingHelper.getAvailableCoupons(options, new BaseNetCallBack<List<CouponBean>>() {
                                    @Override
                                    public void onSuccess(List<CouponBean> couponBeans) {
                                        // The received-coupon flag is saved only when the server
                                        // returns at least one coupon. The order page opens either
                                        // way.
                                        if (couponBeans.size() != 0) {
                                            BusinessUtils.saveReceiveCoupon(true);
                                        }
                                        ConfirmOrderCommonActivity.startFromCart(activity, "from_cart", DurationUtils.join(checkedBasketIds));
                                    }

                                    @Override
                                    public void onFailure(HttpError error) {
                                    }

                                    @Override
                                    public void onEmptyData() {
                                    }
                                });
                            } else {
                                ConfirmOrderCommonActivity.startFromCart(activity, "from_cart", DurationUtils.join(checkedBasketIds));
                            }
                        }

                        @Override
                        public void onFailure(HttpError error) {
                            ToastUtil.show(error.description);
                        }

                        @Override
                        public void onEmptyData() {
                        }
                    });
                }
            }
        });
        // 全选按钮点击事件
        checkAllIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // allChecked is only a toggle memory. It is not recomputed from item states, so
                // after manual item taps one tap here may repeat the current visual state.
                if (allChecked) {
                    allChecked = false;
                    checkAllIcon.setImageResource(R.drawable.pay_unchecked);
                    if (manageMode) {
                        // 管理模式下
                        for (BaseNode item:adapter.getData()) {
                            if (item instanceof RootNode) {
                                RootNode node = (RootNode) item;
                                // Only shops with isProdShop "0" are touched, the same filter used
                                // when collecting basket ids.
                                if (node.getIsProdShop().equals("0")) {
                                    node.setChecked(false);
                                    for (BaseNode child:node.getChildNode()) {
                                        ItemNode item_node = (ItemNode) child;
                                        item_node.setChecked(false);
                                    }
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();

                        // Clearing in manage mode resets the footer locally without a coupon
                        // request.
                        priceText.setText("0.00");
                        settleText.setText("去结算");
                        numText.setVisibility(View.GONE);
                        couponDetailLayout.setVisibility(View.GONE);
                    } else {
                        // 全部清除
                        clearAllChecks();
                    }
                } else {
                    allChecked = true;
                    checkAllIcon.setImageResource(R.drawable.pay_checked);
                    if (manageMode) {
                        // 管理模式下
                        for (BaseNode item:adapter.getData()) {
                            if (item instanceof RootNode) {
                                RootNode node = (RootNode) item;
                                if (node.getIsProdShop().equals("0")) {
                                    node.setChecked(true);
                                    for (BaseNode child:node.getChildNode()) {
                                        ItemNode item_node = (ItemNode) child;
                                        item_node.setChecked(true);
                                    }
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        refreshSettlement();
                    } else {
                        // 选中所有可选的商品
                        restoreCheckedNodes();
                    }
                }
            }
        });
        priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 没有选中商品时不弹出优惠信息弹窗
                if (collectCheckedBasketIds().size() == 0) {
                    return;
                }
                // This flag is set by the popup callbacks and blocks a second popup while one is
                // visible.
                if (popupShowing) {
                    return;
                }
                new XPopup.Builder(CartActivity.this.getContext())
                        .atView(v)
                        .isClickThrough(true)
                        .isLightStatusBar(true)
                        // 记录弹窗的显示与关闭
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onShow(BasePopupView popupView) {
                                super.onShow(popupView);
                                // 对话框已弹出
                                popupShowing = true;
                            }

                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                super.onDismiss(popupView);
                                // 对话框已关闭
                                popupShowing = false;
                            }
                        })
                        .asCustom(new CustomPartShadowPopupView1(CartActivity.this.getContext(), couponBean))
                        .show();

            }
        });
    }

    private void initView() {
        refreshLayout = findViewById(R.id.srl);
        statusLayout = findViewById(R.id.statusLayout);
        recyclerView = findViewById(R.id.rv);
        bottomLayout = findViewById(R.id.clBottom);
        checkAllIcon = findViewById(R.id.ivCheckAll);
        hintText1 = findViewById(R.id.tvHint1);
        priceText = findViewById(R.id.tvPrice);
        settleText = findViewById(R.id.tvSettle);
        priceLayout = findViewById(R.id.llPrice);
        numText = findViewById(R.id.tvNum);
        discountText = findViewById(R.id.tvDiscount);
        couponDetailLayout = findViewById(R.id.llCouponDetail);
        discountHintText = findViewById(R.id.tvDiscountHint);
    }

    @Override
    public void initData() {
        initView();
        initListener();
        initRecycler();
        // The list load and the title count are requested independently, in parallel.
        loadCartData(false);
        refreshCountTitleRequest();
    }

    @Override
    public void setStatusBarPadding(int id) {
        StatusLayoutHelper.setStatusBarPadding(this, id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    public void showLoadingView() {
        StatusLayoutHelper.showLoadingView(this);
    }

    @Override
    public void showRetryView(StatusLayout.StatusRetryListener statusRetryListener) {
        StatusLayoutHelper.showRetryView(this, statusRetryListener);
    }

    @Override
    public void hideStatusView() {
        StatusLayoutHelper.hideStatusView(this);
    }

    @Override
    public void showCustomView(int icoId, int msgId, StatusLayout.StatusRetryListener statusRetryListener) {
        StatusLayoutHelper.showCustomView(this, icoId, msgId, statusRetryListener);
    }

    @Override
    public void showEmptyView() {
        StatusLayoutHelper.showEmptyView(this);
    }

    @Override
    public void showErrorView(Drawable drawable, CharSequence stringText, StatusLayout.StatusRetryListener statusRetryListener) {
        StatusLayoutHelper.showErrorView(this, drawable, stringText, statusRetryListener);
    }

 }
