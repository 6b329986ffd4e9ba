package com.cynevik.cell.business.order;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.base.WFWebActivity;
import com.cynevik.cell.business.cellreward.CellRewardWebActivity;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.order.adapter.OrderGoodsAdapter;
import com.cynevik.cell.entity.GoodsCancelRefund;
import com.cynevik.cell.entity.OrderDetailNewResponseBean;
import com.cynevik.cell.entity.QIYuUserInfoBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import app.business.BusinessUtils;
import app.constants.AppConstants;
import app.event.EventBusUtil;
import app.common.util.ClipboardUtils;
import app.common.util.DateUtils2;
import app.common.util.DurationUtils;
import app.common.util.StringUtils;
import app.common.util.TimeUtils;
import app.common.util.ToastUtil;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用退款详情页
 */
public class RefundDetailCommonActivity extends BaseActivity {

    private TextView hintText1;
    private TextView hintText2;
    private LinearLayout refundInfoLayout;
    private LinearLayout refusalLayout;
    private TextView refundAmountText1;
    private TextView refundModeText;
    private TextView refusalReasonText;
    private TextView refusalExplainText;
    private TextView refundReasonText;
    private TextView refundExplainText;
    private TextView refundAmountText;
    private TextView refundNumText;
    private TextView orderInfoText;
    private TextView timeText;
    private LinearLayout customerServiceLayout;
    private ConstraintLayout bottomLayout;
    private TextView operateText1;
    private TextView operateText2;
    private LinearLayout customerServiceAltLayout;
    private RecyclerView goodsRecyclerView;
    private OrderGoodsAdapter goodsAdapter;
    private OrderDetailNewResponseBean orderDetail;
    private String orderId;
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_detail_common;
    }

    @Override
    public void initData() {
        // The order id comes from the "orderId" extra set by start(). initView has to run before
        // initListener, because the listeners are attached to the views that initView looks up.
        orderId = getString("orderId");
        initView();
        initListener();
        loadOrderDetail();
    }

    private void initListener() {

        operateText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = operateText1.getText().toString();
                handleButtonClick(text);
            }
        });

        operateText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = operateText2.getText().toString();
                handleButtonClick(text);
            }
        });

        orderInfoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtils.copy(activity, orderInfoText.getText().toString());
                ToastUtil.show(getString(R.string.order_number_has_been_copied));
            }
        });

        customerServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toKefu();
            }
        });

        customerServiceAltLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toKefu();
            }
        });
    }

    private void initView() {
        hintText1 = findViewById(R.id.tvHint1);
        hintText2 = findViewById(R.id.tvHint2);
        refundInfoLayout = findViewById(R.id.ll1);
        refundAmountText1 = findViewById(R.id.tvRefundAmount1);
        refundModeText = findViewById(R.id.tvRefundMode);
        refusalLayout = findViewById(R.id.ll2);
        refusalReasonText = findViewById(R.id.tvRefusalReason);
        refusalExplainText = findViewById(R.id.tvRefusalExplain);
        refundReasonText = findViewById(R.id.tvRefundReason);
        refundExplainText = findViewById(R.id.tvRefundExplain);
        refundAmountText = findViewById(R.id.tvRefundAmount);
        refundNumText = findViewById(R.id.tvRefundNum);
        orderInfoText = findViewById(R.id.tvOrderInfo);
        timeText = findViewById(R.id.tvTime);
        customerServiceLayout = findViewById(R.id.llCustomerService);
        customerServiceAltLayout = findViewById(R.id.llCustomerService1);
        bottomLayout = findViewById(R.id.clBottom);
        operateText1 = findViewById(R.id.tvOperate1);
        operateText2 = findViewById(R.id.tvOperate2);
        goodsRecyclerView = findViewById(R.id.rv);
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        goodsAdapter = new OrderGoodsAdapter(R.layout.item_section_content1);
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Items are routed by activity code first, then by order type. An item with
                // activity code 3 opens the exhibition web page even if its order type is 7 or 8.
                OrderDetailNewResponseBean.OrderItemDtosBean data = (OrderDetailNewResponseBean.OrderItemDtosBean) goodsAdapter.getData().get(position);
                if (data.getGoodsActivityCode() == 3) {
                    WFWebActivity.start(activity, "exhId=" + data.getExhibitionId() + "&to=shopGoods&id=" + data.getGoodsId());
                } else if (data.getOrderType() == 7) {
                    CellRewardWebActivity.start(activity, AppConstants.activityDetailUrl + data.getBusinessId());
                } else if (data.getOrderType() == 8) {
                    CellRewardWebActivity.start(activity, AppConstants.firstPrizeDetailUrl + data.getBusinessId());
                } else {
                    //跳转商品详情
                    GoodsDetailActivity.launch(activity, data.getGoodsId());
                }
            }
        });
    }

    /**
     * The order id is prefixed with an empty string, so a null id is sent as the text "null"
     * rather than being left out.
     */
    private void deleteRecord() {
        Map<String, String> t = new HashMap<>();
        t.put("orderId", "" + orderId);
        loadingHelper.updateProfile(t, new BaseNetCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                ToastUtil.show("删除成功");
                // The page closes before event 157 is posted, so list screens refresh from the
                // server rather than from this page.
                finish();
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

    private void loadOrderDetail() {
        Map<String, String> t = new HashMap<>();
        t.put("orderId", orderId);
        loadingHelper.getOrderDetailNew(t, new BaseNetCallBack<OrderDetailNewResponseBean>() {
            @Override
            public void onSuccess(OrderDetailNewResponseBean data) {
                orderDetail = data;
                //列表数据
                goodsAdapter.setList(data.getOrderItemDtos());
                orderInfoText.setText(data.getTradeNo());
                OrderDetailNewResponseBean.AfterSaleVoBean afterSaleVo = data.getAfterSaleVo();
                // afterSaleVo is dereferenced without a null check, so this page expects every
                // order it shows to have after-sale data.
                refundAmountText1.setText("¥ " + afterSaleVo.getRefundAmount());
                if (StringUtils.isEmpty(data.getPayPlatform())) {
                    refundModeText.setVisibility(View.GONE);
                } else {
                    refundModeText.setVisibility(View.VISIBLE);
                    // Only the WeChat and Alipay app platforms get a label. Any other non-empty
                    // platform leaves the mode text visible with its layout default.
                    if (data.getPayPlatform().equals("WXPAY_APP")) {
                        refundModeText.setText("微信");
                    } else if (data.getPayPlatform().equals("ALIPAY_APP")) {
                        refundModeText.setText("支付宝");
                    }
                }
                refundReasonText.setText(afterSaleVo.getReason());
                // An empty buyer comment is shown as "无" so the row is never blank.
                if (StringUtils.isEmpty(afterSaleVo.getComment())) {
                    refundExplainText.setText("无");
                } else {
                    refundExplainText.setText(afterSaleVo.getComment());
                }
                refusalReasonText.setText(afterSaleVo.getRefundRefuseReason());
                refusalExplainText.setText(afterSaleVo.getRejectionComment());
                refundAmountText.setText("¥ " + data.getOrderAmount());
                // The "" prefix converts the number to text, because setText with a bare int would
                // be read as a string resource id.
                refundNumText.setText("" + data.getItemAmount());
                String s = DateUtils2.format(afterSaleVo.getApplyTime(), "yyyy/MM/dd HH:mm:ss");
                timeText.setText(s);
                // Statuses 6 and 7 mean the request is waiting for the merchant, 8 means refunded,
                // 9 means refused and 11 means closed. Any other status leaves the layout's
                // default texts and visibilities in place. The operate buttons are labelled here,
                // and handleButtonClick routes on those exact label strings, so a label and its
                // matching check must change together.
                if (data.getOrderStatus() == 6 || data.getOrderStatus() == 7) {
                    hintText1.setText("等待商家处理");
                    hintText2.setText(data.getTextTip());
                    operateText1.setVisibility(View.GONE);
                    operateText2.setText("撤销申请");
                    refundInfoLayout.setVisibility(View.GONE);
                    refusalLayout.setVisibility(View.GONE);
                    // The countdown starts only for a positive remaining time. With zero or a
                    // negative value, hintText2 keeps the server's textTip instead of a timer.
                    if (afterSaleVo.getCountDown2ProcessRefund() > 0) {
                        //初始化倒计时
                        startCountDown(afterSaleVo.getCountDown2ProcessRefund());
                    }
                } else if (data.getOrderStatus() == 8) {
                    hintText1.setText("退款成功");
                    //======文字提示
                    hintText2.setText(data.getTextTip());
                    //=====文字提示
                    operateText1.setVisibility(View.GONE);
                    operateText2.setText("删除记录");
                    refundInfoLayout.setVisibility(View.VISIBLE);
                    refusalLayout.setVisibility(View.GONE);
                } else if (data.getOrderStatus() == 9) {
                    hintText1.setText("退款失败");
                    //======文字提示
                    hintText2.setText(data.getTextTip());
                    //=====文字提示
                    operateText1.setVisibility(View.GONE);
                    operateText2.setText("客服介入");
                    refundInfoLayout.setVisibility(View.GONE);
                    refusalLayout.setVisibility(View.VISIBLE);
                } else if (data.getOrderStatus() == 11) {
                    refundInfoLayout.setVisibility(View.GONE);
                    refusalLayout.setVisibility(View.GONE);
                    hintText1.setText("退款关闭");
                    //======文字提示
                    hintText2.setText(data.getTextTip());
                    //=====文字提示
                    operateText1.setVisibility(View.GONE);
                    //=====文字提示
                    hintText2.setText(data.getTextTip());
                    // A closed refund has no possible action, so the whole bottom bar is hidden
                    // instead of only the buttons.
                    bottomLayout.setVisibility(View.GONE);
                }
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
     * Builds the order card that is sent into the customer-service session. It reads the first
     * item of orderDetail, so it needs a loaded detail with at least one item. If the order has
     * not loaded, orderDetail is null and this throws.
     */
    private ProductDetail buildProductDetail() {
        String desc = "共计" + orderDetail.getItemAmount() + "体  合计 ￥" + orderDetail.getOrderAmount();
        String note = "订单编号：" + orderDetail.getTradeNo();
        // The link carries the order id, type and status, so the agent side can open this exact
        // order.
        String url = "https://app.shop.example/admin/#/bulk?fromchannel=kefu&id=" + orderDetail.getOrderId() +
                "&orderType=" + orderDetail.getOrderType() + "&orderStatus=" + orderDetail.getOrderStatus();
        ProductDetail productDetail = new ProductDetail.Builder()
                .setTitle(orderDetail.getOrderItemDtos().get(0).getGoodsName())
                .setDesc(desc)
                .setPicture(BusinessUtils.firstImageUrl(orderDetail.getOrderItemDtos().get(0).getPic()))
                .setUrl(url)
                .setNote(note)
                .setShow(1)
                .setAlwaysSend(true)
                .build();
        return productDetail;
    }

    /**
     * Counts down the merchant's remaining processing time in milliseconds, ticking once per
     * second. The timer is kept in a field so onDestroy can cancel it; otherwise ticks would keep
     * writing to hintText2 and onFinish would call finish() after the page is gone.
     */
    private void startCountDown(long startTime) {
        countDownTimer = new CountDownTimer(startTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 依次为天、小时、分钟
                List<String> durationList = DurationUtils.split(TimeUtils.formatDuration(millisUntilFinished));
                String days = "";
                String hours = "";
                String min = "";
                // Each of the day, hour and minute parts is padded to two digits, so a split of 2,
                // 5 and 30 shows as "02天05小时30分钟". Parts of 10 or more are left as they are.
                // Integer.parseInt throws if a part is not a plain number, and get(2) throws if
                // the split returns fewer than three parts.
                if (Integer.parseInt(durationList.get(0)) < 10) {
                    days = "0" + durationList.get(0);
                } else {
                    days = durationList.get(0);
                }
                if (Integer.parseInt(durationList.get(1)) < 10) {
                    hours = "0" + durationList.get(1);
                } else {
                    hours = durationList.get(1);
                }
                if (Integer.parseInt(durationList.get(2)) < 10) {
                    min = "0" + durationList.get(2);
                } else {
                    min = durationList.get(2);
                }
                hintText2.setText("商家将在" + days + "天" + hours + "小时" + min + "分钟内完成处理");
            }

            @Override
            public void onFinish() {
                // When the countdown reaches zero, event 157 is posted before the page closes, so
                // listeners can reload the order state that has just expired.
                EventBusUtil.post(new EventMessageBean(157, ""));
                finish();
            }
        }.start();
    }

    /**
     * Routing is by the visible button text, so each branch matches only the exact literal that
     * loadOrderDetail sets. Only operateText2 is ever labelled here; operateText1 is hidden in
     * every handled status.
     */
    private void handleButtonClick(String text) {
        if (text.equals("撤销申请")) {
            new XPopup.Builder(activity)
                    .asConfirm("温馨提示", "确认要撤销退款申请吗？", "取消", "确认", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Cancellation is keyed by trade number and order type, not by order
                            // id.
                            GoodsCancelRefund goodsCancelRefund = new GoodsCancelRefund();
                            goodsCancelRefund.setOrderType("" + orderDetail.getOrderType());
                            goodsCancelRefund.setTradeNo(orderDetail.getTradeNo());
                            loadingHelper.cancelRefund(goodsCancelRefund, new BaseNetCallBack<Void>() {
                                @Override
                                public void onSuccess(Void data) {
                                    ToastUtil.show("撤销申请成功");
                                    finish();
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
                    }, null, false, R.layout.unbind_popup)
                    .show();
        }
        if (text.equals("客服介入")) {
            toKefu();
        }
        if (text.equals("删除记录")) {
            new XPopup.Builder(activity)
                    .asConfirm("温馨提示", "确认要删除记录吗？", "取消", "确认", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            deleteRecord();
                        }
                    }, null, false, R.layout.unbind_popup)
                    .show();
        }
    }

    public static void start(Activity activity, String orderId) {
        Intent intent = new Intent(activity, RefundDetailCommonActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    /**
     * 启动客服
     */
    private void toKefu() {
        BusinessUtils.setupImCustomization();
        YSFUserInfo userInfo = new YSFUserInfo();
        // The user's id, nickname, phone and avatar are sent as a JSON list of key/value entries.
        userInfo.userId = BusinessUtils.getUserInfo().getIcellId(); // 用户编号
        List<QIYuUserInfoBean> list = new ArrayList<>();
        QIYuUserInfoBean qiYuUserInfoBean = new QIYuUserInfoBean();
        qiYuUserInfoBean.setKey("real_name");
        qiYuUserInfoBean.setValue(BusinessUtils.getUserInfo().getNickname());
        QIYuUserInfoBean qiYuUserInfoBean2 = new QIYuUserInfoBean();
        qiYuUserInfoBean2.setKey("mobile_phone");
        qiYuUserInfoBean2.setValue(BusinessUtils.getUserInfo().getPhone());
        QIYuUserInfoBean qiYuUserInfoBean3 = new QIYuUserInfoBean();
        qiYuUserInfoBean3.setKey("avatar");
        qiYuUserInfoBean3.setValue(BusinessUtils.toImageUrl(BusinessUtils.getUserInfo().getHeadPortrait()));

        list.add(qiYuUserInfoBean);
        list.add(qiYuUserInfoBean2);
        list.add(qiYuUserInfoBean3);
        userInfo.data = GsonUtil.toJson(list);
        // Opening the service screen waits until the user info has been accepted. If the call
        // fails or throws, nothing happens and the user gets no feedback.
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                //带参数的会话
                ConsultSource source = new ConsultSource(null, "商品详情", null);
                // Lets the product card reach the bot as well, not only a human agent.
                source.isSendProductonRobot = true;
                source.productDetail = buildProductDetail();
                //跳转转人工服务
                Unicorn.openServiceActivity(activity, "细胞客服", source);
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * Cancels any running countdown so it cannot tick or finish this activity after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
