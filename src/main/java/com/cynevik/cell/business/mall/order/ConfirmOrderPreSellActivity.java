package com.cynevik.cell.business.mall.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alipay.sdk.app.PayTask;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.base.WebActivity;
import com.cynevik.cell.business.mall.custom.CouponPopup1;
import com.cynevik.cell.business.mall.order.cell.AmountColorCell;
import com.cynevik.cell.business.order.MyOrderActivity;
import com.cynevik.cell.business.order.MyPreSellOrderActivity;
import com.cynevik.cell.entity.CalculatePriceRequestBean;
import com.cynevik.cell.entity.CalculatePriceResponseBean;
import com.cynevik.cell.entity.CouponBean;
import com.cynevik.cell.entity.CouponParamListBean;
import com.cynevik.cell.entity.CreateOrderResponseBean;
import com.cynevik.cell.entity.CreateOrderV2RequestBean;
import com.cynevik.cell.entity.GoodsInfoBean;
import com.cynevik.cell.entity.PaymentBean;
import com.cynevik.cell.entity.RequestCallPayBean;
import com.cynevik.cell.entity.RequestCheckingPayResultBean;
import com.cynevik.cell.entity.SaveOrderDataBean;
import com.cynevik.cell.entity.WeChatResponseBean;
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
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

import com.lxj.xpopup.interfaces.SimpleCallback;
import app.annotation.PageTrack;
import app.business.BusinessUtils;
import app.business.WxApiHolder;
import app.common.util.AppInstallUtil;
import app.common.util.ToastUtil;
import app.common.util.DateUtils2;
import app.image.ImageLoader;
import app.common.util.DurationUtils;
import app.common.util.NumberFormatUtils;
import app.common.util.ClickThrottle;
import app.event.EventBusUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PageTrack
public class ConfirmOrderPreSellActivity extends BaseActivity {

    private TextView addAddressView;
    private LinearLayout addressLayout;
    private TextView addressNameView;
    private TextView addressPhoneView;
    private TextView defaultView;
    private ImageView storeIcon;
    private TextView storeNameView;
    private ImageView goodsIcon;
    private TextView goodsNameView;
    private TextView skuView;
    private TextView priceView, depositView, balanceView;
    private AmountColorCell amountCell;

    private ImageView icon2, icon3, icon4; // 不用
    private ConstraintLayout couponEntry;
    private ImageView icon1; // 不用

    private TextView hintText1;
    private SwitchButton agreeSwitch;


    // 文字
    private TextView totalHintView; //共n体
    private TextView totalView; //合计总价
    private TextView payView; //去付款


    private GoodsInfoBean goodsInfo;
    private String buyNum;
    private Sku sku;
    private TextView buyNumView; // 购买数量
    private TextView deliveryTimeView; // 尾款时间
    private TextView agreementView; // 预售商品定金不退协议
    private TextView optionalHintView;
    private TextView couponHintView; // 可用优惠券上方提示信息
    private TextView couponAmountView; // 优惠金额
    private LinearLayout couponLayout; //优惠券所在的布局
    private TextView discountHintView; // 优惠之上的提示信息
    private TextView couponAllView; // 优惠券钱
    private TextView expressView; // 快递费
    private TextView originPriceView; // 原价
    private LinearLayout priceLayout; //价格布局
    private ConstraintLayout wechatLayout; //微信布局
    private ImageView wechatStatusIcon; //微信右边的选中标志
    private ConstraintLayout alipayLayout; //支付宝布局
    private ImageView alipayStatusIcon; //支付宝右边的选中标志
    private int payType = 1;// 支付类型 0=微信 1=支付宝
    private String couponId = "0";
    private CalculatePriceResponseBean priceResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order_pre_sell;
    }

    @Override
    public void initData() {
        wxApi = WxApiHolder.getWxApi(activity);
        buyNum = getString("num");
        String skuJson = getString("skuJson");
        String goodsInfoJson = getString("goodsInfoJson");
        sku = GsonUtil.fromJson(skuJson, Sku.class);
        goodsInfo = GsonUtil.fromJson(goodsInfoJson, GoodsInfoBean.class);

        // The receive-coupon notice is shown once, then the flag is cleared so it does not appear
        // on the next visit.
        if (BusinessUtils.isReceiveCoupon()) {
            // 领取优惠券弹框
            View top = LayoutInflater.from(activity).inflate(R.layout.layout_get_coupon, null);
            ToastUtil.showCustomToast(top, Gravity.CENTER, Toast.LENGTH_LONG);
            BusinessUtils.saveReceiveCoupon(false);
        }

        // 寻找布局
        initView();
        initListener();

        // 加载店铺信息、商品信息
        BusinessUtils.loadAvatar(getContext(), BusinessUtils.toImageUrl(goodsInfo.getMerchantInfo().getShopLogo()), storeIcon);
        storeNameView.setText(goodsInfo.getMerchantInfo().getShopName());

        ImageLoader.loadUrlRounded(activity, BusinessUtils.toImageUrl(sku.getMainImage()), goodsIcon, 4);
        SpannableStringBuilder builder = new SpannableStringBuilder(
                "[ " + goodsInfo.getTitle()
        );
        ImageSpan span = new ImageSpan(getContext(), R.drawable.mall_presell, ImageSpan.ALIGN_BOTTOM);
        // The span covers only the leading "[" placeholder, which is drawn as the pre-sale badge
        // image in front of the title.
        builder.setSpan(span, 0,1 , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        goodsNameView.setText(builder);

        List<String> values = new ArrayList<>();
        for (SkuAttribute attribute :sku.getAttributes()) {
            values.add(attribute.getValue());
        }
        skuView.setText(DurationUtils.join(values, ""));

        // A max condition of 0 means no per-person purchase limit, so the limit text is left out.
        if (goodsInfo.getMaxCondition() == 0) {
            buyNumView.setText("购买数量");
        } else {
            buyNumView.setText("购买数量（每人限购 " + goodsInfo.getMaxCondition() + " 体）");
        }
        // The limit is set before the initial amount so that the cell knows its upper bound when
        // the starting value is applied.
        amountCell.setMaxAmount(getMaxBuyNum());
        amountCell.setEtInput(buyNum);

        long deliveryTimeL = goodsInfo.getPreSaleMode().getAccountDueBeginTimeL();
        String deliveryTime = DateUtils2.formatDate(deliveryTimeL, "yyyy-MM-dd");
        deliveryTimeView.setText("尾款时间：" + deliveryTime + " 补交尾款");

        // The first price calculation fills in all the price, coupon and freight views. The pay
        // button depends on it succeeding.
        requestCalculatePrice();
    }

    /**
     * The buy limit is the per-person cap, capped again by the value read from the sku. A cap of 0
     * means no per-person limit, so only the sku value applies. For example, a cap of 3 with a sku
     * value of 10 gives 3.
     */
    private int getMaxBuyNum() {
        if (goodsInfo.getMaxCondition() == 0) {
            return sku.getStockQuantity();
        } else {
            return Math.min(goodsInfo.getMaxCondition(), sku.getStockQuantity());
        }
    }

    public static void start6(Context context, String skuJson, String goodsInfoGson, String num) {
        Intent intent = new Intent(context, ConfirmOrderPreSellActivity.class);
        intent.putExtra("skuJson", skuJson);
        intent.putExtra("goodsInfoJson", goodsInfoGson);
        intent.putExtra("num", num);
        context.startActivity(intent);
    }

    private void initListener() {
        // Both minus and plus store the new quantity and recalculate the price, so the displayed
        // totals always follow the quantity.
        amountCell.setOnReduceAndPlusListener(new AmountColorCell.OnReduceAndPlusListener() {
            @Override
            public void onReduce(AmountColorCell view, int value) {
                buyNum = value +"";
                requestCalculatePrice();
            }

            @Override
            public void onPlus(AmountColorCell view, int value) {
                buyNum = value +"";
                requestCalculatePrice();
            }
        });

        payView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps are dropped so that duplicate orders are not created.
                if (ClickThrottle.isFastClick()) {
                    return;
                }

                // Without the deposit agreement accepted, no order is created.
                if (!agreeSwitch.isChecked()) {
                    ToastUtil.showToast("请阅读并同意《预售商品定金不退协议》");
                    return;
                }

                CreateOrderV2RequestBean requestBean = new CreateOrderV2RequestBean();
                List<CreateOrderV2RequestBean.ShopCartItemDtoListBean> list = new ArrayList<>();
                // The order is built from the last successful price result. Every item gets the
                // current buyNum and order type 5, the pre-sale type. If no price calculation has
                // succeeded yet, priceResult is still null.
                for (CalculatePriceResponseBean.ShopCartOrdersBean order : priceResult.getShopCartOrders()) {
                    for (CalculatePriceResponseBean.ShopCartOrdersBean.ShopCartItemDtoBean item : order.getShopCartItemDto()) {
                        CreateOrderV2RequestBean.ShopCartItemDtoListBean shopCartItemDtoListBean = new CreateOrderV2RequestBean.ShopCartItemDtoListBean();
                        shopCartItemDtoListBean.setGoodsId(item.getGoodsId());
                        shopCartItemDtoListBean.setItemAmount(buyNum + "");
                        // Order type 5 marks a pre-sale order, matching the value sent to the
                        // price calculation for pre-sale goods.
                        shopCartItemDtoListBean.setOrderType(5);
                        shopCartItemDtoListBean.setShopId(item.getShopId());
                        shopCartItemDtoListBean.setSkuId(item.getSkuId() + "");
                        list.add(shopCartItemDtoListBean);
                    }
                }

                requestBean.setOrderType(5);
                requestBean.setShopCartItemDtoList(list);

                // 优惠券配置
                List<CouponParamListBean> couponParamList = new ArrayList<>();
                CouponParamListBean couponParam = new CouponParamListBean();
                // The coupon parameter always carries exactly one entry, bound to the first shop
                // order's shop id.
                couponParam.setShopId(priceResult.getShopCartOrders().get(0).getShopId());
                couponParam.setCouponId(couponId);
                couponParamList.add(couponParam);
                requestBean.setCouponParamList(couponParamList);

                loadingHelper.createOrderV2(requestBean, new BaseNetCallBack<CreateOrderResponseBean>() {
                    @Override
                    public void onSuccess(CreateOrderResponseBean data) {

                        SaveOrderDataBean saveOrderData = new SaveOrderDataBean();
                        saveOrderData.setOrderId(data.getOrderId());
                        saveOrderData.setTradeNo(data.getTradeNo());
                        saveOrderData.setOrderAmount(data.getOrderAmount());
                        // This save must come before requestPay. requestPay, the Alipay result
                        // handler and checkPayResult all read the order back from this saved
                        // payment info. The type string decides the verify type and where a
                        // cancelled payment navigates to.
                        BusinessUtils.savePaymentInfo("goods_pre_sell_deposit", GsonUtil.toJson(saveOrderData));
                        // When the server reports nothing to pay, the flow skips payment and goes
                        // straight to the success page. It also posts the same events as a
                        // confirmed payment.
                        if(data.isNeedPay()) {
                            // 成功去支付
                            requestPay(data);
                        }else {
                            EventBusUtil.post(new EventMessageBean(158, ""));
                            EventBusUtil.post(new EventMessageBean(157, ""));
                            PaySuccessActivity.start(activity, data.getOrderAmount());
                        }
                    }

                    @Override
                    public void onFailure(HttpError e) {
                        ToastUtil.showToast(e.description);
                    }

                    @Override
                    public void onEmptyData() {

                    }
                });
            }
        });


        agreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.start(activity, "https://app.shop.example/share/#/preOrder", "预售商品定金不退协议");
            }
        });



        couponEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalculatePriceResponseBean.ShopCartOrdersBean obj = priceResult.getShopCartOrders().get(0);
                // Only the first shop order is used, since this page holds a single goods item.
                // With no coupons offered, the popup is never opened.
                if (obj.getCoupon4GoodsVOList().size() == 0) {
                    // 没有优惠券 啥也不做
                    return;
                }

                CouponPopup1 couponPopup = new CouponPopup1(activity, obj.getOrderCoupon4GoodsVO(), obj.getCoupon4GoodsVOList());
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .enableDrag(true)
                        .isViewMode(true)
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss(BasePopupView pop) {
                                super.onDismiss(pop);
                                // This dismiss callback runs however the popup closes. It acts
                                // only when the user confirmed a choice, so a plain dismiss keeps
                                // the current coupon.
                                if (couponPopup.confirmed) {

                                    // 刷新后台
                                    if (couponPopup.noUseChecked) {
                                        // "-1" tells the price calculation that no coupon is to be
                                        // used. Otherwise the id of the coupon picked in the popup
                                        // is sent. Nothing changes unless the popup was confirmed.
                                        couponId = "-1";
                                    } else {
                                        couponId = couponPopup.selectedCoupon.getId();
                                    }

                                    requestCalculatePrice();
                                }
                            }
                        })
                        .asCustom(couponPopup)
                        .show();
            }
        });


        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the method that is already selected is ignored. payType 0 means WeChat
                // and 1 means Alipay, matching the field's comment.
                if (payType == 0) {
                    return;
                }
                wechatStatusIcon.setImageResource(R.drawable.pay_checked);
                alipayStatusIcon.setImageResource(R.drawable.pay_unchecked);
                payType = 0; // 微信
            }
        });

        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType == 1) {
                    return;
                }
                wechatStatusIcon.setImageResource(R.drawable.pay_unchecked);
                alipayStatusIcon.setImageResource(R.drawable.pay_checked);
                payType = 1; // 支付宝
            }
        });
    }

    /**
     * 去支付
     */
    private void requestPay(CreateOrderResponseBean orderBean) {

        RequestCallPayBean requestCallPayBean = new RequestCallPayBean();


        // The order id and trade number come from the payment info saved just before this call in
        // the create-order success handler, not from the orderBean argument. That save must
        // therefore happen before requestPay runs.
        SaveOrderDataBean saveOrderDataBean = GsonUtil.fromJson(BusinessUtils.getPaymentInfo().getOrderJson(), SaveOrderDataBean.class);

        requestCallPayBean.setOrderId(saveOrderDataBean.getOrderId());
        requestCallPayBean.setTradeNo(saveOrderDataBean.getTradeNo());
        if (payType == 0) {

            // The payment is not requested when the WeChat app is missing. The order already
            // exists and stays unpaid.
            if (!AppInstallUtil.isWeChatInstalled(activity)) {
                ToastUtil.showToast(getString(R.string.no_install_wechat));
                return;
            }

            requestCallPayBean.setPayTypeEnum(getString(R.string.paye_type_wechat_key));

            loadingHelper.requestWeChatPay(requestCallPayBean, new BaseNetCallBack<WeChatResponseBean>() {
                @Override
                public void onSuccess(WeChatResponseBean weChatResponseBean) {
                    sendWeChatRequest(weChatResponseBean);
                }

                @Override
                public void onFailure(HttpError e) {
                    ToastUtil.showToast(e.description);
                }

                @Override
                public void onEmptyData() {

                }
            });
        } else {

            if (!AppInstallUtil.isAliPayInstalled()) {
                ToastUtil.showToast(getString(R.string.you_have_not_installed_the_alipay_clent_yet));
                return;
            }

            requestCallPayBean.setPayTypeEnum(getString(R.string.paye_type_alipay_key));

            loadingHelper.requestPayment(requestCallPayBean, new BaseNetCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    startAlipayPay(data);
                }

                @Override
                public void onFailure(HttpError e) {
                    ToastUtil.showToast(e.description);
                }

                @Override
                public void onEmptyData() {

                }
            });
        }

    }

    private void sendWeChatRequest(WeChatResponseBean bean) {
        PayReq request = new PayReq();
        request.appId = bean.getAppId();
        request.nonceStr = bean.getNonceStr();
        request.packageValue = bean.getPackageX();
        request.partnerId = bean.getPartnerId();
        request.prepayId = bean.getPrepayId();
        request.timeStamp = bean.getTimeStamp();
        request.sign = bean.getSign();
        // Every field is copied unchanged from the server response. The signature covers these
        // values, so they must not be altered.
        wxApi.sendReq(request);
    }

    private void startAlipayPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.payV2 blocks until the Alipay flow ends, which is why it runs on a
                // separate thread. The result is handed back through payHandler so that the UI is
                // updated on the main thread.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                // The message code 100 must match the case in payHandler.
                msg.what = 100;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>)msg.obj;
                    PayResult payResult = new PayResult(result);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // The saved payment type chooses which order list opens after a cancelled or
                    // failed payment.
                    String payType = BusinessUtils.getPaymentInfo().getType();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        checkPayResult();
                    }  else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.showToast("正在处理中");
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        ToastUtil.showToast("订单支付失败");
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        ToastUtil.showToast("重复请求");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtil.showToast("取消支付");
                        EventBusUtil.post(new EventMessageBean(158, ""));
                        EventBusUtil.post(new EventMessageBean(157, ""));
                        if (payType.equals("goods_pre_sell_deposit")) {
                            //预售订单定金
                            MyPreSellOrderActivity.start(activity, "from_pre_sell_deposit_cancel_pay");
                        } else if (payType.equals("goods_pre_sell_balance")) {
                            //预售订单尾款
                            MyPreSellOrderActivity.start(activity, "from_pre_sell_balance_cancel_pay");
                        } else {
                            MyOrderActivity.start(activity, "from_pay_type_cancel_pay");
                        }
                        finish();
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastUtil.showToast("网络连接出错");
                        if (payType.equals("goods_pre_sell_deposit")) {
                            //预售订单定金
                            MyPreSellOrderActivity.start(activity, "from_pre_sell_deposit_cancel_pay");
                        } else if (payType.equals("goods_pre_sell_balance")) {
                            //预售订单尾款
                            MyPreSellOrderActivity.start(activity, "from_pre_sell_balance_cancel_pay");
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
     * 检查支付结果
     */
    private void checkPayResult() {


        RequestCheckingPayResultBean bean = new RequestCheckingPayResultBean();
        PaymentBean paymentBean = BusinessUtils.getPaymentInfo();
        SaveOrderDataBean saveOrderDataBean = GsonUtil.fromJson(paymentBean.getOrderJson(), SaveOrderDataBean.class);
        bean.setOrderId(saveOrderDataBean.getOrderId());

        // A balance payment is verified with type "2". Every other saved type, including the
        // deposit, uses "1".
        if (paymentBean.getType().equals("goods_pre_sell_balance")) {

            bean.setVerifyType("2");
        } else {
            //默认为1
            bean.setVerifyType("1");
        }

        loadingHelper.checkPayResult(bean, new BaseNetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // Success is shown only after the server confirms the payment. On failure nothing
                // happens and the page stays open.
                PaySuccessActivity.start(activity, saveOrderDataBean.getOrderAmount());
                EventBusUtil.post(new EventMessageBean(158, ""));
                EventBusUtil.post(new EventMessageBean(157, ""));
                finish();
            }

            @Override
            public void onFailure(HttpError e) {
            }

            @Override
            public void onEmptyData() {

            }
        });

    }

    private void requestCalculatePrice () {
        CalculatePriceRequestBean requestBean = new CalculatePriceRequestBean();
        requestBean.setGoodsId(goodsInfo.getId());
        requestBean.setItemAmount(buyNum);
        requestBean.setShopId(goodsInfo.getMerchantInfo().getShopId() + "");
        requestBean.setSkuId(sku.getId());
        requestBean.setCouponId(couponId);
        // A pre-sale item is priced as order type "5" and any other item as "2". The pay button,
        // by contrast, always creates a type 5 order.
        if (goodsInfo.isIsPreSale()) {
            requestBean.setOrderType("5"); //预售订单是5
        } else {
            requestBean.setOrderType("2"); // 2是普通订单
        }


        loadingHelper.calculatePrice(requestBean, new BaseNetCallBack<CalculatePriceResponseBean>() {
            @Override
            public void onSuccess(CalculatePriceResponseBean data) {

                // The pay button is enabled only after a successful price calculation and disabled
                // again on failure. This keeps payment tied to a current priceResult.
                payView.setBackgroundResource(R.drawable.shape20dp2222);
                payView.setClickable(true);

                priceResult = data;
                // The server's chosen coupon id replaces the local one. Later price requests and
                // the order request send whatever coupon the server settled on, not only the one
                // the user picked.
                couponId = priceResult.getShopCartOrders().get(0).getCouponId();

                CalculatePriceResponseBean.ShopCartOrdersBean.ShopCartItemDtoBean shopCartItemDto
                        = priceResult.getShopCartOrders().get(0).getShopCartItemDto().get(0);

                // Each label takes the field the server returns for it. priceView shows the
                // deposit amount, while the "定金阶段" label shows the goods total amount.
                priceView.setText("¥" + shopCartItemDto.getGoodsDepositAmount());
                depositView.setText("定金阶段 ¥" + shopCartItemDto.getGoodsTotalAmount());
                balanceView.setText("尾款阶段 ¥" + shopCartItemDto.getGoodsBalanceAmount());

                totalView.setText(NumberFormatUtils.formatDecimal2(data.getOrderAmount()));

                couponAmountView.setText(NumberFormatUtils.formatDecimal2(data.getTotalDiscountAmount()));
                // The discount rows are hidden only when the total discount is exactly zero.
                if (data.getTotalDiscountAmount() == 0) {
                    discountHintView.setVisibility(View.GONE);
                    couponAllView.setVisibility(View.GONE);
                } else {
                    discountHintView.setVisibility(View.VISIBLE);
                    couponAllView.setVisibility(View.VISIBLE);
                }
                couponAllView.setText("¥" + NumberFormatUtils.formatDecimal2(data.getTotalDiscountAmount()));
                originPriceView.setText("¥" + data.getOriginAmount());

                if (shopCartItemDto.getGoodsOptional() == 1) {
                    //当前是否可选，1是可选
                    //不需要显示
                    optionalHintView.setVisibility(View.GONE);
                } else {
                    optionalHintView.setVisibility(View.VISIBLE);
                    optionalHintView.setText(shopCartItemDto.getOptionalText());
                }

                CalculatePriceResponseBean.ShopCartOrdersBean obj = priceResult.getShopCartOrders().get(0);

                // An order with coupons on offer but none applied is marked "-1" both locally and
                // on the response object. The branch below then shows "不使用优惠券" instead of a coupon
                // amount.
                if (obj.getOrderCoupon4GoodsVO() == null && obj.getCoupon4GoodsVOList().size() != 0) {
                    // 没有用任何优惠券，主动设置为-1 优惠券需要显示为 -1 就是不使用优惠券
                    obj.setCouponId("-1");
                    couponId = "-1";
                }

                // Order matters: the "-1" check below relies on the marking done just above. An
                // order with no coupon offered at all falls into "暂无可用" first, whatever its coupon
                // id is.
                if (obj.getOrderCoupon4GoodsVO() == null && obj.getCoupon4GoodsVOList().size() == 0) {
                    // 如果没有优惠券需要显示出来
                    couponHintView.setVisibility(View.VISIBLE);
                    couponLayout.setVisibility(View.GONE);
                    couponHintView.setText("暂无可用");
                    couponHintView.setTextColor(ContextCompat.getColor(getContext(), R.color.col_999999));
                } else if (obj.getCouponId().equals("-1")) {
                    // 用了不使用优惠券
                    couponHintView.setVisibility(View.VISIBLE);
                    couponLayout.setVisibility(View.GONE);
                    couponHintView.setText("不使用优惠券");
                    couponHintView.setTextColor(ContextCompat.getColor(getContext(), R.color.col_22252e));
                } else {
                    // 用了具体的优惠券
                    couponHintView.setVisibility(View.GONE);
                    couponLayout.setVisibility(View.VISIBLE);

                    // 优惠券抵扣

                    CouponBean orderCoupon4GoodsVO = obj.getOrderCoupon4GoodsVO();
                    couponAmountView.setText(NumberFormatUtils.formatDecimal2(orderCoupon4GoodsVO.getDiscountAmount()));
                }

                // A freight template id of -1 means freight is paid on delivery. Otherwise a zero
                // fee is shown as free shipping and any other fee as an amount.
                if (shopCartItemDto.getFreightTemplateId() == -1) {
                    //到付
                    expressView.setText("运费：到付");
                } else if (shopCartItemDto.getTransFee() == 0) {
                    //包邮
                    expressView.setText("运费：包邮");
                } else {
                    expressView.setText("运费：¥" + shopCartItemDto.getTransFee());
                }


                totalHintView.setText("共" + data.getItemAmount() + "体");
            }

            @Override
            public void onFailure(HttpError e) {
                ToastUtil.showToast(e.description);

                payView.setBackgroundResource(R.drawable.shape20dp9992);
                payView.setClickable(false);
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    private void initView() {
        addAddressView = (TextView)findViewById(R.id.tvAddAddress);
        addressLayout = (LinearLayout)findViewById(R.id.llAddress);
        addressNameView = (TextView)findViewById(R.id.tvAddressName);
        addressPhoneView = (TextView)findViewById(R.id.tvAddressPhone);
        defaultView = (TextView)findViewById(R.id.tvDefault);
        storeIcon = (ImageView)findViewById(R.id.ivStore);
        storeNameView = (TextView)findViewById(R.id.tvStoreName);
        goodsIcon = (ImageView)findViewById(R.id.ivGoods);
        goodsNameView = (TextView)findViewById(R.id.tvGoodsName);
        skuView = (TextView)findViewById(R.id.tvSku);
        priceView = (TextView)findViewById(R.id.tvPrice);
        depositView = (TextView)findViewById(R.id.tvDeposit);
        balanceView = (TextView)findViewById(R.id.tvBalance);
        amountCell = (AmountColorCell)findViewById(R.id.cellAmountColor);
        icon2 = (ImageView)findViewById(R.id.iv2);
        icon3 = (ImageView)findViewById(R.id.iv3);
        icon4 = (ImageView)findViewById(R.id.iv4);
        couponEntry = (ConstraintLayout )findViewById(R.id.clCoupon);
        icon1 = (ImageView)findViewById(R.id.iv1);
        hintText1 = (TextView)findViewById(R.id.tv1);
        agreeSwitch = (SwitchButton)findViewById(R.id.switchButton);

        totalHintView = (TextView)findViewById(R.id.tvTotalHint);
        totalView = (TextView)findViewById(R.id.tvTotal);
        payView = (TextView)findViewById(R.id.tvPay);
        buyNumView = (TextView)findViewById(R.id.tvBuyNum);
        deliveryTimeView = (TextView)findViewById(R.id.tvDeliveryTime);
        agreementView = (TextView)findViewById(R.id.tvAgreement);
        optionalHintView = (TextView)findViewById(R.id.tvHint1);
        couponHintView = (TextView)findViewById(R.id.tvCouponHint);
        couponAmountView = (TextView)findViewById(R.id.tvCoupon);
        couponLayout = (LinearLayout)findViewById(R.id.llCoupon);
        couponAllView = (TextView)findViewById(R.id.tvCouponAll);
        discountHintView = (TextView)findViewById(R.id.tvDiscountHint);
        expressView = (TextView)findViewById(R.id.tvExpress);
        originPriceView = (TextView)findViewById(R.id.tvOriginPrice);
        priceLayout = (LinearLayout)findViewById(R.id.llPrice);
        wechatLayout = (ConstraintLayout)findViewById(R.id.clWechat);
        wechatStatusIcon = (ImageView)findViewById(R.id.iv_wechat_status);
        alipayLayout = (ConstraintLayout)findViewById(R.id.clZfb);
        alipayStatusIcon = (ImageView)findViewById(R.id.iv_zfb_status);

    }

    private IWXAPI wxApi;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData (EventMessageBean messageBean) {
        // Event 158 closes this page. The same event is posted after a successful or cancelled
        // payment, so this page closes along with other pages that listen for it.
        if (messageBean.getCode() == 158) {
            // 需要 关闭 本页面
            this.finish();
        }
    }
}
