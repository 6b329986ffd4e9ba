package com.cynevik.cell.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alipay.sdk.app.PayTask;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.order.MyOrderActivity;
import com.cynevik.cell.business.order.MyPreSellOrderActivity;
import com.cynevik.cell.entity.OrderDetailResponseBean;
import com.cynevik.cell.entity.PayTypeRequireBean;
import com.cynevik.cell.entity.PaymentBean;
import com.cynevik.cell.entity.RequestCallPayBean;
import com.cynevik.cell.entity.RequestCheckingPayResultBean;
import com.cynevik.cell.entity.SaveOrderDataBean;
import com.cynevik.cell.entity.WeChatResponseBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.pay.alipay.PayResult;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import com.hjq.bar.OnTitleBarListener;
import app.common.core.status.StatusView;
import app.annotation.PageTrack;
import app.event.EventBusUtil;
import app.business.BusinessUtils;
import app.business.WxApiHolder;
import app.common.util.AppInstallUtil;
import app.common.util.DurationUtils;
import app.common.util.TimeUtils;
import app.common.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * fileName:PayTypeActivity
 * description:支付方式
 */
@PageTrack
public class PayTypeActivity extends BaseActivity implements StatusView {
    /**
     * 0 selects WeChat Pay and 1 selects Alipay. It starts at 1 so it matches the Alipay label set
     * on the pay button when the view is built.
     */
    private int selectedPayIndex = 1;
    private String payType;
    private String orderId;
    private String json;
    private TextView priceView;
    private TextView minuteView;
    private TextView secondView;
    private TextView freightView;
    private LinearLayout wrapperLayout;
    private LinearLayout countDownLayout;
    private ConstraintLayout wechatPayLayout;
    private ConstraintLayout alipayPayLayout;
    private ImageView wechatCheckIcon;
    private ImageView alipayCheckIcon;
    private TextView payButton;
    private StatusLayout statusLayout;
    private String price;
    private IWXAPI wxApi;

    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_type;
    }

    private void initView() {
        priceView = findViewById(R.id.tvPrice);
        freightView = findViewById(R.id.tvFreight);
        countDownLayout = findViewById(R.id.llCountDown);
        minuteView = findViewById(R.id.tvMinute);
        secondView = findViewById(R.id.tvSecond);
        statusLayout = findViewById(R.id.statusLayout);
        wechatPayLayout = findViewById(R.id.clWechat);
        wechatCheckIcon = findViewById(R.id.iv_wechat_status);
        alipayPayLayout = findViewById(R.id.clZfb);
        alipayCheckIcon = findViewById(R.id.iv_zfb_status);
        payButton = findViewById(R.id.tvPay);
        statusLayout.setVisibility(View.GONE);

        // json comes from the "json" extra and must parse into a PayTypeRequireBean. The price,
        // freight and countdown length all come from this bean.
        final PayTypeRequireBean payTypeRequireBean = GsonUtil.fromJson(json, PayTypeRequireBean.class);
        price = payTypeRequireBean.getPrice();

        // payType comes from the "type" extra. It is compared with equals here and in every later
        // branch, so a launch without that extra cannot reach any of them.
        if (payType.equals("goods_pre_sell_deposit")) {
            countDownLayout.setVisibility(View.VISIBLE);
            freightView.setVisibility(View.GONE);
        } else if (payType.equals("goods_pre_sell_balance")) {
            countDownLayout.setVisibility(View.GONE);
            freightView.setVisibility(View.VISIBLE);
            // Only balance payments show freight. The text includes the freight amount from the
            // bean.
            freightView.setText("（含运费 ￥" + payTypeRequireBean.getFreight() + "元）");
        } else if (payType.equals("goods_common")) {
            countDownLayout.setVisibility(View.VISIBLE);
            freightView.setVisibility(View.GONE);
        } else {
            countDownLayout.setVisibility(View.VISIBLE);
            freightView.setVisibility(View.GONE);
            Map<String, String> map = new HashMap<>();
            map.put("orderId", orderId);
            loadingHelper.getOrderDetail(map, new BaseNetCallBack<OrderDetailResponseBean>() {
                @Override
                public void onSuccess(OrderDetailResponseBean orderDetailResponseBean) {
                    BusinessUtils.saveGoodsData(orderDetailResponseBean);
                }

                @Override
                public void onFailure(HttpError httpError) {

                }

                @Override
                public void onEmptyData() {

                }
            });
        }
        // Both the price label and the pay button use the same price string from the bean.
        priceView.setText(price);
        payButton.setText("支付宝支付 ¥" + price);
        //尾款支付不显示倒计时
        if (!payType.equals("goods_pre_sell_balance")) {
            // The countdown runs for every type except the balance payment. For balance,
            // countDownTimer stays null, and onDestroy checks for that. Ticks arrive once per
            // second.
            countDownTimer = new CountDownTimer(payTypeRequireBean.getPaymentCountdownTImeL(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String time = TimeUtils.formatMillis(millisUntilFinished);
                    //下标2为分，下标3为秒
                    List<String> timeList = DurationUtils.split(time);
                    // Per the existing note, index 2 holds minutes and index 3 holds seconds. Both
                    // must parse as integers, because they are padded to two digits. If split
                    // returns those parts as "1" and "5", the labels read "01" and "05".
                    String minute = timeList.get(2);
                    // A minute value of "0" is shown as "00". Seconds are still padded the same
                    // way.
                    if (minute.equals("0")) {
                        minuteView.setText("00");
                        if (Integer.parseInt(timeList.get(3)) < 10) {
                            secondView.setText("0" + timeList.get(3));
                        } else {
                            secondView.setText(timeList.get(3));
                        }
                    } else {
                        if (Integer.parseInt(timeList.get(2)) < 10) {
                            minuteView.setText("0" + timeList.get(2));
                        } else {
                            minuteView.setText(timeList.get(2));
                        }
                        if (Integer.parseInt(timeList.get(3)) < 10) {
                            secondView.setText("0" + timeList.get(3));
                        } else {
                            secondView.setText(timeList.get(3));
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // When time runs out, event code 150 is posted for other listeners. This
                    // page's own subscriber does not act on 150.
                    EventBusUtil.post(new EventMessageBean(150, ""));
                }
            }.start();
        }
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                showExitConfirm();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });


        wechatPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPayIndex == 0) {
                    return;
                } else {
                    wechatCheckIcon.setImageResource(R.drawable.pay_checked);
                    alipayCheckIcon.setImageResource(R.drawable.pay_unchecked);
                    selectedPayIndex = 0;
                    payButton.setText("微信支付 ¥" + price);
                }
            }
        });

        alipayPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPayIndex == 1) {
                    return;
                } else {
                    wechatCheckIcon.setImageResource(R.drawable.pay_unchecked);
                    alipayCheckIcon.setImageResource(R.drawable.pay_checked);
                    selectedPayIndex = 1;
                    payButton.setText("支付宝支付 ¥" + price);
                }
            }
        });

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestCallPayBean requestCallPayBean = new RequestCallPayBean();
                // The order id and trade number sent to the server come from the stored payment
                // info, not from the orderId extra.
                PaymentBean paymentInfo = BusinessUtils.getPaymentInfo();
                SaveOrderDataBean saveOrderDataBean = GsonUtil.fromJson(paymentInfo.getOrderJson(), SaveOrderDataBean.class);
                requestCallPayBean.setOrderId(saveOrderDataBean.getOrderId());
                requestCallPayBean.setTradeNo(saveOrderDataBean.getTradeNo());
                if (selectedPayIndex == 0) { //微信支付
                    // The installed-app check runs before any server request, so no payment order
                    // is requested for an app that is missing.
                    if (!AppInstallUtil.isWeChatInstalled(activity)) {
                        ToastUtil.show(getString(R.string.no_install_wechat));
                        return;
                    }

                    requestCallPayBean.setPayTypeEnum(getString(R.string.paye_type_wechat_key));
                    loadingHelper.requestWeChatPay(requestCallPayBean, new BaseNetCallBack<WeChatResponseBean>() {
                        @Override
                        public void onSuccess(WeChatResponseBean weChatResponseBean) {
                            // This only hands the server's signed fields to WeChat. The outcome is
                            // not delivered to this page's callbacks.
                            invokeWeChatPay(weChatResponseBean);
                        }

                        @Override
                        public void onFailure(HttpError httpError) {
                            ToastUtil.show(httpError.description);
                        }

                        @Override
                        public void onEmptyData() {

                        }
                    });

                } else { //支付宝支付
                    if (!AppInstallUtil.isAlipayInstalled()) {
                        ToastUtil.show(getString(R.string.you_have_not_installed_the_alipay_clent_yet));
                        return;
                    }
                    requestCallPayBean.setPayTypeEnum(getString(R.string.paye_type_alipay_key));
                    loadingHelper.requestPayment(requestCallPayBean, new BaseNetCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            payWithAlipay(s);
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
        });
    }

    /**
     * 支付宝支付
     *
     * @param payInfo
     */
    private void payWithAlipay(String payInfo) {
        //开启线程
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //调SDK去支付
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread.
                // The result map is passed back through resultHandler.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // This moves the result onto the thread that owns resultHandler, so views and
                // toasts are touched there.
                resultHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * This is the message code that marks an Alipay result. The handler ignores any other code.
     */
    private static final int SDK_PAY_FLAG = 100;
    @SuppressLint("HandlerLeak")
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only the status code drives the branches below. resultInfo is read but not
                    // used.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //验证支付结果后跳转到支付成功界面
                        checkPayResult();
                    } else {
                        // 判断resultStatus 为非 “9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // 8000 shows a toast and keeps this page open, since the outcome is
                            // still pending.
                            ToastUtil.show("正在处理中");
                        } else {
                            // “4000”代表支付失败
                            // "5000"代表重复请求
                            // “6001”代表用户中途取消
                            // “6002”代表网络连接出错
                            if (TextUtils.equals(resultStatus, "4000")) {
                                ToastUtil.show("订单支付失败");
                            } else if (TextUtils.equals(resultStatus, "5000")) {
                                ToastUtil.show("重复请求");
                            } else if (TextUtils.equals(resultStatus, "6001")) {
                                ToastUtil.show("取消支付");
                                // 158 is posted before 157. This page's own subscriber finishes on
                                // 158.
                                EventBusUtil.post(new EventMessageBean(158, ""));
                                // Cancel and network error send the user to the order list that
                                // matches the pay type. Other failure codes only show a toast and
                                // stay here.
                                EventBusUtil.post(new EventMessageBean(157, ""));
                                //未支付跳转到订单列表
                                if (payType.equals("goods_pre_sell_deposit")) {
                                    //预售订单
                                    MyPreSellOrderActivity.start(activity, "from_pre_sell_deposit_cancel_pay");
                                } else if (payType.equals("goods_pre_sell_balance")) {
                                    //预售订单
                                    MyPreSellOrderActivity.start(activity, "from_pre_sell_balance_cancel_pay");
                                } else {
                                    //现货订单
                                    MyOrderActivity.start(activity, "from_pay_type_cancel_pay");
                                }
                                // Finish is called after the order list is started, so the page
                                // leaves the back stack.
                                finish();
                            } else if (TextUtils.equals(resultStatus, "6002")) {
                                ToastUtil.show("网络连接出错");
                                //未支付跳转到订单列表
                                if (payType.equals("goods_pre_sell_deposit")) {
                                    //预售订单
                                    MyPreSellOrderActivity.start(activity, "from_pre_sell_deposit_cancel_pay");
                                } else if (payType.equals("goods_pre_sell_balance")) {
                                    //预售订单
                                    MyPreSellOrderActivity.start(activity, "from_pre_sell_balance_cancel_pay");
                                } else {
                                    //现货订单
                                    MyOrderActivity.start(activity, "from_pay_type_cancel_pay");
                                }
                                // This repeats the cancel flow, but posts no events.
                                finish();
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * 支付成功后，验证支付结果
     */
    private void checkPayResult() {
        RequestCheckingPayResultBean requestCheckingPayResultBean = new RequestCheckingPayResultBean();
        PaymentBean paymentBean = BusinessUtils.getPaymentInfo();
        // The verify type is chosen from the stored payment info's type, not from payType. Balance
        // payment uses "2" and everything else uses "1".
        final SaveOrderDataBean orderData = GsonUtil.fromJson(paymentBean.getOrderJson(), SaveOrderDataBean.class);
        requestCheckingPayResultBean.setOrderId(orderData.getOrderId());
        if (paymentBean.getType().equals("goods_pre_sell_balance")) { //尾款
            requestCheckingPayResultBean.setVerifyType("2");
        } else {
            requestCheckingPayResultBean.setVerifyType("1");
        }
        loadingHelper.checkPayResult(requestCheckingPayResultBean, new BaseNetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                //跳转到支付成功界面
                PaySuccessActivity.start(activity, orderData.getOrderAmount());
                EventBusUtil.post(new EventMessageBean(158, ""));
                EventBusUtil.post(new EventMessageBean(157, ""));
                finish();
            }

            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    private void showExitConfirm() {

        XPopup.Builder dialogBuilder = new XPopup.Builder(PayTypeActivity.this.activity);
        // The confirm dialog passes no cancel listener, so "look again" only closes it.
        dialogBuilder.asConfirm("", getString(R.string.are_you_sure_you_want_to_abandon_the_purchase),
                getString(R.string.look_again), getString(R.string.confirm_to_leave),
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //确定离开
                        PayTypeActivity.this.finish();
                        EventBusUtil.post(new EventMessageBean(158, ""));
                        EventBusUtil.post(new EventMessageBean(157, ""));
                        //未支付跳转到订单列表
                        if (payType.equals("goods_pre_sell_deposit")) {
                            //预售订单
                            MyPreSellOrderActivity.start(activity, "from_pre_sell_deposit_cancel_pay");
                        } else if (payType.equals("goods_pre_sell_balance")) {
                            //预售订单
                            MyPreSellOrderActivity.start(activity, "from_pre_sell_balance_cancel_pay");
                        } else {
                            //现货订单
                            MyOrderActivity.start(activity, "from_pay_type_cancel_pay");
                        }
                    }
                },
                null,
                false,
                R.layout.unbind_popup)
                .show();

    }


    /**
     * The extra keys "type", "orderId" and "json" must match the ones read in initData.
     */
    public static void start11(Activity activity, String payType, String orderId, String json) {
        Intent intent = new Intent(activity, PayTypeActivity.class);
        intent.putExtra("type", payType);
        intent.putExtra("orderId", orderId);
        intent.putExtra("json", json);
        activity.startActivity(intent);
    }

    private void invokeWeChatPay(WeChatResponseBean weChatResponseBean) {
        PayReq request = new PayReq();
        request.appId = weChatResponseBean.getAppId();
        request.nonceStr = weChatResponseBean.getNonceStr();
        request.packageValue = weChatResponseBean.getPackageX();
        request.partnerId = weChatResponseBean.getPartnerId();
        request.prepayId = weChatResponseBean.getPrepayId();
        request.timeStamp = weChatResponseBean.getTimeStamp();
        request.sign = weChatResponseBean.getSign();
        // The request is built only from server fields. Sending it does not wait for the payment
        // result.
        wxApi.sendReq(request);

    }

    @Override
    public void initData() {
        // The extras are read before initView, which depends on json and payType.
        wxApi = WxApiHolder.getWxApi(activity);
        orderId = getIntent().getStringExtra("orderId");
        payType = getIntent().getStringExtra("type");
        json = getIntent().getStringExtra("json");
        initView();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(EventMessageBean eventMessageBean) {
        switch (eventMessageBean.getCode()) {
            // Code 158 closes this page whether it was posted from here or from elsewhere.
            case 158:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        showExitConfirm();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks after the views are gone. The null check covers balance
        // payments, where no timer is created.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
