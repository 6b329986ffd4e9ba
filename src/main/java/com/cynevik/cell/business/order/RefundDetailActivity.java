package com.cynevik.cell.business.order;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.entity.GoodsCancelRefund;
import com.cynevik.cell.entity.OrderDetailResponseBean;
import com.cynevik.cell.entity.QIYuUserInfoBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import app.business.BusinessUtils;
import app.event.EventBusUtil;
import app.common.util.ClipboardUtils;
import app.common.util.DateUtils2;
import app.common.util.DurationUtils;
import app.common.util.StringUtils;
import app.common.util.TimeUtils;
import app.common.util.ToastUtil;
import app.image.ImageLoader;
import app.widget.popup.PopupDialog;
import app.widget.popup.callback.ConfirmCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundDetailActivity extends BaseActivity {

    /**
     * Opens the page for one order; orderId is the only extra read back in initData.
     */
    public static void start10(Activity activity, String orderId) {
        Intent intent = new Intent(activity, RefundDetailActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    private TextView hint1View;
    private TextView hint2View;
    private TextView operateOneView;
    private TextView operateTwoView;
    private LinearLayout statusLayout1;
    private TextView refundAmount1View;
    private TextView refundModeView;
    private LinearLayout statusLayout2;
    private TextView refusalReasonView;
    private TextView refusalExplainView;
    private ImageView goodsImage;
    private ConstraintLayout goodsLayout;
    private TextView goodsNameView;
    private TextView skuView;
    private TextView refundReasonView;
    private TextView refundExplainView;
    private TextView refundAmountView;
    private TextView refundNumView;
    private TextView orderNumberView;
    private TextView timeView;
    private LinearLayout customerServiceLayout;
    private LinearLayout customerServiceLayout1;
    private ConstraintLayout bottomLayout;

    private String orderId;
    private OrderDetailResponseBean orderDetail;
    private CountDownTimer countDownTimer;

    @Override
    public void initData() {
        // orderId must be read before loadOrderDetail, which puts it into the request map.
        orderId = getString("orderId");

        // Views are bound before listeners are attached and before the request can write into
        // them.
        initView();
        initListener();
        loadOrderDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is created only for status 6 or 7 with a positive countdown, so it may be null
        // here. Cancelling it stops onFinish from calling finish() on a destroyed activity.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_detail;
    }

    private void initListener() {
        operateOneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both operate buttons share one handler; the label they show decides the action.
                String string = operateOneView.getText().toString();
                handleOperate(string);
            }
        });
        operateTwoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String string = operateTwoView.getText().toString();
                handleOperate(string);
            }
        });

        orderNumberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardUtils.copy(activity, orderNumberView.getText().toString());
                ToastUtil.show(getString(R.string.order_number_has_been_copied));
            }
        });

        goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads orderDetail, which stays null until the detail request succeeds. A tap
                // before then throws.
                GoodsDetailActivity.launch(activity, orderDetail.getGoodsId() + "");
            }
        });

        customerServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toKefu();
            }
        });
        customerServiceLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toKefu();
            }
        });

    }

    private void initView() {
        hint1View = (TextView) findViewById(R.id.tvHint1);
        hint2View = (TextView) findViewById(R.id.tvHint2);
        statusLayout1 = (LinearLayout) findViewById(R.id.ll1);
        refundAmount1View = (TextView) findViewById(R.id.tvRefundAmount1);
        refundModeView = (TextView) findViewById(R.id.tvRefundMode);
        statusLayout2 = (LinearLayout) findViewById(R.id.ll2);
        refusalReasonView = (TextView) findViewById(R.id.tvRefusalReason);
        refusalExplainView = (TextView) findViewById(R.id.tvRefusalExplain);
        goodsImage = (ImageView) findViewById(R.id.ivGoods);

        goodsNameView = (TextView) findViewById(R.id.tvGoodsName);
        skuView = (TextView) findViewById(R.id.tvSku);
        refundReasonView = (TextView) findViewById(R.id.tvRefundReason);
        refundExplainView = (TextView) findViewById(R.id.tvRefundExplain);
        refundAmountView = (TextView) findViewById(R.id.tvRefundAmount);
        refundNumView = (TextView) findViewById(R.id.tvRefundNum);
        orderNumberView = (TextView) findViewById(R.id.tvOrderInfo);
        timeView = (TextView) findViewById(R.id.tvTime);
        customerServiceLayout = (LinearLayout) findViewById(R.id.llCustomerService);
        customerServiceLayout1 = (LinearLayout) findViewById(R.id.llCustomerService1);

        bottomLayout = (ConstraintLayout) findViewById(R.id.clBottom);
        operateOneView = (TextView) findViewById(R.id.tvOperate1);
        operateTwoView = (TextView) findViewById(R.id.tvOperate2);
        goodsLayout = (ConstraintLayout) findViewById(R.id.clGoods);

    }

    private void loadOrderDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // onSuccess fills the whole page. Failure and empty data leave the layout's placeholder
        // content, and orderDetail stays null.
        loadingHelper.getOrderDetail(map, new BaseNetCallBack<OrderDetailResponseBean>() {
            @Override
            public void onSuccess(OrderDetailResponseBean data) {
                orderDetail = data;
                orderNumberView.setText(data.getTradeNo());

                ImageLoader.loadUrlRounded(getContext(), BusinessUtils.firstImageUrl(data.getHeadImg()), goodsImage, 4);
                goodsNameView.setText(data.getTitle());
                skuView.setText("规格：" + data.getSkuName());
                refundAmount1View.setText("¥ " + data.getRefundAmount());

                // A blank platform hides the refund mode. A platform other than the two known
                // values shows the view with the layout's default text.
                if (StringUtils.isTrimmedEmpty(data.getPayPlatform())) {
                    refundModeView.setVisibility(View.GONE);
                } else {
                    refundModeView.setVisibility(View.VISIBLE);
                    if (data.getPayPlatform().equals("WXPAY_APP")) {
                        refundModeView.setText("微信");
                    } else if (data.getPayPlatform().equals("ALIPAY_APP")) {
                        refundModeView.setText("支付宝");
                    }
                }

                refundReasonView.setText(data.getReason());
                // An empty or whitespace-only comment is shown as "无" instead of a blank line.
                if (StringUtils.isTrimmedEmpty(data.getComment())) {
                    refundExplainView.setText("无");
                } else {
                    refundExplainView.setText(data.getComment());
                }

                refusalReasonView.setText(data.getRefundRefuseReason());
                refusalExplainView.setText(data.getRejectionComment());

                refundAmountView.setText("¥ " + data.getOrderAmount());
                refundNumView.setText(data.getItemAmount() + "");
                String time = DateUtils2.format(data.getApplyTime(), "yyyy/MM/dd HH:mm:ss");
                timeView.setText(time);

                // Status 6 and 7 share the "waiting for merchant" layout; 8, 9 and 11 each get
                // their own. Any other status leaves the layout's default texts and visibility
                // unchanged.
                if (data.getOrderStatus() == 6 || data.getOrderStatus() == 7) {
                    hint1View.setText("等待商家处理");
                    hint2View.setText(data.getTextTip());
                    operateOneView.setVisibility(View.GONE);
                    operateTwoView.setText("撤销申请");

                    statusLayout1.setVisibility(View.GONE);
                    statusLayout2.setVisibility(View.GONE);

                    // Zero or negative means there is no deadline to show, so no timer is started
                    // and hint2 keeps the server tip.
                    if (data.getCountDown2ProcessRefund() > 0) {
                        startCountDownTimer(data.getCountDown2ProcessRefund());
                    }
                } else if (data.getOrderStatus() == 8) {
                    hint1View.setText("退款成功");
                    hint2View.setText(data.getTextTip());
                    operateOneView.setVisibility(View.GONE);
                    operateTwoView.setText("删除记录");

                    statusLayout1.setVisibility(View.VISIBLE);
                    statusLayout2.setVisibility(View.GONE);
                } else if (data.getOrderStatus() == 9) {
                    hint1View.setText("退款失败");
                    hint2View.setText(data.getTextTip());
                    operateOneView.setVisibility(View.GONE);
                    operateTwoView.setText("客服介入");

                    statusLayout1.setVisibility(View.GONE);
                    statusLayout2.setVisibility(View.VISIBLE);
                } else if (data.getOrderStatus() == 11) {
                    statusLayout1.setVisibility(View.GONE);
                    statusLayout2.setVisibility(View.GONE);

                    hint1View.setText("退款关闭");
                    hint2View.setText(data.getTextTip());
                    operateOneView.setVisibility(View.GONE);
                    hint2View.setText(data.getTextTip());

                    bottomLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(HttpError httpError) {
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    /**
     * Builds the product card sent into the support chat. It needs orderDetail to be loaded, since
     * every field comes from it.
     */
    private ProductDetail buildProductDetail() {
        String desc = "共计" + orderDetail.getItemAmount() + "体  合计 ￥" + orderDetail.getOrderAmount();
        String note = "订单编号：" + orderDetail.getTradeNo();
        String pictureUrl = BusinessUtils.firstImageUrl(orderDetail.getHeadImg());
        // The link carries order id, type and status so the support side can open this order
        // directly.
        String url = "https://shop.example/admin/#" +
                "/bulk?fromchannel=kefu" +
                "&id=" + orderDetail.getOrderId() +
                "&orderType=" + orderDetail.getOrderType() +
                "&orderStatus=" + orderDetail.getOrderStatus()
        ;

        return new ProductDetail.Builder()
                .setTitle(orderDetail.getTitle())                 // 商品标题
                .setDesc(desc) // 商品描述
                .setPicture(pictureUrl)     // 商品图片地址
                .setUrl(url)               // 商品详细内容页地址
                .setNote(note)          // 商品标签
                .setShow(1)
                .setAlwaysSend(true)
                .build();
    }

    /**
     * Counts down from the server-supplied remaining time, ticking once per second. Each tick
     * shows days, hours and minutes; when the time runs out the page posts the refresh event and
     * closes.
     */
    private void startCountDownTimer(long millisInFuture) {
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The list from DurationUtils is read as [days, hours, minutes], and at least
                // three numeric entries are required. A non-numeric entry throws in parseInt.
                List<String> list = DurationUtils.toList(TimeUtils.formatDuration(millisUntilFinished));

                // Pads single digits to two places, e.g. 3 days, 7 hours, 45 minutes shows as
                // "03天07小时45分钟".
                String format0 = Integer.parseInt(list.get(0)) < 10 ? ("0" + list.get(0)) : list.get(0);
                String format1 = Integer.parseInt(list.get(1)) < 10 ? ("0" + list.get(1)) : list.get(1);
                String format2 = Integer.parseInt(list.get(2)) < 10 ? ("0" + list.get(2)) : list.get(2);
                hint2View.setText("商家将在" + format0 + "天" + format1 + "小时" + format2 + "分钟内完成处理");
            }

            @Override
            public void onFinish() {
                // Same event as after a successful cancel or delete, so the page that opened this
                // one can refresh.
                EventBusUtil.post(new EventMessageBean(157, ""));
                RefundDetailActivity.this.finish();
            }
        }.start();
    }

    /**
     * Dispatch goes by the button's visible label, not by order status, so these strings must
     * match exactly the texts set in loadOrderDetail. Changing a label in one place and not the
     * other makes the button do nothing.
     */
    private void handleOperate(String operateString) {
        if (operateString.equals("撤销申请")) {
            new PopupDialog.ConfirmDialogBuilder(activity)
                    .confirmDialog("温馨提示", "确认要撤销退款申请吗？",
                            "取消", "确认", new ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    // The cancel request identifies the refund by order type and
                                    // trade number, not by orderId.
                                    GoodsCancelRefund goodsCancelRefund = new GoodsCancelRefund();
                                    goodsCancelRefund.setOrderType(orderDetail.getOrderType() + "");
                                    goodsCancelRefund.setTradeNo(orderDetail.getTradeNo());
                                    loadingHelper.cancelRefund(goodsCancelRefund, new BaseNetCallBack<Void>() {
                                        @Override
                                        public void onSuccess(Void data) {
                                            // The page is finished before the event is posted. A
                                            // listener that refreshes therefore sees the list and
                                            // not this page.
                                            ToastUtil.show("撤销申请成功");
                                            RefundDetailActivity.this.finish();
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
                            }, null,
                            false, R.layout.unbind_popup
                    ).show();
        }

        if (operateString.equals("客服介入")) {
            toKefu();
        }

        if (operateString.equals("删除记录")) {
            new PopupDialog.ConfirmDialogBuilder(activity)
                    .confirmDialog("温馨提示", "确认要删除记录吗？",
                            "取消", "确认", new ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    deleteOrder();
                                }
                            }, null,
                            false, R.layout.unbind_popup
                    ).show();
        }
    }

    /**
     * Sends the page's orderId as a string. On success the page closes and posts the same refresh
     * event.
     */
    private void deleteOrder() {
        Map map = new HashMap();
        map.put("orderId", orderId + "");
        loadingHelper.updateProfile(map, new BaseNetCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                ToastUtil.show("删除成功");
                RefundDetailActivity.this.finish();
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

    /**
     * The user profile must be registered with the chat SDK before the service window opens. The
     * window is only opened from the success callback, so a failed registration opens nothing.
     */
    private void toKefu() {
        BusinessUtils.setupImCustomization();
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = BusinessUtils.getUserInfo().getIcellId(); // 对接方在七鱼的用户ID

        // The profile is sent as a JSON list of key/value entries, here name, phone and avatar,
        // serialized into userInfo.data.
        List<QIYuUserInfoBean> list = new ArrayList<QIYuUserInfoBean>();
        QIYuUserInfoBean userInfoBean = new QIYuUserInfoBean();
        userInfoBean.setKey("real_name");
        userInfoBean.setValue(BusinessUtils.getUserInfo().getNickname());

        QIYuUserInfoBean userPhoneBean = new QIYuUserInfoBean();
        userPhoneBean.setKey("mobile_phone");
        userPhoneBean.setValue(BusinessUtils.getUserInfo().getPhone());

        QIYuUserInfoBean avatarBean = new QIYuUserInfoBean();
        avatarBean.setKey("avatar");
        avatarBean.setValue(BusinessUtils.toImageUrl(BusinessUtils.getUserInfo().getHeadPortrait()));

        list.add(userInfoBean);
        list.add(userPhoneBean);
        list.add(avatarBean);

        userInfo.data = (GsonUtil.toJson(list));

        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {

            @Override
            public void onSuccess(Void aVoid) {
                ConsultSource source = new ConsultSource(null, "商品详情", null);
                // Lets the bot side also receive the product card.
                source.isSendProductonRobot = true;// 机器人
                source.productDetail = buildProductDetail();
                Unicorn.openServiceActivity(activity, "细胞客服", source);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable throwable) {
            }

        });
    }

}
