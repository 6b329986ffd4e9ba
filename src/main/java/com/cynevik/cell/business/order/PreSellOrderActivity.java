package com.cynevik.cell.business.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.address.AddressListActivity;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mall.StoreDetailActivity;
import com.cynevik.cell.business.order.logistics.LogisticsActivity;
import com.cynevik.cell.entity.AddressListBean;
import com.cynevik.cell.entity.GoodsBalanceRequestBean;
import com.cynevik.cell.entity.GoodsBalanceResponseBean;
import com.cynevik.cell.entity.LogisticsBasicInfoBean;
import com.cynevik.cell.entity.LogisticsBean;
import com.cynevik.cell.entity.OrderDetailResponseBean;
import com.cynevik.cell.entity.PayTypeRequireBean;
import com.cynevik.cell.entity.QIYuUserInfoBean;
import com.cynevik.cell.entity.SaveOrderDataBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.pay.PaySuccessActivity;
import com.cynevik.cell.pay.PayTypeActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import app.common.core.status.StatusView;
import app.common.core.status.StatusLayoutHelper;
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
import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail page for a pre-sale order, paid as a deposit first and the balance later. It shows the
 * status, address, prices and logistics, and offers actions that change with the order status.
 */
@PageTrack
public class PreSellOrderActivity extends BaseActivity implements StatusView {

    private String orderId;
    private StatusLayout statusLayout;
    private ConstraintLayout logisticsLayout;
    private TextView logistics;
    private TextView logisticsTime;
    private ConstraintLayout addressLayout;
    private TextView addAddress;
    private ConstraintLayout addressInfoLayout;
    private TextView addressName;
    private TextView addressPhone;
    private TextView detailAddress;
    private ImageView storeImage;
    private TextView storeName;
    private TextView line1;
    private ImageView goodsImage;
    private TextView goodsName;
    private TextView sku;
    private TextView unitPrice;
    private TextView deliveryTime;
    private ConstraintLayout totalPriceLayout;
    private TextView totalPriceHint;
    private TextView totalPrice;
    private ConstraintLayout freightLayout;
    private TextView freightHint1;
    private TextView freight;
    private LinearLayout freightContainer;
    private ConstraintLayout couponLayout;
    private TextView coupon;
    private TextView couponHint;
    private TextView line2;
    private LinearLayout allPriceContainer;
    private TextView allPrice;
    private ImageView icon2;
    private ImageView icon3;
    private ImageView icon4;
    private TextView deposit;
    private TextView balance;
    private ConstraintLayout orderInfoLayout;
    private TextView orderInfo;
    private ConstraintLayout payTypeLayout;
    private TextView payType;
    private ConstraintLayout time1Layout;
    private TextView time1;
    private ConstraintLayout time2Layout;
    private TextView time2;
    private ConstraintLayout time3Layout;
    private TextView time3;
    private ConstraintLayout time4Layout;
    private TextView time4;
    private LinearLayout customerServiceLayout;
    private LinearLayout customerService1Layout;
    private ConstraintLayout bottomLayout;
    private TextView operate1;
    private TextView operate2;
    private View storeView;
    private View goodsInfoView;
    private TextView hint1;
    private TextView hint2;
    private TextView num1;
    private TextView num2;
    private TextView depositStatus;
    private TextView balanceStatus;
    private OrderDetailResponseBean orderDetail;
    private TextView logisticsHint;
    private String addressId = "";
    /**
     * Request code used to recognise the address picker's result in onActivityResult.
     */
    private final int addressRequestCode = 401;
    private AddressListBean address;
    private CountDownTimer countDownTimer;
    private long countdownMillis;
    private ConstraintLayout bgLayout;
    private GoodsBalanceResponseBean balanceInfo;


    /**
     * Opens the detail page for the given order id, which is read back in initData.
     */
    public static void launch(Activity activity, String orderId) {
        Intent intent = new Intent(activity, PreSellOrderActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        // The views must be bound before listeners are attached and before the detail request
        // fills them.
        orderId = getString("orderId");
        initView();
        initListener();
        showContent();
        loadOrderDetail();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    private void initListener() {
        operate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = operate1.getText().toString();
                performAction(result);
            }
        });
        operate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = operate2.getText().toString();
                performAction(result);
            }
        });

        orderInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtils.copy(activity, orderInfo.getText().toString());
                ToastUtil.show(getString(R.string.order_number_has_been_copied));
            }
        });
        storeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreDetailActivity.startStoreDetail(activity, orderDetail.getShopId());
            }
        });
        goodsInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.launch(activity, orderDetail.getGoodsId() + "");
            }
        });
        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the address picker for a result. The address block is clickable only in
                // status 10.
                AddressListActivity.startForResult(activity, "2", addressRequestCode);
            }
        });
        logisticsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogistics();
            }
        });
        customerServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toKefu();
            }
        });
        customerService1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toKefu();
            }
        });
        logisticsHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More than one shipment opens the shipment list. Otherwise the single shipment is
                // shown directly, using the order address phone for lookup.
                if (orderDetail.getShipCount() > 1) {
                    LogisticListActivity.launch(activity, orderId);
                } else {
                    LogisticsActivity.start(activity, orderDetail.getShipChannel(), orderDetail.getShipSn(), orderDetail.getAddressResultVo().getPhone());
                }
            }
        });
    }

    private void loadLogisticsInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        loadingHelper.getLogisticsBasicInfo(params, new BaseNetCallBack<LogisticsBasicInfoBean>() {
            @Override
            public void onSuccess(LogisticsBasicInfoBean dataBean) {
                if (dataBean == null) {
                    return;
                }
                String shipChannel = dataBean.getShipChannel();
                String shipSn = dataBean.getShipSn();
                String shipPhone = dataBean.getShipPhone();
                Map<String, String> params = new HashMap<>();
                if ("shunfeng".equals(shipChannel)) {
                    if (!StringUtils.isEmpty(shipPhone) && shipPhone.length() >= 4) {
                        // Orders shipped with "shunfeng" are queried as waybill number plus ":"
                        // plus the last four digits of the shipping phone. For example, shipSn
                        // "SF123" with phone "13800001234" becomes "SF123:1234". If the phone is
                        // empty or shorter than four characters, no expNo is put at all and only
                        // expCode is sent.
                        params.put("expNo", shipSn + ":" + shipPhone.substring(shipPhone.length() - 4));
                    }
                } else {
                    params.put("expNo", shipSn);
                }
                params.put("expCode", dataBean.getShipChannel());
                loadingHelper.getLogistics(params, new BaseNetCallBack<LogisticsBean>() {
                    @Override
                    public void onSuccess(LogisticsBean data) {
                        if (data == null) {
                            return;
                        }
                        // Only the first tracking entry is shown. An empty or missing list hides
                        // the logistics row.
                        List<LogisticsBean.MsgBean.ContextBean> dataList = data.getMsg().getContext();
                        if (dataList == null) {
                            logisticsLayout.setVisibility(View.GONE);
                            return;
                        }
                        if (dataList.size() <= 0) {
                            logisticsLayout.setVisibility(View.GONE);
                            return;
                        }
                        logisticsLayout.setVisibility(View.VISIBLE);
                        logistics.setText(dataList.get(0).getDesc());
                        String text = DateUtils2.formatDateText(dataList.get(0).getTime(), "yyyy-MM-dd HH:mm:ss");
                        logisticsTime.setText(text);
                    }

                    @Override
                    public void onFailure(HttpError errorBody) {

                    }

                    @Override
                    public void onEmptyData() {

                    }
                });
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError errorBody) {

            }
        });
    }

    private void initView() {
        statusLayout = findViewById(R.id.statusLayout);
        logisticsLayout = (ConstraintLayout) findViewById(R.id.clLogistics);
        logistics = (TextView) findViewById(R.id.tvLogistics);
        logisticsTime = (TextView) findViewById(R.id.tvLogisticsTime);
        addressLayout = (ConstraintLayout) findViewById(R.id.llAddress);
        addAddress = (TextView) findViewById(R.id.tvAddAddress);
        addressInfoLayout = (ConstraintLayout) findViewById(R.id.clAddress);
        addressName = (TextView) findViewById(R.id.tvAddressName);
        addressPhone = (TextView) findViewById(R.id.tvAddressPhone);
        detailAddress = (TextView) findViewById(R.id.tvDetailAddress);
        storeImage = (ImageView) findViewById(R.id.ivStore);
        storeName = (TextView) findViewById(R.id.tvStoreName);
        line1 = (TextView) findViewById(R.id.tvLine1);
        goodsImage = (ImageView) findViewById(R.id.ivGoods);
        goodsName = (TextView) findViewById(R.id.tvGoodsName);
        sku = (TextView) findViewById(R.id.tvSku);
        unitPrice = (TextView) findViewById(R.id.tvUnitPrice);
        deliveryTime = (TextView) findViewById(R.id.tvDeliveryTime);
        totalPriceLayout = (ConstraintLayout) findViewById(R.id.clTotalPrice);
        totalPriceHint = (TextView) findViewById(R.id.tvTotalPriceHint);
        totalPrice = (TextView) findViewById(R.id.tvTotalPrice);
        freightLayout = (ConstraintLayout) findViewById(R.id.clFreight);
        freightHint1 = (TextView) findViewById(R.id.tvFreightHint1);
        freight = (TextView) findViewById(R.id.tvFreight);
        freightContainer = (LinearLayout) findViewById(R.id.llFreight);
        couponLayout = (ConstraintLayout) findViewById(R.id.clCoupon);
        coupon = (TextView) findViewById(R.id.tvCoupon);
        couponHint = (TextView) findViewById(R.id.tvCouponHint);
        line2 = (TextView) findViewById(R.id.tvLine2);
        allPriceContainer = (LinearLayout) findViewById(R.id.llAllPrice);
        allPrice = (TextView) findViewById(R.id.tvAllPrice);
        icon2 = (ImageView) findViewById(R.id.iv2);
        icon3 = (ImageView) findViewById(R.id.iv3);
        icon4 = (ImageView) findViewById(R.id.iv4);
        deposit = (TextView) findViewById(R.id.tvDeposit);
        balance = (TextView) findViewById(R.id.tvBalance);
        orderInfoLayout = (ConstraintLayout) findViewById(R.id.clOrderInfo);
        orderInfo = (TextView) findViewById(R.id.tvOrderInfo);
        payTypeLayout = (ConstraintLayout) findViewById(R.id.clPayType);
        payType = (TextView) findViewById(R.id.tvPayType);
        time1Layout = (ConstraintLayout) findViewById(R.id.clTime1);
        time1 = (TextView) findViewById(R.id.tvTime1);
        time2Layout = (ConstraintLayout) findViewById(R.id.clTime2);
        time2 = (TextView) findViewById(R.id.tvTime2);
        time3Layout = (ConstraintLayout) findViewById(R.id.clTime3);
        time3 = (TextView) findViewById(R.id.tvTime3);
        time4Layout = (ConstraintLayout) findViewById(R.id.clTime4);
        time4 = (TextView) findViewById(R.id.tvTime4);
        customerServiceLayout = (LinearLayout) findViewById(R.id.llCustomerService);
        customerService1Layout = (LinearLayout) findViewById(R.id.llCustomerService1);
        bottomLayout = (ConstraintLayout) findViewById(R.id.clBottom);
        operate1 = (TextView) findViewById(R.id.tvOperate1);
        operate2 = (TextView) findViewById(R.id.tvOperate2);
        storeView = (View) findViewById(R.id.vStore);
        goodsInfoView = (View) findViewById(R.id.vGoodsInfo);
        hint1 = (TextView) findViewById(R.id.tvHint1);
        hint2 = (TextView) findViewById(R.id.tvHint2);
        num1 = (TextView) findViewById(R.id.tvNum1);
        num2 = (TextView) findViewById(R.id.tvNum2);
        depositStatus = (TextView) findViewById(R.id.tvDepositStatus);
        balanceStatus = (TextView) findViewById(R.id.tvBalanceStatus);
        logisticsHint = (TextView) findViewById(R.id.tvLogisticsHint);
        bgLayout = (ConstraintLayout) findViewById(R.id.clBg);
    }

    /**
     * This method runs again after every reload. It first resets buttons, colours, texts and the
     * pay-time row to defaults, so state from a previous order status does not leak into the new
     * one.
     */
    private void updateOrderStatusView(OrderDetailResponseBean orderDetail) {
        operate1.setBackgroundResource(R.drawable.shape20dp222);
        operate2.setBackgroundResource(R.drawable.shape20dp222);
        operate1.setTextColor(ContextCompat.getColor(getContext(), R.color.col_22252e));
        operate2.setTextColor(ContextCompat.getColor(getContext(), R.color.col_22252e));
        time2Layout.setVisibility(View.VISIBLE);
        addressLayout.setClickable(false);
        totalPriceHint.setText("商品总价");
        num2.setText("共计 " + orderDetail.getItemAmount() + " 体  合计: ");
        totalPrice.setText(orderDetail.getOriginAmount() + "");
        couponHint.setText("优惠券");
        allPrice.setText(orderDetail.getOrderAmount());
        deliveryTime.setVisibility(View.GONE);
        // Each branch handles one order status: 0 deposit unpaid, 10 balance unpaid, 1 awaiting
        // shipment, 2 awaiting receipt, 3/5 closed, 4 completed, 6/7 refund requested, 8 refund
        // succeeded, 9 refund failed, 11 refund closed. Any other status keeps only the defaults
        // set above.
        if (orderDetail.getOrderStatus() == 0) {//待定金
            hint1.setText("待付定金");
            deliveryTime.setVisibility(View.VISIBLE);
            String text = DateUtils2.formatDate(orderDetail.getAccountDueBeginTimeL(), "yyyy-MM-dd");
            deliveryTime.setText("尾款时间：" + text + " 补交尾款");
            totalPriceHint.setText("定金");
            num2.setText("共计 " + orderDetail.getItemAmount() + " 体  定金应付: ");
            totalPrice.setText(orderDetail.getGoodsDepositAmount() + "");
            allPrice.setText(orderDetail.getOrderAmount());
            if (orderDetail.getPaymentCountdownTImeL() > 0) {
                // The server sends the remaining payment time in seconds, and CountDownTimer needs
                // milliseconds. For example, 125 s becomes 125000 ms, shown as 02 minutes 05
                // seconds.
                startCountdown(orderDetail.getPaymentCountdownTImeL() * 1000);
            }
            operate1.setText("取消订单");
            operate2.setText("支付定金");
            operate2.setBackgroundResource(R.drawable.shape20dp2222);
            operate2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            logisticsLayout.setVisibility(View.GONE);
            addressLayout.setVisibility(View.GONE);
            freightLayout.setVisibility(View.GONE);
            payTypeLayout.setVisibility(View.GONE);
            time2Layout.setVisibility(View.GONE);
            time3Layout.setVisibility(View.GONE);
            time4Layout.setVisibility(View.GONE);
            icon2.setImageResource(R.drawable.mall_logo2);
            icon4.setImageResource(R.drawable.mall_logo3);
            deposit.setTextColor(ContextCompat.getColor(activity, R.color.col_cb266c));
            depositStatus.setTextColor(ContextCompat.getColor(activity, R.color.col_cb266c));
            balance.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
            balanceStatus.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
            depositStatus.setText("，已优惠￥" + NumberFormatUtils.formatDecimal2(orderDetail.getCouponDiscount()) + "（待支付）");
            balanceStatus.setText("（未开始）");
        } else if (orderDetail.getOrderStatus() == 10) {//待付尾款
            addressLayout.setClickable(true);
            hint2.setText(orderDetail.getTextTip());
            time2Layout.setVisibility(View.GONE);
            hint1.setText("待付尾款");
            totalPriceHint.setText("尾款价格");
            totalPrice.setText("¥ " + orderDetail.getGoodsOriginBalanceAmount());
            allPrice.setText(orderDetail.getGoodsBalanceAmount());
            operate1.setVisibility(View.GONE);
            operate2.setText("支付尾款");
            // Pay balance type "1" means the balance can be paid now. The address, freight and
            // expected delivery date are then shown, and the pay button is enabled. Any other
            // value shows a greyed, unclickable button and the date the balance window opens.
            if (orderDetail.getPayBalanceType().equals("1")) {
                operate2.setBackgroundResource(R.drawable.shape20dp2222);
                operate2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                operate2.setClickable(true);
                icon4.setImageResource(R.drawable.mall_logo2);
                balance.setTextColor(ContextCompat.getColor(activity, R.color.col_cb266c));
                balanceStatus.setTextColor(ContextCompat.getColor(activity, R.color.col_cb266c));
                balanceStatus.setText("（待支付）");
                addressLayout.setVisibility(View.VISIBLE);
                payTypeLayout.setVisibility(View.GONE);
                freightLayout.setVisibility(View.VISIBLE);
                deliveryTime.setVisibility(View.VISIBLE);
                String text = DateUtils2.formatDate(orderDetail.getDeliverTimeL(), "yyyy-MM-dd");
                deliveryTime.setText("预计发货时间：" + text + " 发货");
            } else {
                icon4.setImageResource(R.drawable.mall_logo3);
                operate2.setBackgroundResource(R.drawable.shape20dp9992);
                operate2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                operate2.setClickable(false);
                icon4.setImageResource(R.drawable.mall_logo3);
                balance.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                balanceStatus.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                balanceStatus.setText("（未开始）");
                addressLayout.setVisibility(View.GONE);
                payTypeLayout.setVisibility(View.GONE);
                freightLayout.setVisibility(View.GONE);
                deliveryTime.setVisibility(View.VISIBLE);
                String text = DateUtils2.formatDate(orderDetail.getAccountDueBeginTimeL(), "yyyy-MM-dd");
                deliveryTime.setText("尾款时间：" + text + " 补交尾款");
            }
            icon2.setImageResource(R.drawable.mall_logo3);
            deposit.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
            depositStatus.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
            depositStatus.setText("，已优惠￥" + NumberFormatUtils.formatDecimal2(orderDetail.getCouponDiscount()) + "（已支付）");
            couponHint.setText("优惠券（定金）");
            num2.setText("共计 " + orderDetail.getItemAmount() + " 体  尾款应付: ");
        } else if (orderDetail.getOrderStatus() == 1) {//待发货
            hint1.setText("待发货");
            hint2.setText(orderDetail.getTextTip());
            operate1.setVisibility(View.GONE);
            // A can-after-sale status of 0 hides the whole bottom bar, so no refund can be
            // requested.
            if (orderDetail.getCanAfterSaleStatus() == 0) {
                bottomLayout.setVisibility(View.GONE);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
                operate2.setVisibility(View.VISIBLE);
                operate2.setText("申请退款");
            }
            freightLayout.setVisibility(View.VISIBLE);
            icon2.setImageResource(R.drawable.mall_logo3);
            deposit.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
            depositStatus.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
            depositStatus.setText("，已优惠￥" + NumberFormatUtils.formatDecimal2(orderDetail.getCouponDiscount()) + "（已支付）");
            icon4.setImageResource(R.drawable.mall_logo3);
            balance.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
            balanceStatus.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
            balanceStatus.setText("（已支付）");
            deliveryTime.setVisibility(View.VISIBLE);
            String text = DateUtils2.formatDate(orderDetail.getDeliverTimeL(), "yyyy-MM-dd");
            deliveryTime.setText("预计发货时间：" + text + " 发货");
        } else if (orderDetail.getOrderStatus() == 2) {
            hint1.setText("待收货");
            hint2.setText(orderDetail.getTextTip());
            operate1.setText("查看物流");
            operate2.setText("确认收货");
            operate1.setBackgroundResource(R.drawable.shape20dp222);
            operate2.setBackgroundResource(R.drawable.shape20dp2222);
            operate1.setTextColor(ContextCompat.getColor(getContext(), R.color.col_22252e));
            operate2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            icon2.setImageResource(R.drawable.mall_logo3);
            deposit.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
            depositStatus.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
            depositStatus.setText("，已优惠￥" + NumberFormatUtils.formatDecimal2(orderDetail.getCouponDiscount()) + "（已支付）");
            icon4.setImageResource(R.drawable.mall_logo3);
            balance.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
            balanceStatus.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
            balanceStatus.setText("（已支付）");
            freightLayout.setVisibility(View.VISIBLE);
            logisticsHint.setVisibility(View.VISIBLE);
        } else if (orderDetail.getOrderStatus() == 3 || orderDetail.getOrderStatus() == 5) {
            hint1.setText("交易关闭");
            hint2.setText(orderDetail.getTextTip());
            operate1.setVisibility(View.GONE);
            operate2.setText("删除订单");
            time2Layout.setVisibility(View.GONE);
            // Only pay status 0 (nothing paid) and 4 (deposit paid, balance unpaid) change the
            // status texts and hide the address. Other pay statuses keep the texts from earlier in
            // this method.
            if (orderDetail.getPayStatus() == 0) {
                depositStatus.setText("，已优惠￥" + NumberFormatUtils.formatDecimal2(orderDetail.getCouponDiscount()) + "（未支付）");
                balanceStatus.setText("（未开始）");
                addressLayout.setVisibility(View.GONE);
            } else if (orderDetail.getPayStatus() == 4) {
                depositStatus.setText("，已优惠￥" + NumberFormatUtils.formatDecimal2(orderDetail.getCouponDiscount()) + "（已支付）");
                balanceStatus.setText("（未支付）");
                addressLayout.setVisibility(View.GONE);
            }
            icon2.setImageResource(R.drawable.mall_logo3);
            deposit.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
            depositStatus.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
            icon4.setImageResource(R.drawable.mall_logo3);
            balance.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
            balanceStatus.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        } else if (orderDetail.getOrderStatus() == 4) {
            hint1.setText("交易完成");
            hint2.setText(orderDetail.getTextTip());
            operate1.setText("去晒图");
            operate2.setText("删除订单");
            operate1.setBackgroundResource(R.drawable.shape20dp222);
            operate2.setBackgroundResource(R.drawable.shape20dp222);
            operate1.setTextColor(ContextCompat.getColor(getContext(), R.color.col_22252e));
            operate2.setTextColor(ContextCompat.getColor(getContext(), R.color.col_22252e));
            depositStatus.setText("，已优惠￥" + NumberFormatUtils.formatDecimal2(orderDetail.getCouponDiscount()) + "（已支付）");
            balanceStatus.setText("（已支付）");
            icon2.setImageResource(R.drawable.mall_logo3);
            deposit.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
            depositStatus.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
            icon4.setImageResource(R.drawable.mall_logo3);
            balance.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
            balanceStatus.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
            freightLayout.setVisibility(View.VISIBLE);
            logisticsHint.setVisibility(View.VISIBLE);
        } else if (orderDetail.getOrderStatus() == 6 || orderDetail.getOrderStatus() == 7) {
            hint1.setText("已申请退款");
            hint2.setText(orderDetail.getTextTip());
            operate1.setVisibility(View.GONE);
            operate2.setText("撤销申请");
        } else if (orderDetail.getOrderStatus() == 8) {//退款成功
            hint1.setText("退款成功");
            hint2.setText(orderDetail.getTextTip());
            operate1.setVisibility(View.GONE);
            operate2.setText("删除记录");
        } else if (orderDetail.getOrderStatus() == 9) {//退款失败
            hint1.setText(R.string.refund_failed);
            hint2.setText(orderDetail.getTextTip());
            operate1.setVisibility(View.GONE);
            operate2.setText("客服介入");
        } else if (orderDetail.getOrderStatus() == 11) {
            hint1.setText("退款关闭");
            hint2.setText(orderDetail.getTextTip());
            freightLayout.setVisibility(View.VISIBLE);
            depositStatus.setText("，已优惠￥" + NumberFormatUtils.formatDecimal2(orderDetail.getCouponDiscount()) + "（已支付）");
            balanceStatus.setText("（已支付）");
            icon2.setImageResource(R.drawable.mall_logo3);
            deposit.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
            depositStatus.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
            icon4.setImageResource(R.drawable.mall_logo3);
            balance.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
            balanceStatus.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
            // With no shipment number there is nothing to track, so the bottom bar is hidden.
            // Otherwise the only action left is viewing logistics.
            if (StringUtils.isTrimmedEmpty(orderDetail.getShipSn())) {
                bottomLayout.setVisibility(View.GONE);
            } else {
                operate1.setVisibility(View.GONE);
                operate2.setVisibility(View.VISIBLE);
                operate2.setText("查看物流");
                logisticsHint.setVisibility(View.VISIBLE);
            }

        }
        // The header background depends on whether the address block ended up visible. It must
        // therefore run after every branch above has set the address visibility.
        if (addressLayout.getVisibility() == View.GONE) {
            bgLayout.setBackgroundResource(R.drawable.order_icon15);
        } else {
            bgLayout.setBackgroundResource(R.drawable.order_icon14);
        }
    }

    private void applyRefund() {
        ApplicationDrawBackActivity.launch(activity, orderDetail.getOrderType() + "", orderDetail.getTradeNo());
    }

    private void cancelOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        loadingHelper.getVerifyCode(params, new BaseNetCallBack<String>() {

            @Override
            public void onSuccess(String dataBean) {
                // Event 157 tells other listeners that this order changed. The detail is then
                // reloaded to show the new status.
                EventBusUtil.post(new EventMessageBean(157, ""));
                loadOrderDetail();
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError errorBody) {

            }
        });
    }

    private void deleteOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId + "");
        loadingHelper.updateProfile(params, new BaseNetCallBack<Void>() {

            @Override
            public void onSuccess(Void dataBean) {
                ToastUtil.show("删除成功");
                // The page closes before the event is posted, so listeners never return to a
                // deleted order.
                finish();
                EventBusUtil.post(new EventMessageBean(157, ""));
            }

            @Override
            public void onFailure(HttpError errorBody) {
                ToastUtil.show(errorBody.description);
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    private void confirmReceipt() {
        Map<String, Object> params = new HashMap<>();
        params.put("tradeNo", orderDetail.getTradeNo());
        loadingHelper.getShareLink(params, new BaseNetCallBack<String>() {

            @Override
            public void onSuccess(String dataBean) {
                EventBusUtil.post(new EventMessageBean(157, ""));
                loadOrderDetail();
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError errorBody) {

            }
        });
    }

    private void fetchDefaultAddress() {
        loadingHelper.getAddressBook(new BaseNetCallBack<AddressListBean>() {

            @Override
            public void onSuccess(AddressListBean dataBean) {
                if (dataBean == null) {
                    addAddress.setVisibility(View.VISIBLE);
                    addressInfoLayout.setVisibility(View.GONE);
                } else {
                    address = dataBean;
                    addressId = address.getId();
                    addressLayout.setVisibility(View.VISIBLE);
                    addAddress.setVisibility(View.GONE);
                    addressInfoLayout.setVisibility(View.VISIBLE);
                    addressName.setText("" + address.getName());
                    addressPhone.setText(address.getPhone());
                    detailAddress.setText(address.getAddressName() + address.getDetailAddress());
                    // Like bindAddressFromOrder, the balance quote is requested only when the
                    // balance is payable now, because freight and total depend on the chosen
                    // address.
                    if (orderDetail.getOrderStatus() == 10 && orderDetail.getPayBalanceType().equals("1")) {
                        requestGoodsBalance();
                    }
                }
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError errorBody) {

            }
        });
    }

    private void loadOrderDetail() {
        // Cancels any running payment countdown before the reload. updateOrderStatusView starts a
        // new one for status 0, so without this two timers would tick into the same hint text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        loadingHelper.getOrderDetail(params, new BaseNetCallBack<OrderDetailResponseBean>() {

            @Override
            public void onSuccess(OrderDetailResponseBean dataBean) {
                statusLayout.setVisibility(View.GONE);
                orderDetail = dataBean;
                // The order's own address wins over the default address; addressId stays as it was
                // when the order carries none.
                if (dataBean.getAddressResultVo() != null) {
                    addressId = dataBean.getAddressResultVo().getId();
                }
                storeName.setText(dataBean.getShopName());
                ImageLoader.loadUrlCircle(BusinessUtils.toImageUrl(dataBean.getShopLogo()), storeImage);
                ImageLoader.loadUrlRounded(getContext(), BusinessUtils.firstImageUrl(dataBean.getHeadImg()), goodsImage, 4);
                SpannableStringBuilder spannable = new SpannableStringBuilder("[ " + dataBean.getTitle());
                ImageSpan imageSpan = new ImageSpan(getContext(), R.drawable.mall_presell);
                // The title is prefixed with "[ " only so the span has a character to cover. The
                // ImageSpan replaces index 0 (the "[") with the pre-sale badge, and the space
                // keeps the badge apart from the title text.
                spannable.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                goodsName.setText(spannable);
                String text = DateUtils2.formatDate(dataBean.getDeliverTimeL(), "yyyy-MM-dd");
                num1.setText("x" + dataBean.getItemAmount());
                freight.setText(dataBean.getFreightPrice() + "");
                // A freight template id of -1 hides the freight row and shows the alternative
                // freight hint instead. Status branches in updateOrderStatusView may show the
                // freight row again afterwards.
                if (dataBean.getFreightTemplateId() == -1) {
                    freightHint1.setVisibility(View.VISIBLE);
                    freightLayout.setVisibility(View.GONE);
                } else {
                    freightHint1.setVisibility(View.GONE);
                    freightLayout.setVisibility(View.VISIBLE);
                }
                deposit.setText("定金阶段 ¥" + dataBean.getGoodsDepositAmount());
                balance.setText("尾款阶段 ¥" + dataBean.getGoodsBalanceAmount());
                unitPrice.setText(dataBean.getGoodsPrice() + "");
                orderInfo.setText(dataBean.getTradeNo());
                sku.setText("规格：" + dataBean.getSkuName());
                coupon.setText(NumberFormatUtils.formatDecimal2(dataBean.getCouponDiscount()) + "");
                if (!StringUtils.isTrimmedEmpty(dataBean.getCreateTime())) {
                    // The create and pay times arrive as strings of epoch milliseconds. A
                    // non-numeric value would make Long.parseLong throw, so only blank values are
                    // skipped.
                    String text1 = DateUtils2.formatDate(Long.parseLong(dataBean.getCreateTime()), "yyyy/MM/dd HH:mm:ss");
                    time1.setText(text1);
                }
                if (!StringUtils.isTrimmedEmpty(dataBean.getPayTime())) {
                    String text1 = DateUtils2.formatDate(Long.parseLong(dataBean.getPayTime()), "yyyy/MM/dd HH:mm:ss");
                    time2.setText(text1);
                }
                if (StringUtils.isTrimmedEmpty(dataBean.getPayPlatform())) {
                    payTypeLayout.setVisibility(View.GONE);
                } else {
                    payTypeLayout.setVisibility(View.VISIBLE);
                    // Only the two app payment platforms get a label. Any other non-blank value
                    // shows the row with whatever text it already had.
                    if (dataBean.getPayPlatform().equals("WXPAY_APP")) {
                        payType.setText("微信支付");
                    } else if (dataBean.getPayPlatform().equals("ALIPAY_APP")) {
                        payType.setText("支付宝支付");
                    }
                }
                // In status 10 with no address on the order, the user's default address is fetched
                // only when the balance is payable now. Otherwise the "add address" prompt is
                // shown.
                if (orderDetail.getOrderStatus() == 10) {
                    if (StringUtils.isTrimmedEmpty(addressId)) {
                        if (orderDetail.getPayBalanceType().equals("1")) {
                            fetchDefaultAddress();
                        } else {
                            addAddress.setVisibility(View.VISIBLE);
                            addressInfoLayout.setVisibility(View.GONE);
                        }
                    } else {
                        bindAddressFromOrder();
                    }
                } else {
                    if (StringUtils.isTrimmedEmpty(addressId)) {
                        addAddress.setVisibility(View.VISIBLE);
                        addressInfoLayout.setVisibility(View.GONE);
                    } else {
                        bindAddressFromOrder();
                    }
                }
                updateOrderStatusView(dataBean);
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError errorBody) {
            }
        });
    }

    private void startCountdown(long millis) {
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millis) {
                countdownMillis = millis;
                // Writes the remaining time back into the order detail and countdownMillis. The
                // deposit payment screen then receives what is actually left, not the value from
                // when the detail was loaded.
                orderDetail.setPaymentCountdownTImeL(millis);
                // Entries 2 and 3 of the split duration are used as minutes and seconds. Minutes
                // and seconds below 10 are padded to two digits, for example 7 becomes "07".
                List<String> list = DurationUtils.split(TimeUtils.formatMillis(millis));
                String text1;
                String text2;
                if (list.get(2).equals("0")) {
                    text1 = "00";
                    text2 = list.get(3);
                } else {
                    if (Integer.parseInt(list.get(2)) < 10) {
                        text1 = "0" + list.get(2);
                    } else {
                        text1 = list.get(2);
                    }
                    if (Integer.parseInt(list.get(3)) < 10) {
                        text2 = "0" + list.get(3);
                    } else {
                        text2 = list.get(3);
                    }
                }
                hint2.setText("请在" + text1 + "分" + text2 + "秒内完成支付，超时订单将自动关闭");

            }

            @Override
            public void onFinish() {
                // When the payment window runs out, other pages are notified with event 157 and
                // this page closes instead of showing a stale unpaid order.
                EventBusUtil.post(new EventMessageBean(157, ""));
                finish();
            }
        };
        countDownTimer.start();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_sell_order;
    }

    @Override
    public void setStatusBarColor(int color) {
        StatusLayoutHelper.setStatusBarColor(this, color);
    }

    @Override
    public void showLoading() {
        StatusLayoutHelper.showLoading(this);
    }

    @Override
    public void showContent() {
        StatusLayoutHelper.showContent(this);
    }

    @Override
    public void showError(Drawable icon, CharSequence tip, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showError(this, icon, tip, listener);
    }

    @Override
    public void showErrorWithRes(int icon, int tip, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showErrorWithRes(this, icon, tip, listener);
    }

    @Override
    public void showEmpty() {
        StatusLayoutHelper.showEmpty(this);
    }

    @Override
    public void setRetryListener(StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.setRetryListener(this, listener);
    }

    private void bindAddressFromOrder() {
        addressLayout.setVisibility(View.VISIBLE);
        addAddress.setVisibility(View.GONE);
        addressInfoLayout.setVisibility(View.VISIBLE);
        addressName.setText("" + orderDetail.getAddressResultVo().getName());
        addressPhone.setText(orderDetail.getAddressResultVo().getPhone());
        detailAddress.setText(orderDetail.getAddressResultVo().getAddressName() + orderDetail.getAddressResultVo().getDetailAddress());
        // The quote is refreshed for the bound address so the freight and amount shown match the
        // address used at payment.
        if (orderDetail.getOrderStatus() == 10 && orderDetail.getPayBalanceType().equals("1")) {
            requestGoodsBalance();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && intent != null) {
            if (requestCode == addressRequestCode) {
                // The picker returns the chosen address as a Serializable under this key. A null
                // result leaves the current address unchanged.
                address = (AddressListBean) intent.getSerializableExtra("params_address_intent_key");
                if (address != null) {
                    addressId = address.getId();
                    addAddress.setVisibility(View.GONE);
                    addressLayout.setVisibility(View.VISIBLE);
                    addressInfoLayout.setVisibility(View.VISIBLE);
                    addressName.setText(address.getName());
                    addressPhone.setText(address.getPhone());
                    detailAddress.setText(address.getAddressName() + address.getDetailAddress());
                    // A new address can change the freight, so the balance quote is requested
                    // again for it.
                    requestGoodsBalance();
                }
            }
        }
    }

    private void toKefu() {
        BusinessUtils.setupImCustomization();
        YSFUserInfo info = new YSFUserInfo();
        info.userId = BusinessUtils.getUserInfo().getIcellId();
        /**
         * "data":[
         * {"key":"real_name","value":"姓名"},
         * {"key":"mobile_phone","value":"手机"},
         * {"key":"avatar","value":"头像 URI"}
         * ]
         */
        List<QIYuUserInfoBean> params = new ArrayList<>();
        QIYuUserInfoBean userInfoBean = new QIYuUserInfoBean();
        userInfoBean.setKey("real_name");
        userInfoBean.setValue(BusinessUtils.getUserInfo().getNickname());
        QIYuUserInfoBean userInfoBean1 = new QIYuUserInfoBean();
        userInfoBean1.setKey("mobile_phone");
        userInfoBean1.setValue(BusinessUtils.getUserInfo().getPhone());
        QIYuUserInfoBean userInfoBean2 = new QIYuUserInfoBean();
        userInfoBean2.setKey("avatar");
        userInfoBean2.setValue(BusinessUtils.toImageUrl(BusinessUtils.getUserInfo().getHeadPortrait()));
        params.add(userInfoBean);
        params.add(userInfoBean1);
        params.add(userInfoBean2);
        // User details are sent as a JSON list of key/value pairs with the keys real_name,
        // mobile_phone and avatar.
        info.data = GsonUtil.toJson(params);
        Unicorn.setUserInfo(info, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                // The product card is attached only after the user info has been accepted. If that
                // call fails, the chat is not opened.
                ConsultSource source = new ConsultSource(null, "商品详情", null);
                source.isSendProductonRobot = true;
                source.productDetail = buildProductDetail();
                Unicorn.openServiceActivity(activity, "示例客服", source);
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    private ProductDetail buildProductDetail() {
        // For example, with 2 items and order amount 99.00, the description reads "共计2体  合计
        // ￥99.00".
        String text = "共计" + orderDetail.getItemAmount() + "体" + "  合计 ￥" + orderDetail.getOrderAmount();
        String no = "订单编号：" + orderDetail.getTradeNo();
        // The link carries the order id, type and status, so the support agent can open this
        // order.
        String url = "https://app.shop.example/store-admin/#/bulk?fromchannel=kefu&id=" + orderDetail.getOrderId() + "&orderType=" + orderDetail.getOrderType() + "&orderStatus=" + orderDetail.getOrderStatus();
        ProductDetail productDetail = new ProductDetail.Builder()
                .setTitle(orderDetail.getTitle())
                .setDesc(text)
                .setPicture(BusinessUtils.firstImageUrl(orderDetail.getHeadImg()))
                .setUrl(url)
                .setNote(no)
                .setShow(1)
                .setAlwaysSend(true)
                .build();
        return productDetail;
    }

    /**
     * Asks the server for the balance quote for this order and address. On success it overwrites
     * the freight, payable total and balance-stage text, and keeps the quote for the pay button.
     */
    private void requestGoodsBalance() {
        GoodsBalanceRequestBean bean = new GoodsBalanceRequestBean();
        bean.setGoodsId(orderDetail.getGoodsId() + "");
        bean.setOrderId(orderId);
        bean.setAddressId(addressId);
        loadingHelper.getGoodsBalance(bean, new BaseNetCallBack<GoodsBalanceResponseBean>() {
            @Override
            public void onSuccess(GoodsBalanceResponseBean dataBean) {
                balanceInfo = dataBean;
                freight.setText(dataBean.getFreightPrice() + "");
                allPrice.setText(dataBean.getOrderAmount());
                balance.setText("尾款阶段 ¥" + dataBean.getGoodsBalanceAmount());
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError errorBody) {
                ToastUtil.show(errorBody.description);
            }
        });
    }

    private void performAction(String action) {
        // Buttons are dispatched by their visible label text, not by an id. Every label set on
        // operate1/operate2 in updateOrderStatusView must match one of these strings exactly, or
        // the tap does nothing. The checks are separate ifs, but a label can match only one of
        // them.
        if (action.equals("确认收货")) {
            new XPopup.Builder(activity).asConfirm("温馨提示", "是否确认收货？", "取消", "确认", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    confirmReceipt();
                }
            }, null, false, R.layout.unbind_popup).show();
        }
        if (action.equals("删除订单")) {
            new XPopup.Builder(activity).asConfirm("温馨提示", "确认要删除订单吗？", "取消", "确认", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    deleteOrder();
                }
            }, null, false, R.layout.unbind_popup).show();
        }
        if (action.equals("支付定金")) {
            SaveOrderDataBean bean = new SaveOrderDataBean();
            bean.setOrderId(orderId);
            bean.setTradeNo(orderDetail.getTradeNo());
            bean.setOrderAmount(orderDetail.getOrderAmount());
            // The pending payment is stored under the same type key that is passed to
            // PayTypeActivity. Keep the two keys identical.
            BusinessUtils.savePaymentInfo("goods_pre_sell_deposit", GsonUtil.toJson(bean));
            PayTypeRequireBean bcbean = new PayTypeRequireBean();
            bcbean.setPrice(bean.getOrderAmount());
            // This is the last value seen by the countdown. It is 0 if the timer never ticked, for
            // example when the server sent no positive countdown.
            bcbean.setPaymentCountdownTImeL(countdownMillis);
            PayTypeActivity.start11(activity, "goods_pre_sell_deposit", bean.getOrderId(), GsonUtil.toJson(bcbean));
        }
        if (action.equals("支付尾款")) {
            // The balance can only be paid against a shipping address. addressId comes from the
            // order, the default address, or the address picker.
            if (StringUtils.isTrimmedEmpty(addressId)) {
                ToastUtil.show("请添加收货地址");
                return;
            }
            // balanceInfo is filled by requestGoodsBalance. isPayBalance decides whether the
            // balance may be paid at all; otherwise the server's reason is shown. When nothing is
            // left to pay (isNeedPay false), the balance is settled by a direct request and the
            // success page opens with no payment screen.
            if (balanceInfo.isPayBalance()) {
                if (!balanceInfo.isNeedPay()) {
                    GoodsBalanceRequestBean bean1 = new GoodsBalanceRequestBean();
                    bean1.setGoodsId(orderDetail.getGoodsId() + "");
                    bean1.setOrderId(orderId);
                    bean1.setAddressId(addressId);
                    loadingHelper.getGoodsBalanceInfo(bean1, new BaseNetCallBack<GoodsBalanceResponseBean>() {
                        @Override
                        public void onSuccess(GoodsBalanceResponseBean dataBean) {
                            PaySuccessActivity.start(activity, balanceInfo.getOrderAmount());
                        }

                        @Override
                        public void onEmptyData() {

                        }

                        @Override
                        public void onFailure(HttpError errorBody) {
                            ToastUtil.show(errorBody.description);
                        }
                    });
                } else {
                    // The trade number here is the separate balance trade number, not the order's
                    // original tradeNo used for the deposit. The amount and freight come from the
                    // latest balance quote.
                    SaveOrderDataBean bean = new SaveOrderDataBean();
                    bean.setOrderId(orderId);
                    bean.setTradeNo(balanceInfo.getBalanceTradeNo());
                    bean.setOrderAmount(balanceInfo.getOrderAmount());
                    BusinessUtils.savePaymentInfo("goods_pre_sell_balance", GsonUtil.toJson(bean));
                    PayTypeRequireBean bcbean = new PayTypeRequireBean();
                    bcbean.setPrice(balanceInfo.getOrderAmount());
                    bcbean.setFreight(balanceInfo.getFreightPrice());
                    PayTypeActivity.start11(activity, "goods_pre_sell_balance", bean.getOrderId(), GsonUtil.toJson(bcbean));
                }

            } else {
                ToastUtil.show(balanceInfo.getReason());
            }
        }
        if (action.equals("申请退款")) {
            applyRefund();
        }
        if (action.equals("查看物流")) {
            showLogistics();
        }
        if (action.equals("取消订单")) {
            new XPopup.Builder(activity).asConfirm("温馨提示", "确认要取消订单吗？", "取消", "确认", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    cancelOrder();
                }
            }, null, false, R.layout.unbind_popup).show();
        }
        if (action.equals("删除记录")) {
            new XPopup.Builder(activity).asConfirm("温馨提示", "确认要删除记录吗？", "取消", "确认", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    deleteOrder();
                }
            }, null, false, R.layout.unbind_popup).show();
        }
        if (action.equals("去晒图")) {
            BusinessUtils.fetchRelatedGoods(activity, orderDetail.getTradeNo(), loadingHelper);
        }

    }

    private void showLogistics() {
        if (orderDetail.getShipCount() > 1) {
            LogisticListActivity.launch(activity, orderId);
        } else {
            LogisticsActivity.start(activity, orderDetail.getShipChannel(), orderDetail.getShipSn(), orderDetail.getAddressResultVo().getPhone());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish cannot run after the page is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(EventMessageBean messageBean) {
        // Events 173 and 186 both close this page. Every other event code is ignored here.
        if (messageBean.getCode() == 173) {
            finish();
        } else if (messageBean.getCode() == 186) {
            finish();
        }
    }
}
