package com.cynevik.cell.business.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.StatusLayout.StatusRetryListener;
import com.cynevik.cell.base.BaseListFragment;
import com.cynevik.cell.base.WFWebActivity;
import com.cynevik.cell.business.cellreward.CellRewardWebActivity;
import com.cynevik.cell.business.mall.StoreDetailActivity;
import com.cynevik.cell.business.order.adapter.NewOrderAdapter;
import com.cynevik.cell.business.order.logistics.LogisticsActivity;
import com.cynevik.cell.entity.GoodsCancelRefund;
import com.cynevik.cell.entity.OrderListRequestBean;
import com.cynevik.cell.entity.OrderListResponseBean;
import com.cynevik.cell.entity.PayTypeRequireBean;
import com.cynevik.cell.entity.QIYuUserInfoBean;
import com.cynevik.cell.entity.RefundRequestBean;
import com.cynevik.cell.entity.SaveOrderDataBean;
import com.cynevik.cell.entity.section.ItemNode2;
import com.cynevik.cell.entity.section.RootFooterNode2;
import com.cynevik.cell.entity.section.RootNode2;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.pay.PayTypeActivity;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.annotation.PageTrack;
import app.business.BusinessUtils;
import app.constants.AppConstants;
import app.event.EventBusUtil;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单
 */
@PageTrack
public class MyOrderFragment extends BaseListFragment {
    private NewOrderAdapter orderAdapter;
    private boolean initialized = false;

    private int orderStatus;
    private int queryType;

    /**
     * This holds the id of the last order already loaded, and the next page request sends it. It
     * must be reset to "" before every load that starts from the top (pull-to-refresh and the
     * 157/173 events). If it is not reset, a full reload would continue after a stale order.
     */
    private String lastId = "";

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is only refreshed if setupAdapter has created it.
        if(orderAdapter != null) {
            orderAdapter.refreshItems();
        }
    }

    @Override
    public void loadData(boolean isLoadMore) {
        OrderListRequestBean requestBean = new OrderListRequestBean();
        requestBean.setCurrent(page);
        requestBean.setSize(pageSize);
        requestBean.setOrderStatus(orderStatus + "");
        requestBean.setLastId(lastId);
        requestBean.setQueryType(queryType + "");
        helper.getOrderList(requestBean, new BaseNetCallBack<List<OrderListResponseBean>>() {
            @Override
            public void onSuccess(List<OrderListResponseBean> data) {
                showContent();
                List<RootNode2> list = new ArrayList<>();
                for (OrderListResponseBean orderListResponseBean : data) {
                    RootNode2 rootNode = new RootNode2();
                    List<BaseNode> items = new ArrayList<>();
                    // This turns each goods line into a child node. The child copies the
                    // order-level fields (type, status, id, balance flag, countdown) so that a tap
                    // on a single item can route without looking up its parent.
                    for (int i = 0; i < orderListResponseBean.getOrderItemDtos().size(); i++) {
                        OrderListResponseBean.OrderItemDtosBean orderItemDtosBean = orderListResponseBean.getOrderItemDtos().get(i);
                        ItemNode2 node = new ItemNode2();
                        node.setGoodsId(orderItemDtosBean.getGoodsId());
                        node.setGoodsName(orderItemDtosBean.getGoodsName());
                        node.setPic(orderItemDtosBean.getPic());
                        node.setSkuName(orderItemDtosBean.getSkuName());
                        node.setPrice(orderItemDtosBean.getPrice());
                        node.setItemAmount(orderItemDtosBean.getItemAmount());
                        node.setDeliveryTimeL(orderItemDtosBean.getDeliveryTimeL());
                        node.setOrderType(orderListResponseBean.getOrderType());
                        node.setOrderStatus(orderListResponseBean.getOrderStatus());
                        node.setOrderId(orderListResponseBean.getOrderId());
                        node.setAccountDueBeginTime(orderItemDtosBean.getAccountDueBeginTime());
                        node.setAccountDueEndTime(orderItemDtosBean.getAccountDueEndTime());
                        node.setPayBalance(orderListResponseBean.isIsPayBalance());
                        node.setPaymentCountdownTImeL(orderListResponseBean.getPaymentCountdownTImeL());
                        node.setGradeName(orderItemDtosBean.getGradeName());
                        items.add(node);
                        // The root node shows the first goods line's name and picture. The
                        // customer-service card later reads these through currentOrder. An order
                        // with no items leaves both unset.
                        if (i == 0) {
                            rootNode.setGoodsName(orderItemDtosBean.getGoodsName());
                            rootNode.setPic(orderItemDtosBean.getPic());
                        }
                    }
                    rootNode.setOrderItemDtos(items);
                    rootNode.setShopId(orderListResponseBean.getShopId());
                    rootNode.setShopLogo(orderListResponseBean.getShopLogo());
                    rootNode.setShopName(orderListResponseBean.getShopName());
                    rootNode.setPaymentCountdownTImeL(orderListResponseBean.getPaymentCountdownTImeL());
                    rootNode.setOrderStatus(orderListResponseBean.getOrderStatus());
                    rootNode.setOrderType(orderListResponseBean.getOrderType());
                    rootNode.setOrderId(orderListResponseBean.getOrderId());
                    rootNode.setOrderAmount(orderListResponseBean.getOrderAmount());
                    rootNode.setCanAfterSaleStatus(orderListResponseBean.getCanAfterSaleStatus());
                    rootNode.setPayBalance(orderListResponseBean.isIsPayBalance());
                    rootNode.setItemAmount(orderListResponseBean.getItemAmount());
                    rootNode.setTradeNo(orderListResponseBean.getTradeNo());
                    rootNode.setShopChannel(orderListResponseBean.getShopChannel());
                    rootNode.setExhibitionId(orderListResponseBean.getExhibitionId());
                    rootNode.setShipCount(orderListResponseBean.getShipCount());
                    rootNode.setShipChannel(orderListResponseBean.getShipChannel());
                    rootNode.setShipSn(orderListResponseBean.getShipSn());
                    rootNode.setShipPhone(orderListResponseBean.getShipPhone());
                    list.add(rootNode);
                }

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (isLoadMore) {
                    // An empty follow-up page returns before the cursor update below, so lastId
                    // keeps pointing at the last real order.
                    if (list.size() == 0) {
                        refreshLayout.setNoMoreData(true);
                        return;
                    }
                    orderAdapter.addData(list);
                } else {
                    orderAdapter.setList(null);
                    // Only on a first-page load with zero orders does this stop early and show
                    // the empty view. Both branches first pass null to the adapter, so a failed or
                    // empty reload never leaves old orders on screen.
                    if (data.size() == 0) {
                        showEmpty();
                        refreshLayout.setEnableLoadMore(false);
                        return;
                    }
                    orderAdapter.setList(list);
                }

                // The cursor comes from the last order of the page just received, not from the
                // adapter's data. The adapter's list can also hold item and footer nodes, so only
                // the parsed root nodes give an order id. On the load-more path an empty page has
                // already returned above, so list is never empty here.
                if (orderAdapter.getData().size() >= 1) {
                    RootNode2 rootNode2 = list.get(list.size() - 1);
                    lastId = rootNode2.getOrderId();
                }
            }

            @Override
            public void onFailure(HttpError error) {
                // A failed first-page load clears the list and sets a retry that reloads from page
                // one. A failed load-more only shows the error message.
                if (!isLoadMore) {
                    orderAdapter.setList(null);
                    setStatusListener(new StatusRetryListener() {
                        @Override
                        public void onRetry(StatusLayout statusLayout) {
                            showEmpty();
                            loadData(false);
                        }
                    });
                } else {
                    ToastUtil.show(error.description);
                }
            }

            @Override
            public void onEmptyData() {
            }
        });
    }


    @Override
    public void setupAdapter() {
        initialized = true;
        // The arguments must hold "type" and "queryType", as set by newInstance. They are read
        // here, not in a constructor, so a fragment recreated by the system gets the same values
        // back.
        orderStatus = getArguments().getInt("type");
        queryType = getArguments().getInt("queryType");
        orderAdapter = new NewOrderAdapter();
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int i) {
                BaseNode node2 = orderAdapter.getData().get(i);
                if (node2 instanceof RootNode2) {
                    RootNode2 rootNode2 = (RootNode2) node2;
                    // Shop channel 2 opens the exhibition web page, but only when an exhibition id
                    // is present. Otherwise a toast says the exhibition has ended.
                    if (rootNode2.getShopChannel() == 2) {
                        if (!StringUtils.isTrimmedEmpty(rootNode2.getExhibitionId())) {
                            WFWebActivity.start(activity, "exhId=" + rootNode2.getExhibitionId() + "&to=officialStore&shopId=" + rootNode2.getShopId());
                        } else {
                            ToastUtil.show("该展会已结束");
                        }
                    } else {
                        // For other channels the order type picks the target page. Types 7 and 8
                        // open the same welfare page. Type 9 adds the user id to the URL.
                        if (rootNode2.getOrderType() == 3) {
                            // this order type opens no page from the shop header
                        } else if (rootNode2.getOrderType() == 7) {
                            CellRewardWebActivity.start(activity, AppConstants.welfareIndexUrl);
                        } else if (rootNode2.getOrderType() == 8) {
                            CellRewardWebActivity.start(activity, AppConstants.welfareIndexUrl);
                        } else if (rootNode2.getOrderType() == 9) {
                            //自提
                            CellRewardWebActivity.start(activity, AppConstants.cakeUrl + BusinessUtils.getUserInfo().getId());
                        } else {
                            StoreDetailActivity.startStoreDetail(activity, rootNode2.getShopId());
                        }
                    }

                } else if (node2 instanceof ItemNode2) {
                    ItemNode2 itemNode = (ItemNode2) node2;
                    navigateToOrder(itemNode.getOrderType(), itemNode.getOrderStatus(), itemNode.getOrderId());
                } else if (node2 instanceof RootFooterNode2) {
                    RootFooterNode2 footerNode2 = (RootFooterNode2) node2;
                    navigateToOrder(footerNode2.getOrderType(), footerNode2.getOrderStatus(), footerNode2.getOrderId());
                }
            }
        });
        // Only these two footer buttons send click events to the child-click listener below.
        orderAdapter.addChildClickViewIds(R.id.tvStatus11, R.id.tvStatus12);
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                BaseNode node2 = orderAdapter.getData().get(i);
                if (node2 instanceof RootFooterNode2) {
                    RootFooterNode2 rootFooterNode2 = (RootFooterNode2) node2;
                    // The footer tapped is remembered as currentOrder. Every action and dialog
                    // callback reached from handleOrderAction reads this field, so it must be set
                    // before the action is dispatched.
                    currentOrder = rootFooterNode2;
                    switch (view.getId()) {
                        case R.id.tvStatus11:
                            TextView textView11 = (TextView) orderAdapter.getViewByPosition(i, R.id.tvStatus11);
                            // The action is picked by the button's visible text, not by its view
                            // id. The adapter decides which label each footer button shows, so the
                            // two slots can carry any action. The Chinese literals in
                            // handleOrderAction must match those labels exactly.
                            handleOrderAction(textView11.getText().toString());
                            break;
                        case R.id.tvStatus12:
                            TextView textView12 = (TextView) orderAdapter.getViewByPosition(i, R.id.tvStatus12);
                            handleOrderAction(textView12.getText().toString());
                            break;
                    }
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // A pull-to-refresh first posts event 204, then restarts paging from the top by
                // clearing the cursor.
                EventBusUtil.post(new EventMessageBean(204, ""));
                lastId = "";
                loadData(false);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }


    /**
     * The detail screen depends on the order type first and then on status. Statuses 6–9 open a
     * refund detail for types 2, 5, 7, 8 and 9. Type 3 always opens the order detail, and any
     * other type opens nothing.
     */
    private void navigateToOrder(int orderType, int orderStatus, String orderId) {
        if (orderType == 3) {
            OrderDetailActivity.start(activity, orderId);
        } else if (orderType == 2 || orderType == 7 || orderType == 8 || orderType == 9) {
            if (orderStatus == 6 || orderStatus == 7 || orderStatus == 8 || orderStatus == 9) {
                RefundDetailCommonActivity.start(activity, orderId);
            } else {
                CommonOrderActivity.start8(activity, orderId);
            }
        } else if (orderType == 5) {
            if (orderStatus == 6 || orderStatus == 7 || orderStatus == 8 || orderStatus == 9) {
                RefundDetailActivity.start10(activity, orderId);
            } else {
                PreSellOrderActivity.launch(activity, orderId);
            }
        }
    }

    /**
     * The branches are separate if statements, not else-if. Only one runs per call because each
     * compares against a different exact label. An unknown label does nothing.
     */
    private void handleOrderAction(String status) {
        if (status.equals("删除记录")) {
            new com.lxj.xpopup.XPopup.Builder(activity)
                    .asConfirm("温馨提示", "确认要删除记录吗？", "取消", "确认", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            deleteOrder();
                        }
                    }, null, false, R.layout.unbind_popup).show();
        }
        if (status.equals("取消订单")) {
            new com.lxj.xpopup.XPopup.Builder(activity)
                    .asConfirm("温馨提示", "确认要取消订单吗？", "取消", "确认", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            cancelOrder();
                        }
                    }, null, false, R.layout.unbind_popup).show();
        }
        if (status.equals("提醒发货")) {
            ToastUtil.show("已提醒发货");
        }
        if (status.equals("查看物流")) {
            // With more than one shipment the list of shipments is opened. With one or none, the
            // single tracking view gets the stored channel, number and phone.
            if (currentOrder.getShipCount() > 1) {
                LogisticListActivity.launch(activity, currentOrder.getOrderId());
            } else {
                LogisticsActivity.start(activity, currentOrder.getShipChannel(), currentOrder.getShipSn(), currentOrder.getShipPhone());
            }
        }
        if (status.equals("删除订单")) {
            new com.lxj.xpopup.XPopup.Builder(activity)
                    .asConfirm("温馨提示", "确认要删除订单吗？", "取消", "确认", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            deleteOrder();
                        }
                    }, null, false, R.layout.unbind_popup).show();
        }
        if (status.equals("联系客服")) {
            contactService();
        }
        if (status.equals("去付款")) {
            //去付款
            SaveOrderDataBean b = new SaveOrderDataBean();
            b.setOrderId(currentOrder.getOrderId());
            b.setTradeNo(currentOrder.getTradeNo());
            b.setOrderAmount(currentOrder.getOrderAmount());
            // The payment key chosen here goes both to savePaymentInfo and to the pay screen, so
            // the two always agree. Types 7 and 8 share one key. Any type not listed falls back to
            // "mall_detail".
            String type = "mall_detail";
            if (currentOrder.getOrderType() == 2) {
                type = "goods_common";
                BusinessUtils.savePaymentInfo("goods_common", GsonUtil.toJson(b));
            } else if (currentOrder.getOrderType() == 7 || currentOrder.getOrderType() == 8) {
                type = "cell_reward";
                BusinessUtils.savePaymentInfo("cell_reward", GsonUtil.toJson(b));
            } else if (currentOrder.getOrderType() == 9) {
                //自提
                type = "pick_up_goods";
                BusinessUtils.savePaymentInfo("pick_up_goods", GsonUtil.toJson(b));
            } else {
                BusinessUtils.savePaymentInfo("mall_detail", GsonUtil.toJson(b));
            }
            PayTypeRequireBean payTypeRequireBean = new PayTypeRequireBean();
            payTypeRequireBean.setPrice(b.getOrderAmount());
            // The countdown is multiplied by 1000L before it is handed to the pay screen. Using a
            // long literal keeps large values from overflowing int. For example, a countdown of
            // 900 becomes 900000.
            payTypeRequireBean.setPaymentCountdownTImeL(currentOrder.getPaymentCountdownTImeL() * 1000L);

            PayTypeActivity.start11(activity, type, b.getOrderId(), GsonUtil.toJson(payTypeRequireBean));

        }
        if (status.equals("支付定金")) {
            PreSellOrderActivity.launch(activity, currentOrder.getOrderId());
            //去支付定金
        }
        if (status.equals("支付尾款")) {
            PreSellOrderActivity.launch(activity, currentOrder.getOrderId());
            //支付尾款
        }
        if (status.equals("申请退款")) {
            applyRefund();
            //申请退款
        }
        if (status.equals("确认收货")) {
            new com.lxj.xpopup.XPopup.Builder(activity)
                    .asConfirm("温馨提示", "是否确认收货？", "取消", "确认", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            confirmReceipt();
                        }
                    }, null, false, R.layout.unbind_popup).show();
            //确认收货
        }

        if (status.equals("撤销申请")) {
            new com.lxj.xpopup.XPopup.Builder(activity)
                    .asConfirm("温馨提示", "确认要撤销退款申请吗？", "取消", "确认", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            GoodsCancelRefund goodsCancelRefund = new GoodsCancelRefund();
                            // The revoke request carries the order type as a string together with
                            // the trade number, and it posts 157 on success so the list reloads.
                            goodsCancelRefund.setOrderType(currentOrder.getOrderType() + "");
                            goodsCancelRefund.setTradeNo(currentOrder.getTradeNo());
                            helper.cancelRefund(goodsCancelRefund, new BaseNetCallBack<Void>() {
                                @Override
                                public void onSuccess(Void data) {
                                    ToastUtil.show("撤销申请成功");
                                    EventBusUtil.post(new EventMessageBean(157, ""));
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
                    }, null, false, R.layout.unbind_popup).show();
        }

        if (status.equals("去晒图")) {
            BusinessUtils.fetchRelatedGoods(activity, currentOrder.getTradeNo(), helper);
        }
        if (status.equals("去盒柜")) {
            CellRewardWebActivity.start(activity, AppConstants.cakeUrl + BusinessUtils.getUserInfo().getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessageBean messageBean) {
        // Only events 157 (sent after cancel, confirm, delete or revoke) and 173 (sent after a
        // refund request) reload the list. Pages not yet set up are skipped because initialized
        // only becomes true in setupAdapter.
        if ((messageBean.getCode() == 157 || messageBean.getCode() == 173) && initialized) {
            lastId = "";
            loadData(false);
        }
    }

    private RootFooterNode2 currentOrder;

    /**
     * Use this factory so that the arguments read in setupAdapter are always present.
     */
    public static MyOrderFragment newInstance(int type, int queryType) {
        MyOrderFragment f = new MyOrderFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putInt("queryType", queryType);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onRetry() {

    }

    private void cancelOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", currentOrder.getOrderId());
        helper.getVerifyCode(map, new BaseNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                EventBusUtil.post(new EventMessageBean(157, ""));
            }

            @Override
            public void onFailure(HttpError error) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }


    private void confirmReceipt() {
        Map<String, Object> map = new HashMap<>();
        map.put("tradeNo", currentOrder.getTradeNo());
        helper.getShareLink(map, new BaseNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                EventBusUtil.post(new EventMessageBean(157, ""));
            }

            @Override
            public void onFailure(HttpError error) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    private void deleteOrder() {
        Map map = new HashMap();
        map.put("orderId", currentOrder.getOrderId() + "");
        helper.updateProfile(map, new BaseNetCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                ToastUtil.show("删除成功");
                EventBusUtil.post(new EventMessageBean(157, ""));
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

    private void contactService() {
        BusinessUtils.setupImCustomization();
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = BusinessUtils.getUserInfo().getIcellId();
        List<QIYuUserInfoBean> callList = new ArrayList<>();
        QIYuUserInfoBean business = new QIYuUserInfoBean();
        business.setKey("real_name");
        business.setValue(BusinessUtils.getUserInfo().getNickname());
        QIYuUserInfoBean phoneNum = new QIYuUserInfoBean();
        phoneNum.setKey("mobile_phone");
        phoneNum.setValue(BusinessUtils.getUserInfo().getPhone());

        QIYuUserInfoBean headPortrait = new QIYuUserInfoBean();
        headPortrait.setKey("avatar");
        headPortrait.setValue(BusinessUtils.toImageUrl(BusinessUtils.getUserInfo().getHeadPortrait()));
        callList.add(business);
        callList.add(phoneNum);
        callList.add(headPortrait);
        userInfo.data = GsonUtil.toJson(callList);
        // The customer-service screen opens only after the user profile (name, phone, avatar) has
        // been set successfully. A failure or exception does nothing.
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {

            @Override
            public void onSuccess(Void aVoid) {
                // The product card is sent to the robot as well. It is built from currentOrder, so
                // it describes the footer that was tapped last.
                ConsultSource source = new ConsultSource(null, "商品详情", null);
                source.isSendProductonRobot = true;
                source.productDetail = buildProductDetail();
                Unicorn.openServiceActivity(activity, "细胞客服", source);
            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {
            }
        });
    }


    private ProductDetail buildProductDetail() {
        // The description shows the item count and total amount. The note carries the trade number
        // so the agent can find the order.
        String desc = "共计" + currentOrder.getItemAmount() + "体  合计 ￥" + currentOrder.getOrderAmount();
        String note = "订单编号：" + currentOrder.getTradeNo();
        String url = "https://app.orders.example/console/#/bulk?fromchannel=kefu&id=" + currentOrder.getOrderId() + "&orderType=" + currentOrder.getOrderType() + "&orderStatus=" + currentOrder.getOrderStatus();
        ProductDetail productDetail = new ProductDetail.Builder()
                .setTitle(currentOrder.getGoodsName())
                .setDesc(desc)
                .setPicture(BusinessUtils.firstImageUrl(currentOrder.getPic()))
                .setUrl(url)
                .setNote(note)
                .setShow(1)
                .setAlwaysSend(true)
                .build();
        return productDetail;
    }

    private void applyRefund() {
        // Types 2, 5 and 9 go to the full refund form. Every other type sends a direct refund
        // request after a confirm dialog, with order type fixed to "3" and reason code "0".
        if (currentOrder.getOrderType() == 2
                || currentOrder.getOrderType() == 5
                || currentOrder.getOrderType() == 9) {
            ApplicationDrawBackActivity.launch(activity, currentOrder.getOrderType() + "", currentOrder.getTradeNo());
        } else {
            new com.lxj.xpopup.XPopup.Builder(activity)
                    .asConfirm("温馨提示", "是否确认退款？", "再想想","确认", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            RefundRequestBean b = new RefundRequestBean();
                            b.setOrderType("3");
                            b.setReasonCode("0");
                            b.setTradeNo(currentOrder.getTradeNo());
                            helper.submitRefund(b, new BaseNetCallBack<Void>() {
                                @Override
                                public void onSuccess(Void data) {
                                    ToastUtil.show("退款申请已提交，等待受理");
                                    EventBusUtil.post(new EventMessageBean(173, ""));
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
                    }, null, false, R.layout.unbind_popup).show();
        }

    }


}
