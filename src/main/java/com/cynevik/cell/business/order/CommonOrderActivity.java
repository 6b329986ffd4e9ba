/*
 * Shows one order's detail: it fetches the order by the id given to start8, fills the address,
 * shop, price, time and payment rows from the response, and turns the order status into a
 * headline, a tip and the labels of two action buttons. A click on either button is routed by its
 * current label through handleOperation. That method opens the payment, refund, logistics,
 * customer-service or web screens, or asks for confirmation and sends a request whose success
 * posts event 157 and reloads the detail. The last response is kept in orderDetailNewResponseBean,
 * and most click handlers read it, so they depend on a finished load. While an order awaits
 * payment, a CountDownTimer rewrites the tip each second, records the time left and closes the
 * page when it runs out; loadOrderDetail and onDestroy cancel it first.
 */
package com.cynevik.cell.business.order;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.base.WFWebActivity;
import com.cynevik.cell.business.cellreward.CellRewardWebActivity;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mall.StoreDetailActivity;
import com.cynevik.cell.business.order.adapter.OrderGoodsAdapter;
import com.cynevik.cell.business.order.logistics.LogisticsActivity;
import com.cynevik.cell.entity.GoodsCancelRefund;
import com.cynevik.cell.entity.LogisticsBasicInfoBean;
import com.cynevik.cell.entity.LogisticsBean;
import com.cynevik.cell.entity.OrderDetailNewResponseBean;
import com.cynevik.cell.entity.PayTypeRequireBean;
import com.cynevik.cell.entity.QIYuUserInfoBean;
import com.cynevik.cell.entity.SaveOrderDataBean;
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

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.annotation.PageTrack;
import app.event.EventBusUtil;
import app.business.BusinessUtils;
import app.common.util.ClipboardUtils;
import app.common.util.DateUtils2;
import app.common.util.DurationUtils;
import app.common.util.NumberFormatUtils;
import app.common.util.StringUtils;
import app.common.util.TimeUtils;
import app.common.util.ToastUtil;
import app.constants.AppConstants;
import app.image.ImageLoader;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 订单详情
 */
@PageTrack
public class CommonOrderActivity extends BaseActivity {

    private String orderId;//订单id
    private TextView statusText;
    private ConstraintLayout logisticsLayout;
    private ConstraintLayout addressLayout;
    private ImageView storeImage;
    private TextView line1, line2;
    private LinearLayout allPriceLayout;
    private ConstraintLayout operateLayout1;
    private ConstraintLayout time1Layout, time2Layout, time3Layout;
    private RecyclerView recyclerView;
    private OrderGoodsAdapter orderGoodsAdapter;
    /**
     * Last order detail from loadOrderDetail; null until the first successful response. The click
     * handlers, bindAddress, buildProductDetail and the payment, refund and receipt calls all read
     * it.
     */
    private OrderDetailNewResponseBean orderDetailNewResponseBean;
    private TextView orderInfoText, payTypeText, operateText1, operateText2, hint1Text, hint2Text, detailAddressText,
            num2Text, time1Text, time2Text, time3Text, addressNameText, addressPhoneText, storeNameText,
            allPriceText, logisticsText, logisticsTimeText;
    private LinearLayout customerServiceLayout, customerService1Layout;
    private View storeView;
    private ConstraintLayout bottomLayout;
    private ConstraintLayout payTypeLayout;
    /**
     * Milliseconds left on the payment countdown as of the latest tick; the 立即支付 action hands it
     * to the payment screen, and it stays 0 if no tick has run.
     */
    private long remainingMillis;
    /**
     * Current payment countdown. Each startCountdown call replaces it, so the old one must be
     * cancelled first, or it keeps ticking and can still close the page.
     */
    private CountDownTimer countDownTimer;
    private ConstraintLayout totalPriceLayout;
    private TextView totalPriceHintText;
    private TextView totalPriceText;
    private ConstraintLayout freightLayout;
    private TextView freightHintText;
    private TextView freightText;
    private ConstraintLayout couponLayout;
    private TextView couponText;
    private TextView logisticsHintText;
    private boolean invalidFreight = false;//是否包含无效运费

    /**
     * Opens this screen for one order; the extra key "orderId" is the same key initData reads
     * back.
     */
    public static void start8(Activity mActivity, String orderId) {
        Intent intent = new Intent(mActivity, CommonOrderActivity.class);
        intent.putExtra("orderId", orderId);
        mActivity.startActivity(intent);
    }

    @Override
    public void initData() {
        // Reads back the id stored under the key start8 uses; loadOrderDetail, cancelOrder,
        // deleteOrder and the logistics list all send it as orderId.
        orderId = getString("orderId");
        // Views must be bound first, because initListener and the load callback dereference the
        // fields set in initView.
        initView();
        initListener();
        loadOrderDetail();
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops a running payment countdown from reaching onFinish after the
        // screen is destroyed, which would post event 157 and call finish again.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(EventMessageBean eventMessageBean) {
        // Event code 173 closes this detail screen, and so does 186, the return home.
        if (eventMessageBean.getCode() == 173 || eventMessageBean.getCode() == 186) {
            finish();
        }
    }

    /**
     * 加载信息
     */
    private void loadOrderDetail() {
        // Covers reloads started by an action while the page is open, so the old countdown cannot
        // close the page while the request is pending.
        if (countDownTimer != null) {//加载前取消倒计时
            countDownTimer.cancel();
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        // Everything below runs only in the success callback and needs a response with a non-null
        // item list and a non-null address object.
        loadingHelper.getOrderDetailNew(params, new BaseNetCallBack<OrderDetailNewResponseBean>() {
            @Override
            public void onSuccess(OrderDetailNewResponseBean response) {
                // Cancelled again on success because two loads can overlap: an earlier response
                // may already have started a timer that this one must replace.
                if (countDownTimer != null) {//加载后的倒计时取消
                    countDownTimer.cancel();
                }
                orderDetailNewResponseBean = response;
                // The adapter's list is replaced on every successful load, so the item click
                // handler always indexes into the latest items.
                orderGoodsAdapter.setList(response.getOrderItemDtos());
                // Stops at the first item whose freight template id is -1; one such item is enough
                // to show the freight hint.
                for (int i = 0; i < response.getOrderItemDtos().size(); i++) {
                    if (response.getOrderItemDtos().get(i).getFreightTemplateId() == -1) {//是否包含无效运费
                        invalidFreight = true;
                        break;
                    }
                }
                if (invalidFreight) {//包含无效运费
                    freightHintText.setVisibility(View.VISIBLE);
                } else {//不包含无效运费
                    freightHintText.setVisibility(View.GONE);
                }
                storeNameText.setText(response.getShopName());
                ImageLoader.loadUrlPlain(BusinessUtils.getImageUrl(response.getShopLogo()), storeImage);
                // For an item amount of 3 the label reads "共计 3 体  合计: ", and the order amount
                // appears beside it in allPriceText.
                num2Text.setText("共计 " + response.getItemAmount() + " 体  合计: ");
                allPriceText.setText(response.getOrderAmount());
                // An empty transport fee is shown as "0.00" rather than left blank.
                if (StringUtils.isEmpty(response.getTransFee())) {
                    freightText.setText("0.00");
                } else {
                    freightText.setText(response.getTransFee() + "");
                }
                totalPriceText.setText(response.getOriginAmount() + "");
                // The coupon discount goes through NumberFormatUtils.formatDecimal2; the other
                // amounts are shown as they arrive.
                couponText.setText(NumberFormatUtils.formatDecimal2(response.getCouponDiscount()) + "");
                orderInfoText.setText(response.getTradeNo());
                // Create and pay times arrive as strings of epoch milliseconds. Long.parseLong
                // throws NumberFormatException on any non-numeric value, and an empty value leaves
                // the previous text in place.
                if (!StringUtils.isEmpty(response.getCreateTime())) {
                    String createTime = DateUtils2.formatMillis(Long.parseLong(response.getCreateTime()), "yyyy/MM/dd HH:mm:ss");
                    time1Text.setText(createTime);
                }
                if (!StringUtils.isEmpty(response.getPayTime())) {
                    String payTime = DateUtils2.formatMillis(Long.parseLong(response.getPayTime()), "yyyy/MM/dd HH:mm:ss");
                    time2Text.setText(payTime);
                }
                // Only the two app platforms get a label; any other non-empty value shows the row
                // with whatever text payTypeText already holds.
                if (StringUtils.isEmpty(response.getPayPlatform())) {//支付方式
                    payTypeLayout.setVisibility(View.GONE);
                } else {
                    payTypeLayout.setVisibility(View.VISIBLE);
                    if (response.getPayPlatform().equals("WXPAY_APP")) {//微信
                        payTypeText.setText("微信支付");
                    } else if (response.getPayPlatform().equals("ALIPAY_APP")) {//支付宝支付
                        payTypeText.setText("支付宝支付");
                    }
                }
                // Both buttons go back to the outlined style with dark text before the status
                // branches. A reload after a status change then drops the filled style of the
                // earlier state, and the branches fill the primary button again where needed.
                operateText1.setBackgroundResource(R.drawable.shape20dp222);
                operateText2.setBackgroundResource(R.drawable.shape20dp222);
                operateText1.setTextColor(ContextCompat.getColor(getContext(), R.color.col_22252e));
                operateText2.setTextColor(ContextCompat.getColor(getContext(), R.color.col_22252e));
                // bindAddress reads the address from orderDetailNewResponseBean, which is why that
                // field is assigned above before this call.
                bindAddress();
                // The payment-time row is shown by default and hidden below for unpaid and closed
                // orders.
                time2Layout.setVisibility(View.VISIBLE);
                // Each status branch sets the headline, the tip and the button labels. The labels
                // are the exact strings handleOperation matches, so changing one here needs the
                // same change there.
                if (response.getOrderStatus() == 0) {//待付款
                    hint1Text.setText("待付款");
                    // The countdown value is multiplied by 1000 and passed as milliseconds, so 900
                    // becomes 900000 ms, a 15-minute countdown; its ticks fill hint2Text in place
                    // of a server tip.
                    startCountdown(response.getPaymentCountdownTImeL() * 1000);
                    operateText1.setText("取消订单");
                    operateText2.setText("立即支付");
                    operateText2.setBackgroundResource(R.drawable.shape20dp2222);
                    operateText2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    time2Layout.setVisibility(View.GONE);
                } else if (response.getOrderStatus() == 1) {//待发货
                    // While awaiting shipment only 申请退款 is offered; it opens the refund screen
                    // with the order type and trade number.
                    hint1Text.setText("待发货");
                    hint2Text.setText(response.getTextTip());
                    operateText1.setVisibility(View.GONE);
                    operateText2.setText("申请退款");
                } else if (response.getOrderStatus() == 2) {//待收货
                    // Awaiting receipt shows both buttons, makes 确认收货 the filled primary one and
                    // reveals the logistics hint.
                    hint1Text.setText("待收货");
                    hint2Text.setText(response.getTextTip());
                    operateText1.setText("查看物流");
                    operateText2.setText("确认收货");
                    operateText1.setBackgroundResource(R.drawable.shape20dp222);
                    operateText2.setBackgroundResource(R.drawable.shape20dp2222);
                    operateText1.setTextColor(ContextCompat.getColor(getContext(), R.color.col_22252e));
                    operateText2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    logisticsHintText.setVisibility(View.VISIBLE);
                } else if (response.getOrderStatus() == 3 || response.getOrderStatus() == 5) {//交易关闭
                    hint1Text.setText("交易关闭");
                    hint2Text.setText(response.getTextTip());
                    operateText1.setVisibility(View.GONE);
                    operateText2.setText("删除订单");
                    time2Layout.setVisibility(View.GONE);
                } else if (response.getOrderStatus() == 4) {//交易完成
                    hint1Text.setText("交易完成");
                    hint2Text.setText(response.getTextTip());
                    operateText1.setText("删除订单");
                    // Completed orders of type 7 or 8 offer 去盒柜, which opens the cake page for the
                    // current user; other completed orders get 去晒图.
                    if (response.getOrderType() == 7 || response.getOrderType() == 8) {
                        operateText2.setText("去盒柜");
                    } else {
                        operateText2.setText("去晒图");
                    }
                    operateText1.setBackgroundResource(R.drawable.shape20dp222);
                    operateText2.setBackgroundResource(R.drawable.shape20dp2222);
                    operateText1.setTextColor(ContextCompat.getColor(getContext(), R.color.col_22252e));
                    operateText2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    logisticsHintText.setVisibility(View.VISIBLE);
                } else if (response.getOrderStatus() == 6 || response.getOrderStatus() == 7) {//已申请退款
                    hint1Text.setText("已申请退款");
                    hint2Text.setText(response.getTextTip());
                    operateText1.setVisibility(View.GONE);
                    operateText2.setText("撤销申请");
                } else if (response.getOrderStatus() == 8) {//退款成功
                    hint1Text.setText("退款成功");
                    hint2Text.setText(response.getTextTip());
                    operateText1.setVisibility(View.GONE);
                    operateText2.setText("删除记录");
                } else if (response.getOrderStatus() == 9) {//退款失败
                    // A failed refund offers only 客服介入, which leads to toKefu.
                    hint1Text.setText(R.string.refund_failed);
                    hint2Text.setText(response.getTextTip());
                    operateText1.setVisibility(View.GONE);
                    operateText2.setText("客服介入");
                } else if (response.getOrderStatus() == 11) {//退款关闭
                    hint1Text.setText("退款关闭");
                    hint2Text.setText(response.getTextTip());
                    if (StringUtils.isEmpty(orderDetailNewResponseBean.getShipSn())) {//物流单号为空，不显示底部按钮
                        bottomLayout.setVisibility(View.GONE);
                    } else {
                        operateText1.setVisibility(View.GONE);
                        // operateText2 is made visible here; its 查看物流 label is routed to
                        // openLogistics.
                        operateText2.setVisibility(View.VISIBLE);
                        operateText2.setText("查看物流");
                        logisticsHintText.setVisibility(View.VISIBLE);
                    }
                }
                // Runs after the status branches, so for order types 7 and 8 it overrides the
                // logistics hint that the awaiting-receipt, completed and refund-closed cases made
                // visible.
                if (response.getOrderType() == 7 || response.getOrderType() == 8) {//不显示物流提示
                    logisticsHintText.setVisibility(View.GONE);
                }
            }

            // Empty and failed loads change nothing on screen, so the page keeps what the last
            // successful load showed.
            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError httpError) {

            }
        });
    }

    /**
     * 构建商品详情
     */
    private ProductDetail buildProductDetail() {
        // Builds the product card sent to customer service. Title and picture come from the first
        // order item, so the item list must not be empty. For 2 items and an order amount of 39.90
        // the description reads "共计2体  合计 ￥39.90".
        String desc = "共计" + orderDetailNewResponseBean.getItemAmount() + "体  合计 " + "￥" + orderDetailNewResponseBean.getOrderAmount();
        String note = "订单编号：" + orderDetailNewResponseBean.getTradeNo();
        // Carries the order id, order type and status as query parameters.
        String url = "https://app.shop.example/shop-admin/#/bulk?fromchannel=kefu&id=" + orderDetailNewResponseBean.getOrderId() + "&orderType=" + orderDetailNewResponseBean.getOrderType() + "&orderStatus=" + orderDetailNewResponseBean.getOrderStatus();
        return new ProductDetail.Builder()
                .setTitle(orderDetailNewResponseBean.getOrderItemDtos().get(0).getGoodsName())
                .setDesc(desc)
                .setPicture(BusinessUtils.getPictureUrl(orderDetailNewResponseBean.getOrderItemDtos().get(0).getPic()))
                .setUrl(url)
                .setNote(note)
                .setShow(1)
                .setAlwaysSend(true)
                .build();
    }

    /**
     * 申请退款
     */
    private void applyRefund() {
        // Passes the order type as a string together with the trade number; the refund screen does
        // not get orderId.
        ApplicationDrawBackActivity.launch(activity, orderDetailNewResponseBean.getOrderType() + "", orderDetailNewResponseBean.getTradeNo());
    }

    /**
     * 绑定地址
     */
    private void bindAddress() {
        // Name and phone are copied from the address object. The detailed text joins the area name
        // and the street part with no separator, so "A" and "B" give "AB".
        addressNameText.setText(orderDetailNewResponseBean.getAddressResultVo().getName());
        addressPhoneText.setText(orderDetailNewResponseBean.getAddressResultVo().getPhone());
        detailAddressText.setText(orderDetailNewResponseBean.getAddressResultVo().getAddressName() + orderDetailNewResponseBean.getAddressResultVo().getDetailAddress());
    }

    /**
     * 加载物流
     */
    private void loadLogistics() {
        // Runs in two steps: first it fetches the basic shipping info for this order, then it uses
        // that channel and number to query the tracking record.
        Map<String, String> params0 = new HashMap<>();
        params0.put("orderId", orderId);
        loadingHelper.getLogisticsBasicInfo(params0, new BaseNetCallBack<LogisticsBasicInfoBean>() {
            @Override
            public void onSuccess(LogisticsBasicInfoBean response) {
                if (response == null) {
                    return;
                }
                String shipChannel = response.getShipChannel();
                String shipSn = response.getShipSn();
                String shipPhone = response.getShipPhone();
                String expNo;
                Map<String, String> params = new HashMap<>();

                // For the shunfeng channel the query number is the ship number, a colon and the
                // last four digits of the phone, so SF123 with 13800001234 gives SF123:1234. With
                // a blank or shorter phone no expNo is sent.
                if ("shunfeng".equals(shipChannel)) {
                    if (!StringUtils.isBlank(shipPhone) && shipPhone.length() >= 4) {
                        expNo = shipSn + ":" + shipPhone.substring(shipPhone.length() - 4);
                        params.put("expNo", expNo);
                    }
                } else {
                    expNo = shipSn;
                    params.put("expNo", expNo);
                }
                // expCode is sent in every case, even when expNo was left out.
                params.put("expCode", response.getShipChannel());
                loadingHelper.getLogistics(params, new BaseNetCallBack<LogisticsBean>() {
                    @Override
                    public void onSuccess(LogisticsBean response) {
                        if (response == null) {
                            return;
                        }
                        // Only the first tracking entry is shown. A null or empty list, or a
                        // failed query, hides the logistics row.
                        List<LogisticsBean.MsgBean.ContextBean> context = response.getMsg().getContext();
                        if (context == null) {
                            logisticsLayout.setVisibility(View.GONE);
                            return;
                        }
                        if (context.size() <= 0) {
                            logisticsLayout.setVisibility(View.GONE);
                            return;
                        }
                        logisticsLayout.setVisibility(View.VISIBLE);
                        logisticsText.setText(context.get(0).getDesc());
                        String time = DateUtils2.formatDate(context.get(0).getTime(), "yyyy-MM-dd HH:mm:ss");
                        logisticsTimeText.setText(time);
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        logisticsLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onEmptyData() {

                    }
                });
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
     * 倒计时
     */
    private void startCountdown(long millis) {
        // Ticks once per second; each tick stores the time left and rewrites hint2Text.
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                // Index 2 of the split duration is read as minutes and index 3 as seconds.
                List<String> strings = DurationUtils.split(TimeUtils.formatDuration(millisUntilFinished));//剩余支付时间
                String minute, second;
                // With zero minutes the minutes read 00 and the seconds are shown as they come, so
                // 7 seconds gives 00分7秒. Otherwise both parts are padded to two digits, so 5
                // minutes 7 seconds gives 05分07秒.
                if (strings.get(2).equals("0")) {//小于1分钟
                    minute = "00";
                    second = strings.get(3);
                } else {
                    minute = strings.get(2);
                    second = strings.get(3);
                    if (Integer.parseInt(strings.get(2)) < 10) {
                        minute = "0" + strings.get(2);
                    }
                    if (Integer.parseInt(strings.get(3)) < 10) {
                        second = "0" + strings.get(3);
                    }
                }
                hint2Text.setText("若您在" + minute + "分" + second + "秒内尚未支付，订单将被取消");
            }

            @Override
            public void onFinish() {
                // At zero the order list is told to refresh through event 157, and this page
                // closes instead of reloading.
                EventBusUtil.post(new EventMessageBean(157, ""));//刷新订单界面
                finish();

            }
        };
        countDownTimer.start();
    }

    /**
     * 按钮文字对应的操作
     */
    private void handleOperation(String text) {
        // Each branch compares the exact label, so at most one matches per click. The
        // state-changing and deleting actions first ask in an XPopup dialog and send their request
        // only from onConfirm.
        if (text.equals("确认收货")) {
            new XPopup.Builder(activity).asConfirm("温馨提示", "是否确认收货？", "取消", "确认", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    confirmReceipt();
                }
            }, null, false, R.layout.unbind_popup).show();
        }

        if (text.equals("删除订单")) {
            new XPopup.Builder(activity).asConfirm("温馨提示", "确认要删除订单吗？", "取消", "确认", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    deleteOrder();
                }
            }, null, false, R.layout.unbind_popup).show();
        }

        if (text.equals("立即支付")) {
            SaveOrderDataBean bean = new SaveOrderDataBean();
            bean.setOrderId(orderId);
            bean.setTradeNo(orderDetailNewResponseBean.getTradeNo());
            bean.setOrderAmount(orderDetailNewResponseBean.getOrderAmount());
            // The order data is cached under a key chosen by order type: 2 uses goods_common, 7
            // and 8 use cell_reward, 9 uses pick_up_goods, and any other type uses mall_detail.
            if (orderDetailNewResponseBean.getOrderType() == 2) {//普通商品
                BusinessUtils.saveCache("goods_common", GsonUtil.toJson(bean));
            } else if (orderDetailNewResponseBean.getOrderType() == 7 || orderDetailNewResponseBean.getOrderType() == 8) {
                BusinessUtils.saveCache("cell_reward", GsonUtil.toJson(bean));
            } else if (orderDetailNewResponseBean.getOrderType() == 9) {
                BusinessUtils.saveCache("pick_up_goods", GsonUtil.toJson(bean));
            } else {
                BusinessUtils.saveCache("mall_detail", GsonUtil.toJson(bean));
            }
            PayTypeRequireBean requireBean = new PayTypeRequireBean();
            requireBean.setPrice(bean.getOrderAmount());
            // The payment screen gets the remaining milliseconds from the last tick and is opened
            // with the goods_common type whatever the order type.
            requireBean.setPaymentCountdownTImeL(remainingMillis);
            PayTypeActivity.start11(activity, "goods_common", bean.getOrderId(), GsonUtil.toJson(requireBean));
        }
        if (text.equals("申请退款")) {
            applyRefund();
        }
        if (text.equals("查看物流")) {
            openLogistics();
        }
        if (text.equals("取消订单")) {
            new XPopup.Builder(activity).asConfirm("温馨提示", "确认要取消订单吗？", "取消", "确认", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    cancelOrder();
                }
            }, null, false, R.layout.unbind_popup).show();
        }
        if (text.equals("删除记录")) {
            new XPopup.Builder(activity).asConfirm("温馨提示", "确认要删除记录吗？", "取消", "确认", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    deleteOrder();
                }
            }, null, false, R.layout.unbind_popup).show();
        }
        if (text.equals("撤销申请")) {
            new XPopup.Builder(activity).asConfirm("温馨提示", "确认要撤销退款申请吗？", "取消", "确认", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    cancelRefund();
                }
            }, null, false, R.layout.unbind_popup).show();
        }
        if (text.equals("客服介入")) {
            toKefu();
        }
        if (text.equals("去晒图")) {
            BusinessUtils.openShowPicture(activity, orderDetailNewResponseBean.getTradeNo(), loadingHelper);
        }
        if (text.equals("去盒柜")) {
            // Opens the web page at AppConstants.cakeUrl followed by the current user's id.
            CellRewardWebActivity.start(activity, AppConstants.cakeUrl + BusinessUtils.getUserInfo().getId());
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        // Sends only the order id through loadingHelper.getVerifyCode. On success the list is told
        // to refresh and the detail reloads, so the buttons follow the new status; failures and
        // empty responses are ignored.
        loadingHelper.getVerifyCode(params, new BaseNetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                EventBusUtil.post(new EventMessageBean(157, ""));//刷新订单界面
                loadOrderDetail();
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
     * 撤销退款申请: keyed by trade number and order type, as on the refund detail page
     */
    private void cancelRefund() {
        // The refund is identified by trade number and by the order type as a string, not by
        // orderId.
        GoodsCancelRefund goodsCancelRefund = new GoodsCancelRefund();
        goodsCancelRefund.setOrderType("" + orderDetailNewResponseBean.getOrderType());
        goodsCancelRefund.setTradeNo(orderDetailNewResponseBean.getTradeNo());
        loadingHelper.cancelRefund(goodsCancelRefund, new BaseNetCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                // On success a toast shows, event 157 refreshes the list and the detail reloads to
                // show the new status. On failure the server description is shown and the screen
                // stays as it is.
                ToastUtil.show("撤销申请成功");
                EventBusUtil.post(new EventMessageBean(157, ""));//刷新订单界面
                loadOrderDetail();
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
     * 确认收货
     */
    private void confirmReceipt() {
        // Sends the trade number through loadingHelper.getShareLink. Success refreshes the list
        // and reloads the detail; failures leave the screen unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("tradeNo", orderDetailNewResponseBean.getTradeNo());
        loadingHelper.getShareLink(params, new BaseNetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                EventBusUtil.post(new EventMessageBean(157, ""));//刷新订单界面
                loadOrderDetail();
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
     * 删除订单
     */
    private void deleteOrder() {
        // Sends the order id as a string through loadingHelper.updateProfile; both 删除订单 and 删除记录
        // end up here.
        Map map = new HashMap();
        map.put("orderId", "" + orderId);
        loadingHelper.updateProfile(map, new BaseNetCallBack<Void>() {
            @Override
            public void onSuccess(Void response) {
                ToastUtil.show("删除成功");
                // On success the page closes and event 157 lets the list refresh; on failure the
                // page stays open and shows the error text.
                finish();
                EventBusUtil.post(new EventMessageBean(157, ""));//刷新订单界面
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
     * 查看物流
     */
    private void openLogistics() {
        if (orderDetailNewResponseBean.getShipCount() > 1) {//查看多条物流
            LogisticListActivity.launch(activity, orderId);
        } else {//只有一条就直接原跳转
            // The single-shipment page gets the channel, the ship number and the recipient phone
            // from the address; logisticsHintText's listener repeats this same choice.
            LogisticsActivity.start(activity, orderDetailNewResponseBean.getShipChannel(), orderDetailNewResponseBean.getShipSn(), orderDetailNewResponseBean.getAddressResultVo().getPhone());
        }

    }


    private void initListener() {
        // Both buttons read their label at click time, so the action follows whatever text the
        // last successful load set.
        operateText1.setOnClickListener(new View.OnClickListener() {//操作按钮 1
            @Override
            public void onClick(View v) {
                String text = operateText1.getText().toString();
                handleOperation(text);
            }
        });
        operateText2.setOnClickListener(new View.OnClickListener() {//操作按钮 2
            @Override
            public void onClick(View v) {
                String text = operateText2.getText().toString();
                handleOperation(text);
            }
        });
        orderInfoText.setOnClickListener(new View.OnClickListener() {//复制订单编号
            @Override
            public void onClick(View v) {
                ClipboardUtils.copy(activity, orderInfoText.getText().toString());
                ToastUtil.show(getString(R.string.order_number_has_been_copied));
            }
        });
        storeView.setOnClickListener(new View.OnClickListener() {//店铺名称
            @Override
            public void onClick(View v) {
                // Needs a loaded order. Official stores (shopChannel 2) open a web page built from
                // the exhibition id and shop id, or show a toast when the exhibition id is empty.
                // Other shops go by order type: 7 and 8 open the welfare index page, 9 opens the
                // cake page for the current user, and all others open the native store screen.
                if (orderDetailNewResponseBean.getShopChannel() == 2) {//官方店铺
                    if (!StringUtils.isEmpty(orderDetailNewResponseBean.getExhibitionId())) {
                        WFWebActivity.start(activity, "exhId=" + orderDetailNewResponseBean.getExhibitionId() + "&to=officialStore&shopId=" + orderDetailNewResponseBean.getShopId());
                    } else {
                        ToastUtil.show("该展会已结束");
                    }
                } else {
                    if (orderDetailNewResponseBean.getOrderType() == 7) {
                        CellRewardWebActivity.start(activity, AppConstants.welfareIndexUrl);
                    } else if (orderDetailNewResponseBean.getOrderType() == 8) {
                        CellRewardWebActivity.start(activity, AppConstants.welfareIndexUrl);
                    } else if (orderDetailNewResponseBean.getOrderType() == 9) {
                        CellRewardWebActivity.start(activity, AppConstants.cakeUrl + BusinessUtils.getUserInfo().getId());
                    } else {//商城
                        StoreDetailActivity.startStoreDetail(activity, orderDetailNewResponseBean.getShopId());
                    }
                }
            }
        });
        orderInfoText.setOnClickListener(new View.OnClickListener() {//复制订单编号
            @Override
            public void onClick(View v) {
                ClipboardUtils.copy(activity, orderInfoText.getText().toString());
                ToastUtil.show(getString(R.string.order_number_has_been_copied));
            }
        });
        logisticsLayout.setOnClickListener(new View.OnClickListener() {//物流
            @Override
            public void onClick(View v) {
                openLogistics();
            }
        });
        // Both customer-service entries lead to toKefu, which sends the current order as a product
        // card.
        customerServiceLayout.setOnClickListener(new View.OnClickListener() {//联系客服
            @Override
            public void onClick(View v) {
                toKefu();
            }
        });
        customerService1Layout.setOnClickListener(new View.OnClickListener() {//联系客服
            @Override
            public void onClick(View v) {
                toKefu();
            }
        });
        logisticsHintText.setOnClickListener(new View.OnClickListener() {//查看物流(全部物流)
            @Override
            public void onClick(View v) {
                // Same routing as openLogistics: more than one shipment opens the list screen,
                // otherwise the single tracking page opens.
                if (orderDetailNewResponseBean.getShipCount() > 1) {//查看多条物流
                    LogisticListActivity.launch(activity, orderId);
                } else {//只有一条就直接原跳转
                    LogisticsActivity.start(activity, orderDetailNewResponseBean.getShipChannel(), orderDetailNewResponseBean.getShipSn(), orderDetailNewResponseBean.getAddressResultVo().getPhone());
                }
            }
        });
    }

    private void initView() {
        statusText = (TextView) findViewById(R.id.tvStatus);
        logisticsLayout = (ConstraintLayout) findViewById(R.id.clLogistics);
        logisticsText = (TextView) findViewById(R.id.tvLogistics);
        logisticsTimeText = (TextView) findViewById(R.id.tvLogisticsTime);
        addressLayout = (ConstraintLayout) findViewById(R.id.llAddress);
        addressNameText = (TextView) findViewById(R.id.tvAddressName);
        addressPhoneText = (TextView) findViewById(R.id.tvAddressPhone);
        storeImage = (ImageView) findViewById(R.id.ivStore);
        storeNameText = (TextView) findViewById(R.id.tvStoreName);
        line1 = (TextView) findViewById(R.id.tvLine1);
        totalPriceLayout = (ConstraintLayout) findViewById(R.id.clTotalPrice);
        totalPriceHintText = (TextView) findViewById(R.id.tvTotalPriceHint);
        totalPriceText = (TextView) findViewById(R.id.tvTotalPrice);
        freightLayout = (ConstraintLayout) findViewById(R.id.clFreight);
        freightHintText = (TextView) findViewById(R.id.tvFreightHint1);
        freightText = (TextView) findViewById(R.id.tvFreight);
        couponLayout = (ConstraintLayout) findViewById(R.id.clCoupon);
        couponText = (TextView) findViewById(R.id.tvCoupon);
        line2 = (TextView) findViewById(R.id.tvLine2);
        allPriceLayout = (LinearLayout) findViewById(R.id.llAllPrice);
        allPriceText = (TextView) findViewById(R.id.tvAllPrice);
        operateLayout1 = (ConstraintLayout) findViewById(R.id.clOrderInfo);
        orderInfoText = (TextView) findViewById(R.id.tvOrderInfo);
        payTypeLayout = (ConstraintLayout) findViewById(R.id.clPayType);
        payTypeText = (TextView) findViewById(R.id.tvPayType);
        time1Layout = (ConstraintLayout) findViewById(R.id.clTime1);
        time1Text = (TextView) findViewById(R.id.tvTime1);
        time2Layout = (ConstraintLayout) findViewById(R.id.clTime2);
        time2Text = (TextView) findViewById(R.id.tvTime2);
        time3Layout = (ConstraintLayout) findViewById(R.id.clTime3);
        time3Text = (TextView) findViewById(R.id.tvTime3);
        customerServiceLayout = (LinearLayout) findViewById(R.id.llCustomerService);
        customerService1Layout = (LinearLayout) findViewById(R.id.llCustomerService1);
        bottomLayout = (ConstraintLayout) findViewById(R.id.clBottom);
        operateText1 = (TextView) findViewById(R.id.tvOperate1);
        operateText2 = (TextView) findViewById(R.id.tvOperate2);
        storeView = findViewById(R.id.vStore);
        hint1Text = (TextView) findViewById(R.id.tvHint1);
        hint2Text = (TextView) findViewById(R.id.tvHint2);
        detailAddressText = (TextView) findViewById(R.id.tvDetailAddress);
        num2Text = (TextView) findViewById(R.id.tvNum2);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        logisticsHintText = (TextView) findViewById(R.id.tvLogisticsHint);

        // Items show in a vertical list; loadOrderDetail replaces the adapter's data on each
        // successful load.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        orderGoodsAdapter = new OrderGoodsAdapter(R.layout.item_section_content1);
        recyclerView.setAdapter(orderGoodsAdapter);

        orderGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {//商品
            @Override
            public void onItemClick(@NonNull @org.jetbrains.annotations.NotNull BaseQuickAdapter<?, ?> adapter1, @NonNull @org.jetbrains.annotations.NotNull View view, int position) {
                // The clicked item is taken from the adapter's current data by position and cast
                // to the order item type.
                OrderDetailNewResponseBean.OrderItemDtosBean orderItemDtosBean = (OrderDetailNewResponseBean.OrderItemDtosBean) orderGoodsAdapter.getData().get(position);
                // Items with activity code 3 open the exhibition web page for the goods. Otherwise
                // order type 7 opens the activity page and type 8 the first-prize page, both by
                // business id, and any other type opens the native goods detail.
                if (orderItemDtosBean.getGoodsActivityCode() == 3) {
                    WFWebActivity.start(activity, "exhId=" + orderItemDtosBean.getExhibitionId() + "&to=shopGoods&id=" + orderItemDtosBean.getGoodsId());
                } else {
                    if (orderItemDtosBean.getOrderType() == 7) {
                        CellRewardWebActivity.start(activity, AppConstants.activityDetailUrl + orderItemDtosBean.getBusinessId());
                    } else if (orderItemDtosBean.getOrderType() == 8) {
                        CellRewardWebActivity.start(activity, AppConstants.firstPrizeDetailUrl + orderItemDtosBean.getBusinessId());
                    } else {//商城
                        GoodsDetailActivity.launch(activity, orderItemDtosBean.getGoodsId());
                    }
                }
            }
        });
    }

    /**
     * 联系客服
     */
    private void toKefu() {
        // The customer-service user info holds the current user's id and a JSON list of three
        // key/value pairs: nickname as real_name, phone as mobile_phone and the avatar image
        // address as avatar.
        BusinessUtils.setupImCustomization();
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = BusinessUtils.getUserInfo().getIcellId();
        List<QIYuUserInfoBean> datas = new ArrayList<>();
        QIYuUserInfoBean qiYuUserInfoBean = new QIYuUserInfoBean();
        qiYuUserInfoBean.setKey("real_name");
        qiYuUserInfoBean.setValue(BusinessUtils.getUserInfo().getNickname());

        QIYuUserInfoBean qiYuUserInfoBean1 = new QIYuUserInfoBean();
        qiYuUserInfoBean1.setKey("mobile_phone");
        qiYuUserInfoBean1.setValue(BusinessUtils.getUserInfo().getPhone());

        QIYuUserInfoBean qiYuUserInfoBean2 = new QIYuUserInfoBean();
        qiYuUserInfoBean2.setKey("avatar");
        qiYuUserInfoBean2.setValue(BusinessUtils.getImageUrl(BusinessUtils.getUserInfo().getHeadPortrait()));

        datas.add(qiYuUserInfoBean);
        datas.add(qiYuUserInfoBean1);
        datas.add(qiYuUserInfoBean2);
        userInfo.data = GsonUtil.toJson(datas);
        // The service screen opens only after the user info is accepted; on failure or exception
        // nothing happens and no message shows.
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // The consultation source carries the product card from buildProductDetail, which
                // needs a loaded order with at least one item, and sets isSendProductonRobot to
                // true.
                ConsultSource source = new ConsultSource(null, "商品详情", null);
                source.isSendProductonRobot = true;
                source.productDetail = buildProductDetail();
                Unicorn.openServiceActivity(activity, "在线客服", source);
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_order;
    }
}
