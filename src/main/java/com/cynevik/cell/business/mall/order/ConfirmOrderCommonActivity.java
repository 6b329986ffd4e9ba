package com.cynevik.cell.business.mall.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.cynevik.cell.entity.GoodsInfoBean;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.wuhenzhizao.sku.bean.Sku;

import app.business.BusinessUtils;
import app.business.WxApiHolder;
import app.event.EventBusUtil;
import app.annotation.PageTrack;
import app.common.util.AppInstallUtil;
import app.common.util.ClickThrottle;
import app.common.util.DurationUtils;
import app.common.util.NumberFormatUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@PageTrack
public class ConfirmOrderCommonActivity extends BaseActivity {


    private ConstraintLayout addressLayout;
    private TextView addAddressText;
    private LinearLayout addressContainer;
    private TextView addressNameText;
    private TextView addressPhoneText;
    private TextView detailAddressText;
    private TextView defaultText;
    private ConstraintLayout couponLayout;
    private ImageView couponArrow;
    private TextView freightText;
    private TextView priceHintText;
    private SwitchButton agreementSwitch;
    private TextView totalHintText;
    private TextView totalText;
    private TextView totalPriceText;
    private TextView payText;
    private TextView agreementText;
    private RecyclerView recyclerView;
    private TextView couponText;
    private TextView couponAllText;
    private TextView discountHintText;
    private TextView totalNumText;
    private LinearLayout priceContainer;
    private ConstraintLayout wechatLayout;
    private ImageView wechatStatusImage;
    private ConstraintLayout alipayLayout;
    private ImageView alipayStatusImage;
    private AddressListBean selectedAddress;
    private String sourceType;
    private GoodsInfoBean goodsInfo;
    private ConfirmOrderAdapter orderAdapter;
    private List<String> basketIds;
    private String quantity;
    private Sku sku;
    private CalculatePriceResponseBean priceResponse;
    private int payType = 1;
    private List<CouponParamListBean> couponParamList = new ArrayList<>();
    private String couponId = "0";
    private int cartRequestCount = 0;
    private boolean hasInvalidFreightTemplate = false;


    private final int addressRequestCode = 401;
    private final int addressEditRequestCode = 402;


    private IWXAPI wxApi;

    /**
     * Runs on the main thread, so the Alipay result posted from the worker thread in payWithAlipay
     * can update views and start activities here.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // 100 is the message code that payWithAlipay uses for the Alipay result.
            if (msg.what == 100) {
                //支付宝支付结果
                Map<String, String> result = (Map<String, String>) msg.obj;
                PayResult payResult = new PayResult(result);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                // type is read from the payment info saved when the order was created, and it
                // picks which order list a cancelled or failed payment opens.
                String type = BusinessUtils.getPaymentInfo().getType();
                // Only "9000" counts as a paid result, and even then the server is asked to
                // confirm it in checkPayResult before the success page is shown.
                if (TextUtils.equals(resultStatus, "9000")) {
                    checkPayResult();
                } else {
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.show("正在处理中");
                    } else {
                        if (TextUtils.equals(resultStatus, "4000")) {
                            ToastUtil.show("订单支付失败");
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            ToastUtil.show("重复请求");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.show("取消支付");
                            // Records that the user cancelled, before the order list is opened.
                            BusinessUtils.saveCancelPay(true);
                            if (type.equals("goods_pre_sell_deposit")) {
                                MyPreSellOrderActivity.start(activity, "from_pre_sell_deposit_cancel_pay");
                            } else if (type.equals("goods_pre_sell_balance")) {
                                MyPreSellOrderActivity.start(activity, "from_pre_sell_balance_cancel_pay");
                            } else {
                                MyOrderActivity.start(activity, "from_pay_type_cancel_pay");
                            }

                            // Events 158 and 157 are posted together after the order list is
                            // opened. 158 also reaches this activity's own updateData, which then
                            // finishes it.
                            EventBusUtil.post(new EventMessageBean(158, ""));
                            EventBusUtil.post(new EventMessageBean(157, ""));
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            ToastUtil.show("网络连接出错");
                            if (type.equals("goods_pre_sell_deposit")) {
                                MyPreSellOrderActivity.start(activity, "from_pre_sell_deposit_cancel_pay");
                            } else if (type.equals("goods_pre_sell_balance")) {
                                MyPreSellOrderActivity.start(activity, "from_pre_sell_balance_cancel_pay");
                            } else {
                                MyOrderActivity.start(activity, "from_pay_type_cancel_pay");
                            }
                            // A network error opens the order list and then closes this screen
                            // directly, because no 158 event is posted on this path.
                            finish();
                        }
                    }
                }
            }
        }
    };

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its
     * result to payHandler with code 100.
     */
    private void payWithAlipay(String orderInfo) {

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

    private void calculatePrice() {
        CalculatePriceRequestBean calculatePriceRequestBean = new CalculatePriceRequestBean();
        if (selectedAddress == null) {
            calculatePriceRequestBean.setAddressId("");
        } else {
            calculatePriceRequestBean.setAddressId(selectedAddress.getId());
        }
        // Cart checkout sends the basket ids and, after the first request, the per-shop coupon
        // list; the first request sends no coupon list, so the server can return its own per-shop
        // coupon choices, which are then read back into couponParamList.
        if (sourceType.equals("from_cart")) {
            // cartRequestCount is only a first-call flag: it is 0 on the first request and grows
            // on each later one, so moving the increment above this check would send an empty
            // coupon list on the very first request.
            if (cartRequestCount != 0) {
                calculatePriceRequestBean.setCouponParamList(couponParamList);
            }
            cartRequestCount++;
            calculatePriceRequestBean.setBasketIds(basketIds);
        } else {
            calculatePriceRequestBean.setCouponId(couponId);
            calculatePriceRequestBean.setGoodsId(goodsInfo.getId());
            calculatePriceRequestBean.setItemAmount(quantity);
            calculatePriceRequestBean.setShopId(goodsInfo.getMerchantInfo().getShopId() + "");
            calculatePriceRequestBean.setSkuId(sku.getId());
            // Pre-sale goods are priced as order type "5" and other goods as "2".
            if (goodsInfo.isIsPreSale()) {
                calculatePriceRequestBean.setOrderType("5");
            } else {
                calculatePriceRequestBean.setOrderType("2");
            }
        }

        loadingHelper.calculatePrice(calculatePriceRequestBean, new BaseNetCallBack<CalculatePriceResponseBean>() {
            @Override
            public void onSuccess(CalculatePriceResponseBean calculatePriceResponseBean) {
                // A successful price refresh enables the pay button; onFailure disables it, so the
                // user cannot create an order from a price that failed to load.
                payText.setBackgroundResource(R.drawable.shape20dp2222);
                payText.setClickable(true);
                // priceResponse is kept for the pay button, which builds the order items from it,
                // and for the price breakdown popup.
                priceResponse = calculatePriceResponseBean;
                freightText.setText(NumberFormatUtils.formatDecimal2(calculatePriceResponseBean.getTransFee()));
                totalPriceText.setText(calculatePriceResponseBean.getOriginAmount());
                totalText.setText(NumberFormatUtils.formatDecimal2(calculatePriceResponseBean.getOrderAmount()));
                totalHintText.setText("共" + calculatePriceResponseBean.getItemAmount() + "体");
                couponText.setText(NumberFormatUtils.formatDecimal2(calculatePriceResponseBean.getTotalDiscountAmount()));
                // A zero discount hides both discount views. The value is compared with == 0, so
                // only an exact zero hides them.
                if (calculatePriceResponseBean.getTotalDiscountAmount() == 0) {
                    discountHintText.setVisibility(View.GONE);
                    couponAllText.setVisibility(View.GONE);
                } else {
                    discountHintText.setVisibility(View.VISIBLE);
                    couponAllText.setVisibility(View.VISIBLE);
                }
                couponAllText.setText("¥" + NumberFormatUtils.formatDecimal2(calculatePriceResponseBean.getTotalDiscountAmount()));
                totalNumText.setText("共" + calculatePriceResponseBean.getItemAmount() + "体");

                // couponParamList is rebuilt from the response on every price refresh, one entry
                // per shop in response order, so index i always lines up with
                // getShopCartOrders().get(i) and with the shopPosition set on each RootNode1
                // below.
                couponParamList.clear();
                for (CalculatePriceResponseBean.ShopCartOrdersBean order : calculatePriceResponseBean.getShopCartOrders()) {
                    CouponParamListBean couponParamListBean = new CouponParamListBean();
                    couponParamListBean.setCouponId("0");
                    couponParamListBean.setShopId(order.getShopId());
                    couponParamList.add(couponParamListBean);
                }

                for (int i = 0; i < calculatePriceResponseBean.getShopCartOrders().size(); i++) {
                    CalculatePriceResponseBean.ShopCartOrdersBean mOrder = calculatePriceResponseBean.getShopCartOrders().get(i);
                    // "-1" marks a shop that has usable coupons but none applied; "0" marks a shop
                    // with no coupon id in the response, and any other value is the coupon id
                    // chosen by the server.
                    if (mOrder.getOrderCoupon4GoodsVO() == null && mOrder.getCoupon4GoodsVOList().size() != 0) {
                        couponParamList.get(i).setCouponId("-1");
                    } else {
                        if (StringUtils.isTrimmedEmpty(mOrder.getCouponId())) {
                            couponParamList.get(i).setCouponId("0");
                        } else {
                            couponParamList.get(i).setCouponId(mOrder.getCouponId());
                        }
                    }
                }

                List<BaseNode> list = new ArrayList<>();
                for (int i = 0; i < calculatePriceResponseBean.getShopCartOrders().size(); i++) {
                    CalculatePriceResponseBean.ShopCartOrdersBean shopCartOrdersBean = calculatePriceResponseBean.getShopCartOrders().get(i);
                    RootNode1 entity = new RootNode1();
                    entity.setShopId(shopCartOrdersBean.getShopId());
                    entity.setShopLogo(shopCartOrdersBean.getShopLogo());
                    entity.setShopName(shopCartOrdersBean.getShopName());
                    entity.setTransFee(shopCartOrdersBean.getTransFee());
                    // The node uses the same "-1" rule as the coupon list above, so the shop row
                    // and the coupon sent to the server stay in agreement.
                    if (shopCartOrdersBean.getOrderCoupon4GoodsVO() == null && shopCartOrdersBean.getCoupon4GoodsVOList().size() != 0) {
                        entity.setCouponId("-1");
                    } else {
                        entity.setCouponId(shopCartOrdersBean.getCouponId());
                    }
                    entity.setActualTotal(shopCartOrdersBean.getActualTotal());
                    entity.setTotalCount(shopCartOrdersBean.getTotalCount());
                    entity.setOrderCoupon4GoodsVO(shopCartOrdersBean.getOrderCoupon4GoodsVO());
                    entity.setCoupon4GoodsVOList(shopCartOrdersBean.getCoupon4GoodsVOList());
                    entity.setShopPosition(i);
                    List<BaseNode> itemEntityList = new ArrayList<>();
                    for (CalculatePriceResponseBean.ShopCartOrdersBean.ShopCartItemDtoBean shopCartItemDtoBean : shopCartOrdersBean.getShopCartItemDto()) {
                        ItemNode1 itemEntity = new ItemNode1();
                        itemEntity.setBasketId(shopCartItemDtoBean.getBasketId());
                        itemEntity.setGoodsId(shopCartItemDtoBean.getGoodsId());
                        itemEntity.setGoodsName(shopCartItemDtoBean.getGoodsName());
                        itemEntity.setPic(shopCartItemDtoBean.getPic());
                        itemEntity.setSkuName(shopCartItemDtoBean.getSkuName());
                        itemEntity.setSkuId(shopCartItemDtoBean.getSkuId());
                        itemEntity.setPrice(shopCartItemDtoBean.getPrice());
                        itemEntity.setItemAmount(shopCartItemDtoBean.getItemAmount());
                        itemEntity.setShopId(shopCartItemDtoBean.getShopId());
                        itemEntity.setGoodsOptional(shopCartItemDtoBean.getGoodsOptional());
                        itemEntity.setOptionalText(shopCartItemDtoBean.getOptionalText());
                        itemEntity.setFreightTemplateId(shopCartItemDtoBean.getFreightTemplateId());
                        itemEntity.setTransFee(shopCartItemDtoBean.getTransFee());
                        itemEntityList.add(itemEntity);
                        // The flag is only ever set to true, never cleared, so after any response
                        // with a freight template id of -1 it stays true for the whole lifetime of
                        // this screen, even after later refreshes.
                        if (shopCartItemDtoBean.getFreightTemplateId() == -1) {
                            hasInvalidFreightTemplate = true;
                        }
                    }
                    entity.setGoodsCartItemDto(itemEntityList);
                    list.add(entity);
                }
                orderAdapter.setList(list);
            }

            @Override
            public void onFailure(HttpError e) {
                ToastUtil.show(e.description);
                payText.setBackgroundResource(R.drawable.shape20dp9992);
                payText.setClickable(false);
            }

            @Override
            public void onEmptyData() {

            }
        });
    }


    /**
     * The order id and trade number come from the payment info saved in the create-order callback,
     * not from data, so savePaymentInfo must run before this method is called.
     */
    private void payOrder(CreateOrderResponseBean data) {
        RequestCallPayBean requestCallPayBean = new RequestCallPayBean();
        SaveOrderDataBean saveOrderDataBean = GsonUtil.fromJson(BusinessUtils.getPaymentInfo().getOrderJson(), SaveOrderDataBean.class);
        requestCallPayBean.setOrderId(saveOrderDataBean.getOrderId());
        requestCallPayBean.setTradeNo(saveOrderDataBean.getTradeNo());
        // payType 0 means WeChat Pay and any other value means Alipay; the field starts at 1, so
        // Alipay is selected until the user taps the WeChat row.
        if (payType == 0) {
            // Returns before any payment request if WeChat is not installed. The order has already
            // been created by then.
            if (!AppInstallUtil.isWeChatInstalled(activity)) {
                ToastUtil.show(getString(R.string.no_install_wechat));
                return;
            }

            requestCallPayBean.setPayTypeEnum(getString(R.string.paye_type_wechat_key));
            loadingHelper.requestWeChatPay(requestCallPayBean, new BaseNetCallBack<WeChatResponseBean>() {
                @Override
                public void onSuccess(WeChatResponseBean weChatResponseBean) {
                    sendWechatPay(weChatResponseBean);
                }

                @Override
                public void onFailure(HttpError e) {
                    ToastUtil.show(e.description);
                }

                @Override
                public void onEmptyData() {
                }
            });
        } else {
            if (AppInstallUtil.isAlipayInstalled()) {
                requestCallPayBean.setPayTypeEnum(getString(R.string.paye_type_alipay_key));
                loadingHelper.requestPayment(requestCallPayBean, new BaseNetCallBack<String>() {
                    @Override
                    public void onSuccess(String aliPayOrderInfo) {
                        payWithAlipay(aliPayOrderInfo);
                    }

                    @Override
                    public void onFailure(HttpError e) {
                        ToastUtil.show(e.description);
                    }

                    @Override
                    public void onEmptyData() {
                    }
                });
            } else {
                ToastUtil.show(getString(R.string.you_have_not_installed_the_alipay_clent_yet));
            }
        }
    }

    /**
     * The verify type is "2" for a pre-sale balance payment and "1" for everything else. On
     * success it opens the paid page with the saved amount, posts 158 and 157, and closes this
     * screen.
     */
    private void checkPayResult() {
        RequestCheckingPayResultBean requestCheckingPayResultBean = new RequestCheckingPayResultBean();
        PaymentBean paymentBean = BusinessUtils.getPaymentInfo();
        SaveOrderDataBean saveOrderDataBean = GsonUtil.fromJson(paymentBean.getOrderJson(), SaveOrderDataBean.class);
        requestCheckingPayResultBean.setOrderId(saveOrderDataBean.getOrderId());
        if (paymentBean.getType().equals("goods_pre_sell_balance")) {
            requestCheckingPayResultBean.setVerifyType("2");
        } else {
            requestCheckingPayResultBean.setVerifyType("1");
        }


        loadingHelper.checkPayResult(requestCheckingPayResultBean, new BaseNetCallBack<String>() {
            @Override
            public void onEmptyData() {

            }

            @Override
            public void onSuccess(String payResult) {
                PaySuccessActivity.start(activity, saveOrderDataBean.getOrderAmount());
                EventBusUtil.post(new EventMessageBean(158, ""));
                EventBusUtil.post(new EventMessageBean(157, ""));
                finish();
            }

            @Override
            public void onFailure(HttpError e) {
            }
        });


    }

    /**
     * Loads the default address; a null result means the user has none and the "add address"
     * prompt is shown. Prices are recalculated either way, with an empty address id when there is
     * none.
     */
    private void loadDefaultAddress() {
        loadingHelper.getAddressBook(new BaseNetCallBack<AddressListBean>() {
            @Override
            public void onSuccess(AddressListBean addressListBean) {
                selectedAddress = addressListBean;
                if (addressListBean == null) {
                    addAddressText.setVisibility(View.VISIBLE);
                    addressContainer.setVisibility(View.GONE);
                } else {
                    addAddressText.setVisibility(View.GONE);
                    addressContainer.setVisibility(View.VISIBLE);
                    addressNameText.setText(addressListBean.getName());
                    addressPhoneText.setText(addressListBean.getPhone());
                    detailAddressText.setText(addressListBean.getAddressName() + addressListBean.getDetailAddress());
                    if (addressListBean.getReceiveStatus() == 1) {
                        defaultText.setVisibility(View.VISIBLE);
                    } else {
                        defaultText.setVisibility(View.GONE);
                    }
                }
                calculatePrice();
            }

            @Override
            public void onFailure(HttpError e) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    /**
     * A max condition of 0 means the goods has no purchase limit, so the SKU's own value is used;
     * otherwise the smaller of the two. For example, a limit of 3 and a SKU value of 10 give 3.
     */
    private int getMaxUsableCount() {
        if (goodsInfo.getMaxCondition() == 0) {
            return sku.getStockQuantity();
        } else {
            return Math.min(goodsInfo.getMaxCondition(), sku.getStockQuantity());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order_common;
    }

    /**
     * The extra key is "baskedIds", spelled this way both here and in initData, so the two must
     * change together.
     */
    public static void startFromCart(Context context, String type, String baskedIds) {
        Intent intent = new Intent(context, ConfirmOrderCommonActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("baskedIds", baskedIds);
        context.startActivity(intent);
    }

    public static void startFromGoods(Context context, String type, String sku, String goodsInfo, String num) {
        Intent intent = new Intent(context, ConfirmOrderCommonActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("skuJson", sku);
        intent.putExtra("goodsInfoJson", goodsInfo);
        intent.putExtra("num", num);
        context.startActivity(intent);
    }


    private void sendWechatPay(WeChatResponseBean weChatResponseBean) {
        final PayReq req = new PayReq();

        req.appId = weChatResponseBean.getAppId();
        req.nonceStr = weChatResponseBean.getNonceStr();
        req.packageValue = weChatResponseBean.getPackageX();
        req.partnerId = weChatResponseBean.getPartnerId();
        req.prepayId = weChatResponseBean.getPrepayId();
        req.timeStamp = weChatResponseBean.getTimeStamp();
        req.sign = weChatResponseBean.getSign();
        wxApi.sendReq(req);
    }


    private void initListener() {
        payText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (!agreementSwitch.isChecked()) {
                    ToastUtil.show("请阅读并同意《商品购买协议》");
                    return;
                }

                if (selectedAddress == null) {
                    ToastUtil.show(getString(R.string.please_add_shipping_address));
                    return;
                }
                if (StringUtils.isEmpty(selectedAddress.getId())) {
                    ToastUtil.show(getString(R.string.please_add_shipping_address));
                    return;
                }
                CreateOrderV2RequestBean requestBean = new CreateOrderV2RequestBean();
                List<CreateOrderV2RequestBean.ShopCartItemDtoListBean> items = new ArrayList<>();
                // The order items are built from the last successful price response. Basket ids
                // are only sent for cart checkout, and every item is sent as order type 2, even
                // for pre-sale goods.
                for (CalculatePriceResponseBean.ShopCartOrdersBean order : priceResponse.getShopCartOrders()) {
                    for (CalculatePriceResponseBean.ShopCartOrdersBean.ShopCartItemDtoBean item : order.getShopCartItemDto()) {
                        CreateOrderV2RequestBean.ShopCartItemDtoListBean itemBean = new CreateOrderV2RequestBean.ShopCartItemDtoListBean();
                        if (sourceType.equals("from_cart")) {
                            itemBean.setBasketId(item.getBasketId());
                        }
                        itemBean.setGoodsId(item.getGoodsId());
                        itemBean.setItemAmount(item.getItemAmount() + "");
                        itemBean.setOrderType(2);
                        itemBean.setShopId(item.getShopId());
                        itemBean.setSkuId(item.getSkuId() + "");
                        items.add(itemBean);
                    }
                }

                requestBean.setOrderType(2);
                requestBean.setAddressId(selectedAddress.getId());
                requestBean.setCouponParamList(couponParamList);
                requestBean.setShopCartItemDtoList(items);
                loadingHelper.createOrderV2(requestBean, new BaseNetCallBack<CreateOrderResponseBean>() {
                    @Override
                    public void onSuccess(CreateOrderResponseBean createOrderResponseBean) {
                        //保存待支付订单
                        SaveOrderDataBean bean = new SaveOrderDataBean();
                        bean.setOrderId(createOrderResponseBean.getOrderId());
                        bean.setTradeNo(createOrderResponseBean.getTradeNo());
                        bean.setOrderAmount(createOrderResponseBean.getOrderAmount());
                        // Saves the pending order as "goods_common" before any payment starts;
                        // payOrder, checkPayResult and the Alipay handler all read it back.
                        BusinessUtils.savePaymentInfo("goods_common", GsonUtil.toJson(bean));
                        //返回信息以后判断是否需要支付，不需要直接进入到支付成功页面
                        if (createOrderResponseBean.isNeedPay()) {
                            payOrder(createOrderResponseBean);
                        } else {
                            // The order needs no payment, so it skips payment and goes to the paid
                            // page. This activity stays open until event 158 reaches updateData.
                            EventBusUtil.post(new EventMessageBean(158, ""));
                            EventBusUtil.post(new EventMessageBean(157, ""));
                            PaySuccessActivity.start(activity, createOrderResponseBean.getOrderAmount());
                        }
                    }

                    @Override
                    public void onFailure(HttpError e) {
                        ToastUtil.show(e.description);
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
                AddressListActivity.startForResult(activity, "2", addressRequestCode);
            }
        });

        agreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(activity, "https://app.mall.example/share/#/purchaseService", "商品购买协议");
            }
        });

        priceContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(getContext())
                        .atView(v)
                        .isLightStatusBar(true)
                        .asCustom(new CustomPartShadowPopupView2(getContext(), priceResponse, hasInvalidFreightTemplate))
                        .show();
            }
        });
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the payment method that is already selected do nothing, so the check
                // icons and payType always change together.
                if (payType == 0) {
                    return;
                }
                wechatStatusImage.setImageResource(R.drawable.pay_checked);
                alipayStatusImage.setImageResource(R.drawable.pay_unchecked);
                payType = 0;
            }
        });

        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType == 1) {
                    return;
                }
                wechatStatusImage.setImageResource(R.drawable.pay_unchecked);
                alipayStatusImage.setImageResource(R.drawable.pay_checked);
                payType = 1;
            }
        });


    }

    private void initView() {
        addressLayout = findViewById(R.id.clAddressList);
        addAddressText = findViewById(R.id.tvAddAddress);
        addressContainer = findViewById(R.id.llAddress);
        addressNameText = findViewById(R.id.tvAddressName);
        addressPhoneText = findViewById(R.id.tvAddressPhone);
        detailAddressText = findViewById(R.id.tvDetailAddress);
        defaultText = findViewById(R.id.tvDefault);
        couponLayout = findViewById(R.id.clCoupon);
        couponArrow = findViewById(R.id.iv1);
        freightText = findViewById(R.id.tvFreight);
        priceHintText = findViewById(R.id.tv1);
        agreementSwitch = findViewById(R.id.switchButton);
        totalHintText = findViewById(R.id.tvTotalHint);
        totalText = findViewById(R.id.tvTotal);
        totalPriceText = findViewById(R.id.tvTotalPrice);
        payText = findViewById(R.id.tvPay);
        agreementText = findViewById(R.id.tvAgreement);
        recyclerView = findViewById(R.id.rv);
        couponText = findViewById(R.id.tvCoupon);
        couponAllText = findViewById(R.id.tvCouponAll);
        discountHintText = findViewById(R.id.tvDiscountHint);
        totalNumText = findViewById(R.id.tvTotalNum);
        priceContainer = findViewById(R.id.llPrice);
        wechatLayout = findViewById(R.id.clWechat);
        wechatStatusImage = findViewById(R.id.iv_wechat_status);
        alipayLayout = findViewById(R.id.clZfb);
        alipayStatusImage = findViewById(R.id.iv_zfb_status);

        orderAdapter = new ConfirmOrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.addChildClickViewIds(R.id.clCoupon);
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // Only shop footer rows open the coupon popup, and only when that shop has
                // coupons.
                BaseNode baseNode = orderAdapter.getData().get(position);

                if (baseNode instanceof RootFooterNode1) {
                    RootFooterNode1 node = (RootFooterNode1) baseNode;
                    if (node.getCoupon4GoodsVOList().size() == 0) return;
                    CouponPopup2 couponPopup = new CouponPopup2(activity,
                            node.getOrderCoupon4GoodsVO(),
                            node.getCoupon4GoodsVOList(),
                            couponParamList,
                            node.getShopPosition());
                    new XPopup.Builder(activity)
                            .enableDrag(true)
                            .isViewMode(true)
                            .isDestroyOnDismiss(true)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    super.onDismiss(popupView);
                                    // A popup dismissed without confirming leaves the coupons
                                    // unchanged. Otherwise the shop's entry at its shopPosition
                                    // and the single couponId are both updated, then prices are
                                    // recalculated.
                                    if (couponPopup.confirmed) {
                                        CouponParamListBean bean = couponParamList.get(node.getShopPosition());
                                        if (couponPopup.noUseChecked) {
                                            couponId = "-1";
                                            bean.setCouponId("-1");
                                        } else {
                                            bean.setCouponId(couponPopup.selectedCoupon.getId());
                                            couponId = couponPopup.selectedCoupon.getId();
                                        }
                                        calculatePrice();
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
    public void initData() {
        wxApi = WxApiHolder.getWxApi(activity);
        sourceType = getString("type");
        // The cart path needs only basket ids. The goods path parses the SKU and goods JSON and
        // seeds one coupon entry with "0" so the list is not empty before the first price
        // response.
        if (sourceType.equals("from_cart")) {
            String baskedIds = getString("baskedIds");
            basketIds = DurationUtils.toStringList(baskedIds);
        } else {
            quantity = getString("num");
            String skuJson = getString("skuJson");
            String goodsInfoJson = getString("goodsInfoJson");
            sku = GsonUtil.fromJson(skuJson, Sku.class);
            goodsInfo = GsonUtil.fromJson(goodsInfoJson, GoodsInfoBean.class);

            CouponParamListBean bean = new CouponParamListBean();
            bean.setCouponId("0");
            couponParamList.add(bean);
        }


        // The coupon notice is shown once, then its flag is cleared.
        if (BusinessUtils.isReceiveCoupon()) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_get_coupon, null);
            ToastUtil.showCustom(view, Gravity.CENTER, Toast.LENGTH_LONG);
            BusinessUtils.saveReceiveCoupon(false);
        }


        // Views must be bound before listeners are set and before loadDefaultAddress, whose
        // callback writes to them.
        initView();
        initListener();
        loadDefaultAddress();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK and a non-null data Intent are handled. An address pick
        // updates the views and reprices; an address edit reloads the default only when
        // "addressStr" is "flag".
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            if (requestCode == addressRequestCode) {
                AddressListBean listBean = (AddressListBean) data.getSerializableExtra("params_address_intent_key");
                if (listBean != null) {
                    selectedAddress = listBean;
                    addAddressText.setVisibility(View.GONE);
                    addressContainer.setVisibility(View.VISIBLE);
                    addressNameText.setText(selectedAddress.getName());
                    addressPhoneText.setText(selectedAddress.getPhone());
                    detailAddressText.setText(selectedAddress.getAddressName() + selectedAddress.getDetailAddress());
                    if (selectedAddress.getReceiveStatus() == 1) {
                        defaultText.setVisibility(View.VISIBLE);
                    } else {
                        defaultText.setVisibility(View.GONE);
                    }
                    calculatePrice();
                }
            } else if (requestCode == addressEditRequestCode) {
                String flag = data.getStringExtra("addressStr");
                if (flag.equals("flag")) {
                    loadDefaultAddress();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(EventMessageBean messageBean) {
        // Event 158 is posted after a payment succeeds or is cancelled, and it closes this screen.
        if (messageBean.getCode() == 158) {
            finish();
        }
    }
}
