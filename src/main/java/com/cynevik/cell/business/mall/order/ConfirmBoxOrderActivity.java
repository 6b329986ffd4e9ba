/*
 * Runs the confirm-and-pay screen for picking up boxes, from a price quote through order creation
 * to a WeChat or Alipay payment. initData reads the box ids, wires views and listeners, then loads
 * the default address, whose callback asks the server for a price quote; each quote rebuilds the
 * per-shop list in the adapter and the coupon list that later requests send back. Tapping pay
 * creates the order and saves its id, trade number and amount through
 * BusinessUtils.savePaymentInfo; payOrder, requestPayResult and payHandler all read that saved
 * record back, so the save must come first. Alipay results return through payHandler on the main
 * thread, and a confirmed coupon choice in the popup triggers a fresh quote.
 */
package com.cynevik.cell.business.mall.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.base.WebActivity;
import com.cynevik.cell.business.address.AddressListActivity;
import com.cynevik.cell.business.mall.adapter.ConfirmOrderAdapter;
import com.cynevik.cell.business.mall.custom.CouponPopup2;
import com.cynevik.cell.business.order.MyOrderActivity;
import com.cynevik.cell.business.order.MyPreSellOrderActivity;
import com.cynevik.cell.entity.AddressListBean;
import com.cynevik.cell.entity.CalculatePriceRequestBean;
import com.cynevik.cell.entity.CalculatePriceResponseBean;
import com.cynevik.cell.entity.CouponParamListBean;
import com.cynevik.cell.entity.CreateOrderResponseBean;
import com.cynevik.cell.entity.CreateOrderV2RequestBean;
import com.cynevik.cell.entity.PaymentBean;
import com.cynevik.cell.entity.RequestCallPayBean;
import com.cynevik.cell.entity.RequestCheckingPayResultBean;
import com.cynevik.cell.entity.SaveOrderDataBean;
import com.cynevik.cell.entity.WeChatResponseBean;
import com.cynevik.cell.entity.section.ItemNode1;
import com.cynevik.cell.entity.section.RootFooterNode1;
import com.cynevik.cell.entity.section.RootNode1;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.pay.PaySuccessActivity;
import com.cynevik.cell.pay.alipay.PayResult;
import com.cynevik.cell.widgets.SwitchButton;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.annotation.PageTrack;
import app.business.BusinessUtils;
import app.business.WxApiHolder;
import app.event.EventBusUtil;
import app.common.util.AppInstallUtil;
import app.common.util.ClickThrottle;
import app.common.util.DurationUtils;
import app.common.util.NumberFormatUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;

import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 主要功能:箱子提货确认
 */
@PageTrack()
public class ConfirmBoxOrderActivity extends BaseActivity {

    /**
     * Read only by payOrder to pick the payment path, and switched only by the WeChat and Alipay
     * row listeners, which also swap the two status icons.
     */
    private int payMethod = 1;//支付方式 0微信 1支付宝 默认支付宝
    private String type;
    /**
     * Kept as the single string from the intent; both the price request and the create-order
     * request turn it into a list with DurationUtils.splitIds.
     */
    private String boxIds;
    /**
     * Shows one RootNode1 per shop with its ItemNode1 children; the whole list is replaced after
     * every successful quote.
     */
    private ConfirmOrderAdapter adapter;

    //控件
    private ConstraintLayout addressLayout;
    private TextView addAddressText;
    private LinearLayout addressInfoLayout;
    private TextView addressNameText;
    private TextView addressPhoneText;
    private TextView detailAddressText;
    private TextView defaultText;
    private ConstraintLayout couponLayout;
    private ImageView firstIcon;
    private TextView freightText;
    private TextView firstText;
    private SwitchButton agreementSwitch;
    private TextView totalHintText;
    private TextView totalText;
    private TextView totalPriceText;
    private TextView payText;
    private TextView agreementText;
    private RecyclerView recyclerView;
    private TextView couponText;
    private TextView discountHintText;
    private TextView couponAllText;
    private TextView totalNumText;
    private LinearLayout priceLayout;
    private ConstraintLayout wechatLayout;
    private ConstraintLayout alipayLayout;
    private ImageView wechatStatusIcon;
    private ImageView alipayStatusIcon;
    //计算价格返回的数据
    private CalculatePriceResponseBean priceInfo;
    /**
     * Stays null until an address arrives from the server or the address picker; while null,
     * quotes send an empty address id and the pay button refuses to create an order.
     */
    private AddressListBean address;
    /**
     * Used to open AddressListActivity; onActivityResult matches the returned code against it to
     * read the picked address.
     */
    private final int addressRequestCode = 401;
    /**
     * Only checked in onActivityResult, where an "addressStr" extra equal to "flag" triggers a
     * reload of the default address.
     */
    private final int addressEditRequestCode = 402;
    //优惠券最终参数
    private List<CouponParamListBean> couponParamList = new ArrayList<>();
    //选择的优惠券ID 0不使用优惠券 -1优惠券不可用
    private String selectedCouponId = "0";
    //微信API
    private IWXAPI wxApi;
    private String tempString ;
    //是否存在运费模板为-1的商品
    private boolean needFreightCheck = false;
    /**
     * 加载敞口计算价格的数据
     */
    private void loadCalculatePrice() {
        // Requests a quote for the boxes at the current address and redraws the whole page from
        // the answer. The first call goes out with no coupon list, so the server makes its own
        // per-shop choices; later calls send the list as edited by the coupon popup.
        CalculatePriceRequestBean requestBean = new CalculatePriceRequestBean();
        if (address == null) {
            // An empty id is sent when the user has no address, so a quote is still shown before
            // one is chosen.
            requestBean.setAddressId("");
        } else {
            requestBean.setAddressId(address.getId());
        }
        requestBean.setLuckDrawInfoIds(DurationUtils.splitIds(boxIds));
        // The first request sends no coupon list, so the server returns its own per-shop choices;
        // later ones send the coupons chosen in the popup.
        if (!couponParamList.isEmpty()) {
            requestBean.setCouponParamList(couponParamList);
        }
        // Order type 9 is sent again when creating the order, on each item and on the request
        // itself, so the quote and the order use the same type.
        requestBean.setOrderType("9");// 9 代表箱子提货
        loadingHelper.calculatePrice(requestBean, new BaseNetCallBack<CalculatePriceResponseBean>() {
            @Override
            public void onSuccess(CalculatePriceResponseBean data) {
                // The pay button becomes tappable only after a successful quote and is disabled
                // again on failure, so it is usable only while priceInfo holds a quote.
                payText.setBackgroundResource(R.drawable.shape20dp2222);
                payText.setClickable(true);
                // Kept for the pay button, which builds the order items from it, and for the
                // price-detail popup.
                priceInfo = data;
                freightText.setText(NumberFormatUtils.formatDecimal2(data.getTransFee()));
                totalPriceText.setText(data.getOriginAmount());
                totalText.setText(NumberFormatUtils.formatDecimal2(data.getOrderAmount()));
                totalHintText.setText("共" + data.getItemAmount() + "体");
                couponText.setText(NumberFormatUtils.formatDecimal2(data.getTotalDiscountAmount()));
                // A zero total discount hides both the discount hint and the discount amount; the
                // amount text is still updated below.
                if (data.getTotalDiscountAmount() == 0) {
                    discountHintText.setVisibility(View.GONE);
                    couponAllText.setVisibility(View.GONE);
                } else {
                    discountHintText.setVisibility(View.VISIBLE);
                    couponAllText.setVisibility(View.VISIBLE);
                }
                couponAllText.setText("¥" + NumberFormatUtils.formatDecimal2(data.getTotalDiscountAmount()));
                totalNumText.setText("共" + data.getItemAmount() + "体");
                // Rebuilt from scratch in the server's shop order, so entry i always belongs to
                // the shop given shopPosition i below; the coupon popup depends on that index
                // match.
                couponParamList.clear();
                for (CalculatePriceResponseBean.ShopCartOrdersBean bean : data.getShopCartOrders()) {
                    CouponParamListBean couponBean = new CouponParamListBean();
                    couponBean.setCouponId("0");
                    couponBean.setShopId(bean.getShopId());
                    couponParamList.add(couponBean);
                }
                for (int i = 0; i < data.getShopCartOrders().size(); i++) {
                    CalculatePriceResponseBean.ShopCartOrdersBean shopCartOrdersBean = data.getShopCartOrders().get(i);
                    // For example, shops A with chosen coupon "12", B with no chosen coupon but
                    // two offered, and C with none offered and a blank couponId give the list
                    // "12", "-1", "0": B is marked unavailable and C means no coupon.
                    if (shopCartOrdersBean.getOrderCoupon4GoodsVO() == null &&  shopCartOrdersBean.getCoupon4GoodsVOList().size() != 0) {
                        couponParamList.get(i).setCouponId("-1");
                    } else if (StringUtils.isTrimmedEmpty(shopCartOrdersBean.getCouponId())) {
                        couponParamList.get(i).setCouponId("0");
                    } else {
                        couponParamList.get(i).setCouponId(shopCartOrdersBean.getCouponId());
                    }
                }
                List<BaseNode> typeList = new ArrayList<>();
                for (int i = 0; i < data.getShopCartOrders().size(); i++) {
                    CalculatePriceResponseBean.ShopCartOrdersBean shopCartOrdersBean = data.getShopCartOrders().get(i);
                    //店铺布局
                    RootNode1 rootNode = new RootNode1();
                    rootNode.setShopId(shopCartOrdersBean.getShopId());
                    rootNode.setShopLogo(shopCartOrdersBean.getShopLogo());
                    rootNode.setShopName(shopCartOrdersBean.getShopName());
                    rootNode.setTransFee(shopCartOrdersBean.getTransFee());
                    // The node uses the same "-1" rule as the coupon list, but it copies a blank
                    // couponId unchanged instead of turning it into "0".
                    if (shopCartOrdersBean.getOrderCoupon4GoodsVO() == null && shopCartOrdersBean.getCoupon4GoodsVOList().size() != 0) {
                        rootNode.setCouponId("-1");
                    } else {
                        rootNode.setCouponId(shopCartOrdersBean.getCouponId());
                    }
                    rootNode.setActualTotal(shopCartOrdersBean.getActualTotal());
                    rootNode.setTotalCount(shopCartOrdersBean.getTotalCount());
                    rootNode.setOrderCoupon4GoodsVO(shopCartOrdersBean.getOrderCoupon4GoodsVO());
                    rootNode.setCoupon4GoodsVOList(shopCartOrdersBean.getCoupon4GoodsVOList());
                    // The shop's index in the server list; the coupon popup uses it to find this
                    // shop's entry in couponParamList.
                    rootNode.setShopPosition(i);
                    List<BaseNode> itemEntities = new ArrayList<>();
                    for (CalculatePriceResponseBean.ShopCartOrdersBean.ShopCartItemDtoBean bean : shopCartOrdersBean.getShopCartItemDto()) {
                        ItemNode1 itemNode = new ItemNode1();
                        itemNode.setBasketId(bean.getBasketId());
                        itemNode.setGoodsId(bean.getGoodsId());
                        itemNode.setGoodsName(bean.getGoodsName());
                        itemNode.setPic(bean.getPic());
                        itemNode.setSkuName(bean.getSkuName());
                        itemNode.setSkuId(bean.getSkuId());
                        itemNode.setPrice(bean.getPrice());
                        itemNode.setItemAmount(bean.getItemAmount());
                        itemNode.setShopId(bean.getShopId());
                        itemNode.setGoodsOptional(bean.getGoodsOptional());
                        itemNode.setOptionalText(bean.getOptionalText());
                        itemNode.setFreightTemplateId(bean.getFreightTemplateId());
                        itemNode.setTransFee(bean.getTransFee());
                        itemNode.setGradeName(bean.getGradeName());
                        itemEntities.add(itemNode);
                        // Any item with freight template -1 sets the flag for the price-detail
                        // popup; nothing here resets it to false, so it stays true across later
                        // quotes.
                        if (bean.getFreightTemplateId() == -1) {
                            needFreightCheck = true;
                        }
                    }
                    rootNode.setGoodsCartItemDto(itemEntities);
                    typeList.add(rootNode);

                }
                // Replaces the adapter's whole list, so coupon choices shown in the rows always
                // match the latest quote.
                adapter.setList(typeList);
            }

            @Override
            public void onFailure(HttpError httpError) {
                ToastUtil.show(httpError.description);
                // A failed quote greys out and disables the pay button until a later quote
                // succeeds.
                payText.setBackgroundResource(R.drawable.shape20dp9992);
                payText.setClickable(false);
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    //支付宝支付
    private void runAliPay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread; the result map is
        // handed to payHandler as message 100, which handles it on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 100;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void payOrder(CreateOrderResponseBean responseBean) {
        // Uses the order id and trade number saved by the create-order callback rather than the
        // responseBean argument, so that save must come before this call.
        RequestCallPayBean requestCallPayBean = new RequestCallPayBean();
        SaveOrderDataBean saveOrderDataBean = GsonUtil.fromJson(BusinessUtils.getPaymentInfo().getOrderJson(), SaveOrderDataBean.class);
        requestCallPayBean.setOrderId(saveOrderDataBean.getOrderId());
        requestCallPayBean.setTradeNo(saveOrderDataBean.getTradeNo());
        if (payMethod == 0) {//微信
            // The app-installed check comes before any network call, so with no WeChat installed
            // the order stays created but no payment request is sent.
            if (!AppInstallUtil.isWeChatInstalled(activity)) {
                ToastUtil.show(getString(R.string.no_install_wechat));
                return;
            }
            requestCallPayBean.setPayTypeEnum(getString(R.string.paye_type_wechat_key));
            // The server returns the signed WeChat fields, and sendWeChatPay passes them to the
            // WeChat SDK.
            loadingHelper.requestWeChatPay(requestCallPayBean, new BaseNetCallBack<WeChatResponseBean>() {
                @Override
                public void onSuccess(WeChatResponseBean data) {
                    sendWeChatPay(data);
                }

                @Override
                public void onFailure(HttpError httpError) {
                    ToastUtil.show(httpError.description);
                }

                @Override
                public void onEmptyData() {

                }
            });
        } else {//支付宝
            // Any payMethod other than 0 takes the Alipay path, which first checks that the Alipay
            // app is installed.
            if (!AppInstallUtil.isAlipayInstalled()) {
                ToastUtil.show(getString(R.string.you_have_not_installed_the_alipay_clent_yet));
                return;
            }
            requestCallPayBean.setPayTypeEnum(getString(R.string.paye_type_alipay_key));
            // On success the server returns an order string, which runAliPay passes to the Alipay
            // SDK.
            loadingHelper.requestPayment(requestCallPayBean, new BaseNetCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    runAliPay(data);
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
    }

    private void requestPayResult() {
        // Asks the server to confirm the payment after Alipay reports success; the verify type is
        // "2" only for the pre-sale balance type and "1" otherwise, so orders this screen saves as
        // "pick_up_goods" are checked as "1".
        RequestCheckingPayResultBean requestCheckingPayResultBean = new RequestCheckingPayResultBean();
        PaymentBean paymentBean = BusinessUtils.getPaymentInfo();
        SaveOrderDataBean saveOrderDataBean = GsonUtil.fromJson(paymentBean.getOrderJson(), SaveOrderDataBean.class);
        requestCheckingPayResultBean.setOrderId(saveOrderDataBean.getOrderId());
        //"1":"普通订单", "2": "预售订单"
        if (paymentBean.getType().equals("goods_pre_sell_balance")) {
            requestCheckingPayResultBean.setVerifyType("2");
        } else {
            requestCheckingPayResultBean.setVerifyType("1");
        }
        loadingHelper.checkPayResult(requestCheckingPayResultBean, new BaseNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // The amount shown comes from the saved payment record; events 158 and 157 are
                // posted before this screen closes.
                PaySuccessActivity.start(activity, saveOrderDataBean.getOrderAmount());
                EventBusUtil.post(new EventMessageBean(158, ""));
                EventBusUtil.post(new EventMessageBean(157, ""));
                finish();
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError httpError) {

            }
        });
    }


    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Read from the saved payment record; this screen saves its orders as
                    // "pick_up_goods", which takes the MyOrderActivity branch below.
                    String type = BusinessUtils.getPaymentInfo().getType();//订单类型
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Only status 9000 leads to a server check; 8000, 4000 and 5000 only show
                        // a toast and leave the user on this screen, and other codes do nothing.
                        requestPayResult();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.show("正在处理中");
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        ToastUtil.show("订单支付失败");
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        ToastUtil.show("重复请求");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtil.show("取消支付");
                        // A cancelled payment posts events 158 and 157, opens the order list that
                        // matches the saved type, and closes this screen.
                        EventBusUtil.post(new EventMessageBean(158, ""));
                        EventBusUtil.post(new EventMessageBean(157, ""));
                        if (type.equals("goods_pre_sell_deposit")) {
                            MyPreSellOrderActivity.start(activity, "from_pre_sell_deposit_cancel_pay");
                        } else if (type.equals("goods_pre_sell_balance")) {
                            MyPreSellOrderActivity.start(activity,"from_pre_sell_balance_cancel_pay");
                        } else {
                            MyOrderActivity.start(activity, "from_pay_type_cancel_pay");
                        }
                        finish();
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        // A network error routes like a cancel but posts no events before closing
                        // this screen.
                        ToastUtil.show("网络连接出错");
                        if (type.equals("goods_pre_sell_deposit")) {
                            MyPreSellOrderActivity.start(activity, "from_pre_sell_deposit_cancel_pay");
                        } else if (type.equals("goods_pre_sell_balance")) {
                            MyPreSellOrderActivity.start(activity,"from_pre_sell_balance_cancel_pay");
                        } else {
                            MyOrderActivity.start(activity, "from_pay_type_cancel_pay");
                        }
                        finish();
                    }
                    break;
            }
        }
    };

    /**
     * 加载默认地址
     */
    private void loadDefaultAddress() {
        // Fetches the default address and shows either the add-address prompt (null data) or the
        // address details. A price quote is requested after either result, so the first quote
        // waits for this call; on failure no quote is requested and the pay button stays in its
        // layout state.
        loadingHelper.getAddressBook(new BaseNetCallBack<AddressListBean>() {
            @Override
            public void onSuccess(AddressListBean data) {
                address = data;
                if (data == null) {
                    addAddressText.setVisibility(View.VISIBLE);
                    addressInfoLayout.setVisibility(View.GONE);
                } else {
                    addAddressText.setVisibility(View.GONE);
                    addressInfoLayout.setVisibility(View.VISIBLE);
                    addressNameText.setText(data.getName());
                    addressPhoneText.setText(data.getPhone());
                    detailAddressText.setText(data.getAddressName() + data.getDetailAddress());
                    // Receive status 1 shows the "default" label; any other value hides it.
                    if (data.getReceiveStatus() == 1) {
                        defaultText.setVisibility(View.VISIBLE);
                    } else {
                        defaultText.setVisibility(View.GONE);
                    }
                }
                //加载默认地址以后，重新计算价格
                loadCalculatePrice();
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError httpError) {

            }
        });
    }

    /**
     * Puts the type and the box id string under the keys "type" and "boxIds", the same keys
     * initData reads.
     */
    public static void start5(Context context, String type, String id) {
        Intent intent = new Intent(context, ConfirmBoxOrderActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("boxIds", id);
        context.startActivity(intent);
    }

    private void sendWeChatPay(WeChatResponseBean weChatResponseBean) {
        // Copies each server-signed field into the SDK's PayReq one to one; wxApi is set in
        // initData, so this must not run before it.
        PayReq request = new PayReq();
        request.appId          = weChatResponseBean.getAppId();
        request.nonceStr       = weChatResponseBean.getNonceStr();
        request.packageValue   = weChatResponseBean.getPackageX();
        request.partnerId      = weChatResponseBean.getPartnerId();
        request.prepayId       = weChatResponseBean.getPrepayId();
        request.timeStamp      = weChatResponseBean.getTimeStamp();
        request.sign           = weChatResponseBean.getSign();
        wxApi.sendReq(request);
    }

    private void initListener() {
        payText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quick repeat taps are dropped so that one tap cannot create two orders.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // The checks run in this order: agreement switch, then a non-null address, then a
                // non-empty address id; the first failure shows a toast and stops.
                if (!agreementSwitch.isChecked()) {
                    ToastUtil.show("请阅读并同意《商品购买协议》");
                    return;
                }
                //地址信息未填，不允许下单，提示用户添加地址
                if (address == null) {
                    ToastUtil.show(getString(R.string.please_add_shipping_address));
                    return;
                }
                if (StringUtils.isEmpty(address.getId())) {
                    ToastUtil.show(getString(R.string.please_add_shipping_address));
                    return;
                }

                CreateOrderV2RequestBean requestBean = new CreateOrderV2RequestBean();
                List<CreateOrderV2RequestBean.ShopCartItemDtoListBean> shopCartItemDtoListBeans = new ArrayList<>();
                // Flattens the items of every shop in the last quote into one list; priceInfo is
                // set only by a successful quote, which is also what enables this button.
                for (CalculatePriceResponseBean.ShopCartOrdersBean ordersBean : priceInfo.getShopCartOrders()) {
                    for (CalculatePriceResponseBean.ShopCartOrdersBean.ShopCartItemDtoBean bean : ordersBean.getShopCartItemDto()) {
                        CreateOrderV2RequestBean.ShopCartItemDtoListBean listBean = new CreateOrderV2RequestBean.ShopCartItemDtoListBean();
                        listBean.setGoodsId(bean.getGoodsId());
                        // Item amount and sku id are sent as strings, built by appending an empty
                        // string.
                        listBean.setItemAmount(bean.getItemAmount() + "");
                        listBean.setOrderType(9);
                        listBean.setShopId(bean.getShopId());
                        listBean.setSkuId(bean.getSkuId() + "");
                        shopCartItemDtoListBeans.add(listBean);
                    }

                }
                requestBean.setOrderType(9);
                requestBean.setLuckDrawInfoIds(DurationUtils.splitIds(boxIds));
                // Sends the coupon list as left by the last quote or the coupon popup, one entry
                // per shop in quote order.
                requestBean.setCouponParamList(couponParamList);
                requestBean.setAddressId(address.getId());
                requestBean.setShopCartItemDtoList(shopCartItemDtoListBeans);

                loadingHelper.createOrderV2(requestBean, new BaseNetCallBack<CreateOrderResponseBean>() {
                    @Override
                    public void onSuccess(CreateOrderResponseBean data) {
                        SaveOrderDataBean saveOrderDataBean = new SaveOrderDataBean();
                        saveOrderDataBean.setOrderId(data.getOrderId());
                        saveOrderDataBean.setTradeNo(data.getTradeNo());
                        saveOrderDataBean.setOrderAmount(data.getOrderAmount());
                        // Saves the new order under the type "pick_up_goods" before payOrder runs,
                        // because payOrder, requestPayResult and payHandler read it back.
                        BusinessUtils.savePaymentInfo("pick_up_goods", GsonUtil.toJson(saveOrderDataBean));
                        // When the server says no payment is needed, the success events are posted
                        // and the success page opens directly, without a payment SDK.
                        if (data.isNeedPay()) {//需要支付
                            payOrder(data);
                        } else {
                            EventBusUtil.post(new EventMessageBean(158, ""));
                            EventBusUtil.post(new EventMessageBean(157, ""));
                            PaySuccessActivity.start(activity, data.getOrderAmount());
                        }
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

        });
        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the address list with mode "2"; the picked address comes back in
                // onActivityResult under addressRequestCode.
                AddressListActivity.startForResult(activity, "2", addressRequestCode);
            }
        });
        agreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://app.example/share/#/purchaseService";
                WebActivity.start(activity, url, "商品购买协议");
            }
        });
        priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the price-detail popup anchored at the tapped view, with the last quote
                // and the freight-template flag.
                new com.lxj.xpopup.XPopup.Builder(getContext())
                        .atView(view)
                        .isLightStatusBar(true)
                        .asCustom(new CustomPartShadowPopupView2(getContext(), priceInfo, needFreightCheck))
                        .show();
            }
        });

        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the method that is already selected changes nothing.
                if (payMethod == 0) {
                    // 当前微信支付被选中
                    return;
                }
                wechatStatusIcon.setImageResource(R.drawable.pay_checked);
                alipayStatusIcon.setImageResource(R.drawable.pay_unchecked);
                payMethod = 0;
            }
        });
        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (payMethod == 1) {
                    // 当前支付宝支付被选中
                    return;
                }
                wechatStatusIcon.setImageResource(R.drawable.pay_unchecked);
                alipayStatusIcon.setImageResource(R.drawable.pay_checked);
                payMethod = 1;
            }
        });
    }

    private void initView() {

        addressLayout = findViewById(R.id.clAddressList);              //选择地址
        addAddressText = findViewById(R.id.tvAddAddress);              //没有有默认地址 添加地址
        addressInfoLayout = findViewById(R.id.llAddress);              //有默认地址
        addressNameText = findViewById(R.id.tvAddressName);
        addressPhoneText = findViewById(R.id.tvAddressPhone);
        detailAddressText = findViewById(R.id.tvDetailAddress);
        defaultText = findViewById(R.id.tvDefault);
        couponLayout = findViewById(R.id.clCoupon);
        firstIcon = findViewById(R.id.iv1);
        freightText = findViewById(R.id.tvFreight);                    //运费
        firstText = findViewById(R.id.tv1);
        agreementSwitch = findViewById(R.id.switchButton);             //协议按钮
        totalHintText = findViewById(R.id.tvTotalHint);                // 共多少件...等
        totalText = findViewById(R.id.tvTotal);                        // 支付多少钱
        totalPriceText = findViewById(R.id.tvTotalPrice);              // 总金额
        payText =  findViewById(R.id.tvPay);                           // 立即支付
        agreementText = findViewById(R.id.tvAgreement);                // 协议
        recyclerView = findViewById(R.id.rv);                          //商品列表
        couponText = findViewById(R.id.tvCoupon);                      //优惠券
        couponAllText = findViewById(R.id.tvCouponAll);                // 显示多少优惠券
        discountHintText = findViewById(R.id.tvDiscountHint);
        totalNumText = findViewById(R.id.tvTotalNum);                  //共多少体
        priceLayout = findViewById(R.id.llPrice);                      // 价格详情比例--弹窗
        wechatLayout = findViewById(R.id.clWechat);                   //选择微信支付方式
        wechatStatusIcon = findViewById(R.id.iv_wechat_status);        //微信支付icon
        alipayLayout = findViewById(R.id.clZfb);                       //选择支付宝支付
        alipayStatusIcon = findViewById(R.id.iv_zfb_status);

        adapter = new ConfirmOrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);


        // The clCoupon id must be registered on the adapter before child clicks on it reach the
        // listener below.
        adapter.addChildClickViewIds(R.id.clCoupon);//先添加
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // The position indexes the adapter's flat data list; only RootFooterNode1 entries
                // open the coupon popup, and taps on other node types are ignored.
                BaseNode itemEntity = (BaseNode) ConfirmBoxOrderActivity.this.adapter.getData().get(position);
                if (itemEntity instanceof RootFooterNode1) {
                    RootFooterNode1 node = (RootFooterNode1) itemEntity;
                    // A shop with no offered coupons opens no popup.
                    if (node.getCoupon4GoodsVOList().size() == 0) {
                        //优惠券的集合 如果为0， 表明没有可以使用的优惠券 就不进行弹窗
                        return;
                    }
                    // The popup receives the shared couponParamList and the shop position, so it
                    // can see the current choice for this shop.
                    CouponPopup2 couponPopup = new CouponPopup2(activity, node.getOrderCoupon4GoodsVO(), node.getCoupon4GoodsVOList(), couponParamList, node.getShopPosition());
                    new com.lxj.xpopup.XPopup.Builder(activity)
                            .enableDrag(true)
                            .isViewMode(true)
                            .isDestroyOnDismiss(true)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    super.onDismiss(popupView);
                                    // Only a confirmed popup changes anything: the shop's entry
                                    // becomes "-1" when no coupon is chosen, or the picked coupon
                                    // id otherwise, and a new quote is requested with the edited
                                    // list.
                                    if (couponPopup.confirmed) {
                                        //选择期店铺位置的couponid
                                        CouponParamListBean couponParamBean = couponParamList.get(node.getShopPosition());
                                        if (couponPopup.noUseChecked) {
                                            selectedCouponId = "-1";
                                            couponParamBean.setCouponId("-1");
                                        } else {
                                            couponParamBean.setCouponId(couponPopup.selectedCoupon.getId());
                                            selectedCouponId = couponPopup.selectedCoupon.getId();
                                        }
                                        loadCalculatePrice();
                                    }
                                }
                            })
                            .asCustom(couponPopup)
                            .show();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_box_order;
    }

    @Override
    public void initData() {
        // wxApi and the intent extras are set first, and views and listeners are wired before
        // loadDefaultAddress, because its callback writes to the views and starts a quote.
        wxApi = WxApiHolder.getWxApi(activity);
        this.type = getString("type");
        this.boxIds = getString("boxIds");
        initView();
        initListener();
        //默认地址
        loadDefaultAddress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results with no data, are ignored for both request codes.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case addressRequestCode: {
                    AddressListBean finalAddress = (AddressListBean) data.getSerializableExtra("params_address_intent_key");
                    // A picked address replaces the current one, redraws the address block and
                    // triggers a new quote; a missing extra leaves everything unchanged.
                    if (finalAddress != null) {
                        this.address = finalAddress;
                        String name = address.getName();                 //name
                        String phone = address.getPhone();               //phone
                        String addressName = address.getAddressName();  //省市县
                        String detailAddress = address.getDetailAddress(); //详细地址
                        int receiveStatus = address.getReceiveStatus();    //是否是默认地址
                        addAddressText.setVisibility(View.GONE);
                        addressInfoLayout.setVisibility(View.VISIBLE);
                        addressNameText.setText(name);
                        addressPhoneText.setText(phone);
                        detailAddressText.setText(addressName + detailAddress);
                        if (receiveStatus == 1) {
                            defaultText.setVisibility(View.VISIBLE);
                        } else {
                            defaultText.setVisibility(View.GONE);
                        }
                        loadCalculatePrice();
                    }
                    break;
                }
                case addressEditRequestCode: {
                    String addressStr = data.getStringExtra("addressStr");
                    // Only the exact value "flag" reloads the default address, which also requests
                    // a fresh quote.
                    if (addressStr.equals("flag")) {
                        loadDefaultAddress();
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(EventMessageBean eventMessageBean) {
        // Only code 158 is handled; this screen's own payment paths post 158 on success and on
        // cancel.
        if (eventMessageBean.getCode() == 158) {
            finish();
        }
    }
}
