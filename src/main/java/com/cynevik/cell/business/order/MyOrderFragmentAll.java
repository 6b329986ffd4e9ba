package com.cynevik.cell.business.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import app.common.core.status.StatusView;
import app.annotation.PageTrack;
import com.cynevik.cell.base.BaseFragment;
import com.cynevik.cell.base.WFWebActivity;
import app.event.EventBusUtil;
import com.cynevik.cell.business.cellreward.CellRewardWebActivity;
import com.cynevik.cell.business.mall.StoreDetailActivity;
import com.cynevik.cell.business.order.adapter.NewOrderAdapter;
import com.cynevik.cell.business.order.logistics.LogisticsActivity;
import app.business.BusinessUtils;
import app.constants.AppConstants;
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
import app.common.util.StringUtils;
import app.common.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@PageTrack
public class MyOrderFragmentAll extends BaseFragment implements StatusView {
    private TextView tvAll;
    private TextView tvCommonOrder;
    private TextView tvCellReward;
    private SmartRefreshLayout refreshLayout;
    private StatusLayout statusLayout;
    private RecyclerView recyclerView;
    private NewOrderAdapter adapter;
    private boolean isLoaded = false;
    private int orderStatus;
    private String lastId = "";
    public int currentPage = 1;
    public int pageSize = 20;

    /**
     * 1.全部订单 2.普通订单 3.细胞奖励订单
     */
    private int queryType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order_all;
    }

    @Override
    public void initData() {
        // This is set before anything else, so refresh events only act once the views and adapter
        // here exist.
        isLoaded = true;
        // The "type" argument is required: newInstance always puts it in place.
        orderStatus = getArguments().getInt("type");
        initViews();
        initAdapter();
        initListeners();
        showLoading();
        loadOrders(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.refreshItems();
        }

    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessageBean eventMessageBean) {
        // Codes 157 and 173 are posted by this class after an order or refund changes. Every list
        // that has already loaded then reloads, this one included. isLoaded keeps the event from
        // reaching views that were never created.
        if (eventMessageBean.getCode() == 157 || eventMessageBean.getCode() == 173) {
            if (isLoaded) {
                refreshFromStart();
            }
        }

    }

    public static MyOrderFragmentAll newInstance(int orderStatus) {
        MyOrderFragmentAll fragment = new MyOrderFragmentAll();
        // 创建Bundle对象，用于传递传入fragment要传递的参数
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", orderStatus);
        fragment.setArguments(bundle1);
        return fragment;
    }

    /**
     * 重新加载数据
     */
    private void refreshFromStart() {
        refreshLayout.setEnableLoadMore(true);
        lastId = "";
        loadOrders(false);
    }

    private void initAdapter() {
        adapter = new NewOrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    private void initViews() {
        tvAll = rootView.findViewById(R.id.tvAll);
        tvCommonOrder = rootView.findViewById(R.id.tvCommonOrder);
        tvCellReward = rootView.findViewById(R.id.tvCellReward);
        refreshLayout = rootView.findViewById(R.id.srl);
        statusLayout = rootView.findViewById(R.id.statusLayout);
        recyclerView = rootView.findViewById(R.id.rv);
    }

    private void resetTabs() {
        tvAll.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        tvCommonOrder.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        tvCellReward.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));

        tvAll.setBackgroundResource(R.drawable.shape13dp1);
        tvCommonOrder.setBackgroundResource(R.drawable.shape13dp1);
        tvCellReward.setBackgroundResource(R.drawable.shape13dp1);
    }

    private void initListeners() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                BaseNode item = MyOrderFragmentAll.this.adapter.getData().get(position);
                if (item instanceof RootNode2) {
                    RootNode2 rootNode2 = (RootNode2) item;
                    // Shop channel 2 orders open the exhibition web page, and a blank exhibition
                    // id is treated as an exhibition that has ended. For other channels, order
                    // types 7, 8 and 9 open reward pages, type 3 does nothing, and every other
                    // type opens the store.
                    if (rootNode2.getShopChannel() == 2) {
                        if (StringUtils.isTrimmedEmpty(rootNode2.getExhibitionId())) {
                            ToastUtil.show("该展会已结束");

                        } else {
                            WFWebActivity.start(activity, "exhId=" + rootNode2.getExhibitionId() + "&to=officialStore&shopId=" + rootNode2.getShopId());
                        }
                    } else {
                        if (rootNode2.getOrderType() == 3) {
                            // 该类型订单点击店铺区域不跳转
                        } else if (rootNode2.getOrderType() == 7) {
                            CellRewardWebActivity.start(activity, AppConstants.welfareIndexUrl);
                        } else if (rootNode2.getOrderType() == 8) {
                            CellRewardWebActivity.start(activity, AppConstants.welfareIndexUrl);
                        } else if (rootNode2.getOrderType() == 9) {
                            CellRewardWebActivity.start(activity, AppConstants.cakeUrl + BusinessUtils.getUserInfo().getId());
                        } else {
                            StoreDetailActivity.startStoreDetail(activity, rootNode2.getShopId());
                        }
                    }
                } else if (item instanceof ItemNode2) {
                    ItemNode2 node2 = (ItemNode2) item;
                    handleOrderClick(node2.getOrderType(), node2.getOrderStatus(), node2.getOrderId());
                } else if (item instanceof RootFooterNode2) {
                    RootFooterNode2 node2 = (RootFooterNode2) item;
                    handleOrderClick(node2.getOrderType(), node2.getOrderStatus(), node2.getOrderId());
                }

            }
        });
        // Only these two footer buttons report child clicks, and the handler below acts on them
        // only when the row is a RootFooterNode2.
        adapter.addChildClickViewIds(R.id.tvStatus11, R.id.tvStatus12);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                BaseNode item = MyOrderFragmentAll.this.adapter.getData().get(position);
                if (item instanceof RootFooterNode2) {
                    RootFooterNode2 footerNode22 = (RootFooterNode2) item;
                    // selectedNode is the footer of the order whose button was pressed.
                    // handleAction and every request it starts read the order from this field, so
                    // it must be set before handleAction runs. A later tap replaces it, even while
                    // an earlier confirm dialog is still open.
                    selectedNode = footerNode22;
                    switch (view.getId()) {
                        case R.id.tvStatus11:
                            TextView tvStatus11 = (TextView) MyOrderFragmentAll.this.adapter.getViewByPosition(position, R.id.tvStatus11);
                            // The action is chosen by the button's visible text, so the labels set
                            // by the adapter have to match the strings in handleAction exactly.
                            handleAction(tvStatus11.getText().toString());
                            break;
                        case R.id.tvStatus12:
                            TextView tvStatus12 = (TextView) MyOrderFragmentAll.this.adapter.getViewByPosition(position, R.id.tvStatus12);
                            handleAction(tvStatus12.getText().toString());
                            break;
                    }
                }

            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // A pull-to-refresh also sends event 204 to other listeners before this list
                // reloads.
                EventBusUtil.post(new EventMessageBean(204, ""));
                refreshFromStart();
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                loadOrders(true);
            }
        });
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTabs();
                tvAll.setBackgroundResource(R.drawable.shape13dp);
                tvAll.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                queryType = 1;
                refreshFromStart();

            }
        });
        tvCommonOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTabs();
                tvCommonOrder.setBackgroundResource(R.drawable.shape13dp);
                tvCommonOrder.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                queryType = 2;
                refreshFromStart();

            }
        });
        tvCellReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTabs();
                tvCellReward.setBackgroundResource(R.drawable.shape13dp);
                tvCellReward.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                queryType = 3;
                refreshFromStart();

            }
        });
    }

    private RootFooterNode2 selectedNode;

    /**
     * Each label is checked in turn with independent ifs. Labels are different strings, so at most
     * one branch runs per tap.
     */
    private void handleAction(String action) {
        if (action.equals("取消订单")) {
            new XPopup.Builder(activity).asConfirm(
                    "温馨提示",
                    "确认要取消订单吗？",
                    "取消",
                    "确认",
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            cancelOrder();
                        }
                    },
                    null,
                    false,
                    R.layout.unbind_popup
            ).show();
        }
        if (action.equals("删除记录")) {
            new XPopup.Builder(activity).asConfirm(
                    "温馨提示",
                    "确认要删除记录吗？",
                    "取消",
                    "确认",
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            deleteOrder();
                        }
                    },
                    null,
                    false,
                    R.layout.unbind_popup
            ).show();
        }
        if (action.equals("提醒发货")) {
            ToastUtil.show("已提醒发货");
        }
        // 物流单号多于一个时进入单号列表，否则直接进入物流详情
        if (action.equals("查看物流")) {
            // A ship count of 0 or 1 goes straight to single-waybill tracking with the footer's
            // ship fields.
            if(selectedNode.getShipCount()>1) {
                LogisticListActivity.launch(activity, selectedNode.getOrderId());
            }else {
                LogisticsActivity.start(activity, selectedNode.getShipChannel(), selectedNode.getShipSn(), selectedNode.getShipPhone());
            }
        }
        if (action.equals("删除订单")) {
            new XPopup.Builder(activity).asConfirm(
                    "温馨提示",
                    "确认要删除订单吗？",
                    "取消",
                    "确认",
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            deleteOrder();
                        }
                    },
                    null,
                    false,
                    R.layout.unbind_popup
            ).show();
        }
        if (action.equals("联系客服")) {
            openCustomerService();
        }
        if (action.equals("去付款")) {
            SaveOrderDataBean sub = new SaveOrderDataBean();
            sub.setOrderId(selectedNode.getOrderId());
            sub.setTradeNo(selectedNode.getTradeNo());
            sub.setOrderAmount(selectedNode.getOrderAmount());
            // payId and the savePaymentInfo key match in every branch. Type 9 keeps the default
            // "pick_up_goods", and types other than 2, 7, 8 and 9 use "mall_detail".
            String payId = "pick_up_goods";
            if(selectedNode.getOrderType()==2){
                payId = "goods_common";
                BusinessUtils.savePaymentInfo("goods_common",GsonUtil.toJson(sub));
            }else if(selectedNode.getOrderType()==7 || selectedNode.getOrderType()==8){
                payId = "cell_reward";
                BusinessUtils.savePaymentInfo("cell_reward",GsonUtil.toJson(sub));
            }else if(selectedNode.getOrderType()==9){
                BusinessUtils.savePaymentInfo("pick_up_goods",GsonUtil.toJson(sub));
            }else{
                payId = "mall_detail";
                BusinessUtils.savePaymentInfo("mall_detail",GsonUtil.toJson(sub));
            }
            PayTypeRequireBean payTypeRequireBean = new PayTypeRequireBean();
            payTypeRequireBean.setPrice(sub.getOrderAmount());
            // The countdown is scaled by 1000, from seconds to milliseconds, and the
            // multiplication is done as a long. For example, 900 becomes 900000.
            payTypeRequireBean.setPaymentCountdownTImeL(selectedNode.getPaymentCountdownTImeL()*1000L);

            PayTypeActivity.start11(activity,payId,sub.getOrderId(),GsonUtil.toJson(payTypeRequireBean));


        }
        if (action.equals("支付定金")) {
            PreSellOrderActivity.launch(activity, selectedNode.getOrderId());
        }
        if (action.equals("支付尾款")) {
            PreSellOrderActivity.launch(activity, selectedNode.getOrderId());
        }
        if (action.equals("申请退款")) {
            applyRefund();
        }
        if (action.equals("确认收货")) {
            new XPopup.Builder(activity).asConfirm(
                    "温馨提示",
                    "是否确认收货？",
                    "取消",
                    "确认",
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            confirmReceipt();
                        }
                    },
                    null,
                    false,
                    R.layout.unbind_popup
            ).show();
        }
        if (action.equals("撤销申请")) {
            new XPopup.Builder(activity).asConfirm(
                    "温馨提示",
                    "确认要撤销退款申请吗？",
                    "取消",
                    "确认",
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            GoodsCancelRefund bean = new GoodsCancelRefund();
                            bean.setOrderType("" + selectedNode.getOrderType());
                            bean.setTradeNo(selectedNode.getTradeNo());
                            helper.cancelRefund(bean, new BaseNetCallBack<Void>() {
                                @Override
                                public void onSuccess(Void data) {
                                    ToastUtil.show("撤销申请成功");
                                    // Event 157 makes every loaded order list reload, this one
                                    // included.
                                    EventBusUtil.post(new EventMessageBean(157, ""));
                                }

                                @Override
                                public void onFailure(HttpError httpError) {
                                    ToastUtil.show(httpError.description);
                                }

                                @Override
                                public void onEmptyData() {

                                }
                            });
                        }
                    },
                    null,
                    false,
                    R.layout.unbind_popup
            ).show();
        }
        if (action.equals("去晒图")) {
            BusinessUtils.fetchRelatedGoods(activity, selectedNode.getTradeNo(), helper);
        }
        if (action.equals("去盒柜")) {
            CellRewardWebActivity.start(activity, AppConstants.cakeUrl + BusinessUtils.getUserInfo().getId());
        }
    }

    /**
     * Order statuses 6 to 9 open refund detail for types 2, 7, 8, 9 and 5. Other order types do
     * nothing.
     */
    private void handleOrderClick(int orderType, int orderStatus, String orderId) {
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
     * The user info has to be registered before the chat opens, so the service screen is opened
     * only from the success callback. If registration fails, nothing is shown.
     */
    private void openCustomerService() {
        BusinessUtils.setupImCustomization();
        YSFUserInfo ysfUserInfo = new YSFUserInfo();
        ysfUserInfo.userId = BusinessUtils.getUserInfo().getIcellId();
        List<QIYuUserInfoBean> infos = new ArrayList<>();
        QIYuUserInfoBean info = new QIYuUserInfoBean();
        info.setKey("real_name");
        info.setValue(BusinessUtils.getUserInfo().getNickname());
        QIYuUserInfoBean info1 = new QIYuUserInfoBean();
        info1.setKey("mobile_phone");
        info1.setValue(BusinessUtils.getUserInfo().getPhone());
        QIYuUserInfoBean info2 = new QIYuUserInfoBean();
        info2.setKey("avatar");
        info2.setValue(BusinessUtils.toImageUrl(BusinessUtils.getUserInfo().getHeadPortrait()));
        infos.add(info);
        infos.add(info1);
        infos.add(info2);
        ysfUserInfo.data = GsonUtil.toJson(infos);
        Unicorn.setUserInfo(ysfUserInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

                ConsultSource source = new ConsultSource(null, "商品详情", null);

                source.isSendProductonRobot = true;
                source.productDetail = buildProductDetail();
                Unicorn.openServiceActivity(activity, "细胞客服", // 会话窗口的名字
                        source // 会话来源
                );
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    private ProductDetail buildProductDetail() {
        // The text is built from the order's item count and total. For example, 3 and 59.9 give
        // "共计3体  合计 ￥59.9".
        String desc = "共计" + selectedNode.getItemAmount() + "体" + "  " + "合计 ￥" + selectedNode.getOrderAmount();
        String note = "订单编号：" + selectedNode.getTradeNo();
        String url = "https://app.mall.example/console/#/bulk?fromchannel=kefu&id=" + selectedNode.getOrderId() + "&orderType=" + selectedNode.getOrderType() + "&orderStatus=" + selectedNode.getOrderStatus();
        ProductDetail product = new ProductDetail.Builder()
                .setTitle(selectedNode.getGoodsName())
                .setDesc(desc)
                .setPicture(BusinessUtils.firstImageUrl(selectedNode.getPic()))
                .setUrl(url)
                .setNote(note)
                .setShow(1)
                .setAlwaysSend(true)
                .build();
        return product;
    }

    private void deleteOrder() {
        Map<String, String> param = new HashMap();
        // The order id is sent as a string. Appending "" turns a null id into the text "null".
        param.put("orderId", selectedNode.getOrderId() + "");
        helper.updateProfile(param, new BaseNetCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                ToastUtil.show("删除成功");
                EventBusUtil.post(new EventMessageBean(157, ""));

            }

            @Override
            public void onFailure(HttpError httpError) {
                ToastUtil.show(httpError.description);
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    private void confirmReceipt() {
        Map<String, Object> param = new HashMap();
        param.put("tradeNo", selectedNode.getTradeNo());
        helper.getShareLink(param, new BaseNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                EventBusUtil.post(new EventMessageBean(157, ""));
            }

            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    private void applyRefund() {
        // Types 2, 5 and 9 go to the refund application screen. Every other type is submitted at
        // once after confirmation, always with order type "3" and reason code "0".
        if (selectedNode.getOrderType() == 2 || selectedNode.getOrderType() == 5 || selectedNode.getOrderType() == 9) {
            ApplicationDrawBackActivity.launch(activity, "" + selectedNode.getOrderType(), selectedNode.getTradeNo());
        } else {
            String title = "是否确认退款？";
            new XPopup.Builder(activity).asConfirm(
                    "温馨提示",
                    title,
                    "再想想",
                    "确认",
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            RefundRequestBean bean = new RefundRequestBean();
                            bean.setOrderType("3");
                            bean.setReasonCode("0");
                            bean.setTradeNo(selectedNode.getTradeNo());
                            helper.submitRefund(bean, new BaseNetCallBack<Void>() {
                                @Override
                                public void onSuccess(Void data) {
                                    ToastUtil.show("退款申请已提交，等待受理");
                                    // A successful refund posts 173 instead of 157, and both codes
                                    // reload the order lists.
                                    EventBusUtil.post(new EventMessageBean(173, ""));
                                }

                                @Override
                                public void onFailure(HttpError httpError) {
                                    ToastUtil.show(httpError.description);
                                }

                                @Override
                                public void onEmptyData() {

                                }
                            });

                        }
                    },
                    null,
                    false,
                    R.layout.unbind_popup
            ).show();
        }

    }

    private void cancelOrder() {
        Map<String, String> param = new HashMap();
        param.put("orderId", selectedNode.getOrderId());
        helper.getVerifyCode(param, new BaseNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                EventBusUtil.post(new EventMessageBean(157, ""));

            }

            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    private void loadOrders(boolean isLoadMore) {
        OrderListRequestBean param = new OrderListRequestBean();
        param.setCurrent(currentPage);
        param.setSize(pageSize);
        // orderStatus comes from the "type" argument given in newInstance, and it is sent as a
        // string.
        param.setOrderStatus(orderStatus + "");
        param.setLastId(lastId);
        // The request takes queryType as a string of "1", "2" or "3". A value outside that range
        // sends no query type at all.
        if (queryType == 1) {
            param.setQueryType("1");
        } else if (queryType == 2) {
            param.setQueryType("2");
        } else if (queryType == 3) {
            param.setQueryType("3");
        }

        helper.getOrderList(param, new BaseNetCallBack<List<OrderListResponseBean>>() {
            @Override
            public void onSuccess(List<OrderListResponseBean> data) {
                showContent();
                List<BaseNode> nodes = new ArrayList<>();
                // Each response order becomes one RootNode2 and carries its items in
                // orderItemDtos. Order type, status and id are copied onto every ItemNode2 so that
                // a click on an item row can open the detail screen without going up to its root.
                for (OrderListResponseBean content : data) {
                    RootNode2 rootNode2 = new RootNode2();
                    List<BaseNode> items = new ArrayList<>();
                    for (int i = 0; i < content.getOrderItemDtos().size(); i++) {
                        OrderListResponseBean.OrderItemDtosBean orderItemDtosBean = content.getOrderItemDtos().get(i);
                        ItemNode2 itemNode2 = new ItemNode2();
                        itemNode2.setGoodsId(orderItemDtosBean.getGoodsId());
                        itemNode2.setGoodsName(orderItemDtosBean.getGoodsName());
                        itemNode2.setPic(orderItemDtosBean.getPic());
                        itemNode2.setSkuName(orderItemDtosBean.getSkuName());
                        itemNode2.setPrice(orderItemDtosBean.getPrice());
                        itemNode2.setItemAmount(orderItemDtosBean.getItemAmount());
                        itemNode2.setDeliveryTimeL(orderItemDtosBean.getDeliveryTimeL());
                        itemNode2.setOrderType(content.getOrderType());
                        itemNode2.setOrderStatus(content.getOrderStatus());
                        itemNode2.setOrderId(content.getOrderId());
                        itemNode2.setAccountDueBeginTime(orderItemDtosBean.getAccountDueBeginTime());
                        itemNode2.setAccountDueEndTime(orderItemDtosBean.getAccountDueEndTime());
                        itemNode2.setPayBalance(content.isIsPayBalance());
                        itemNode2.setGradeName(orderItemDtosBean.getGradeName());

                        items.add(itemNode2);
                        // The first item's name and picture stand for the whole order on the root
                        // node, and buildProductDetail later reads them from the selected footer
                        // node. An order with no items leaves both unset.
                        if (i == 0) {
                            rootNode2.setGoodsName(orderItemDtosBean.getGoodsName());
                            rootNode2.setPic(orderItemDtosBean.getPic());
                        }

                    }
                    rootNode2.setOrderItemDtos(items);
                    rootNode2.setShopId(content.getShopId());
                    rootNode2.setShopLogo(content.getShopLogo());
                    rootNode2.setShopName(content.getShopName());
                    rootNode2.setPaymentCountdownTImeL(content.getPaymentCountdownTImeL());
                    rootNode2.setOrderStatus(content.getOrderStatus());
                    rootNode2.setOrderType(content.getOrderType());
                    rootNode2.setOrderId(content.getOrderId());
                    rootNode2.setOrderAmount(content.getOrderAmount());
                    rootNode2.setCanAfterSaleStatus(content.getCanAfterSaleStatus());
                    rootNode2.setPayBalance(content.isIsPayBalance());
                    rootNode2.setItemAmount(content.getItemAmount());
                    rootNode2.setTradeNo(content.getTradeNo());
                    rootNode2.setShopChannel(content.getShopChannel());
                    rootNode2.setExhibitionId(content.getExhibitionId());

                    rootNode2.setShipCount(content.getShipCount());
                    rootNode2.setShipChannel(content.getShipChannel());
                    rootNode2.setShipSn(content.getShipSn());
                    rootNode2.setShipPhone(content.getShipPhone());
                    nodes.add(rootNode2);
                }
                // Both spinners are stopped whatever kind of load this was, so neither one stays
                // stuck.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (isLoadMore) {
                    // An empty load-more page marks the end of data and returns before lastId is
                    // touched, so a later load-more repeats the same cursor.
                    if (nodes.size() == 0) {
                        refreshLayout.setNoMoreData(true);
                        return;
                    }
                    adapter.addData(nodes);
                } else {
                    // A fresh load clears the list before checking for emptiness, so an empty
                    // first page leaves no stale orders behind the empty view.
                    adapter.setList(null);
                    if (data.size() == 0) {
                        showEmpty();
                        // With no orders at all, load-more is disabled until refreshFromStart
                        // turns it back on.
                        refreshLayout.setEnableLoadMore(false);
                        return;
                    }
                    adapter.setList(nodes);
                }
                if (adapter.getData().size() >= 1) {
                    // Pagination is keyset-style: the last order id of the page just received
                    // becomes lastId for the next request. currentPage is never advanced here, so
                    // lastId is what moves the window. Nodes holds only RootNode2 entries, so the
                    // cast holds. When adapter data is non-empty but nodes is empty, the get would
                    // fail, and that cannot happen here because both empty-page paths return
                    // first.
                    RootNode2 object = (RootNode2) nodes.get(nodes.size() - 1);
                    lastId = object.getOrderId();
                }

            }

            @Override
            public void onFailure(HttpError httpError) {
                // A failed load-more keeps the list already shown and only toasts. A failed first
                // load clears the list and offers a retry that starts again from lastId as it
                // stands.
                if (isLoadMore) {
                    ToastUtil.show(httpError.description);
                } else {
                    adapter.setList(null);
                    showError(new StatusLayout.StatusRetryListener() {
                        @Override
                        public void onRetry(StatusLayout StatusLayout) {
                            showLoading();
                            loadOrders(false);
                        }
                    });
                }

            }

            @Override
            public void onEmptyData() {

            }
        });

    }

}
