package com.cynevik.cell.business.order;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.base.WFWebActivity;
import com.cynevik.cell.business.address.AddressListActivity;
import com.cynevik.cell.business.mall.SellDetailActivity;
import com.cynevik.cell.business.order.logistics.LogisticsActivity;
import com.cynevik.cell.entity.AddressListBean;
import com.cynevik.cell.entity.OrderDetailResponseBean;
import com.cynevik.cell.entity.PayTypeRequireBean;
import com.cynevik.cell.entity.QIYuUserInfoBean;
import com.cynevik.cell.entity.RefundRequestBean;
import com.cynevik.cell.entity.SaveOrderDataBean;
import com.cynevik.cell.entity.UpdateAddressRequestBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.pay.PayTypeActivity;
import com.hjq.bar.TitleBar;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one order, loaded by the "orderId" extra. The bottom buttons are relabelled for each order
 * status, and a tap is dispatched by the label's text.
 */
public class OrderDetailActivity extends BaseActivity {
    private TitleBar titleBar;
    private ImageView productImage;
    private TextView titleView;
    private TextView subtitleView;
    private TextView priceView;
    private TextView orderInfoView;
    private TextView orderNumberHintView;
    private TextView orderNumberView;
    private TextView orderTimeHintView;
    private TextView orderTimeView;
    private TextView paymentMethodHintView;
    private TextView paymentMethodView;
    private TextView freightHintView;
    private TextView freightView;
    private TextView totalHintView;
    private TextView totalView;
    private TextView shippingInfoView;
    private TextView receiverHintView;
    private TextView receiverView;
    private TextView phoneHintView;
    private TextView phoneView;
    private TextView areaHintView;
    private TextView areaView;
    private TextView addressHintView;
    private TextView addressView;
    private TextView operate1View;
    private TextView operate2View;
    private TextView operate3View;
    private TextView hint1View;
    private TextView hint2View;
    private TextView editView;
    private ConstraintLayout goodsInfoLayout;
    private ConstraintLayout bottomLayout;
    private TextView logisticsHintView;
    private final int requestCodeAddress = 401;

    private String orderId;
    private OrderDetailResponseBean orderDetail;
    private String tradeNo;
    private AddressListBean addressBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    private void initView(){
        titleBar = (TitleBar)findViewById(R.id.titleBar);
        productImage = (ImageView)findViewById(R.id.iv);
        titleView = (TextView)findViewById(R.id.tvTitle);
        subtitleView = (TextView)findViewById(R.id.tvSubTitle);
        priceView = (TextView)findViewById(R.id.tvPrice);
        orderInfoView = (TextView)findViewById(R.id.tvOrderInfo);
        orderNumberHintView = (TextView)findViewById(R.id.tvOrderNumberHint);
        orderNumberView = (TextView)findViewById(R.id.tvOrderNumber);
        orderTimeHintView = (TextView)findViewById(R.id.tvOrderTimeHint);
        orderTimeView = (TextView)findViewById(R.id.tvOrderTime);
        paymentMethodHintView = (TextView)findViewById(R.id.tvPaymentMethodHint);
        paymentMethodView = (TextView)findViewById(R.id.tvPaymentMethod);
        freightHintView = (TextView)findViewById(R.id.tvFreightHint);
        freightView = (TextView)findViewById(R.id.tvFreight);
        totalHintView = (TextView)findViewById(R.id.tvTotalHint);
        totalView = (TextView)findViewById(R.id.tvTotal);
        shippingInfoView = (TextView)findViewById(R.id.tvShippingInfo);
        receiverHintView = (TextView)findViewById(R.id.tvReceiverHint);
        receiverView = (TextView)findViewById(R.id.tvReceiver);
        phoneHintView = (TextView)findViewById(R.id.tvPhoneHint);
        phoneView = (TextView)findViewById(R.id.tvPhone);
        areaHintView = (TextView)findViewById(R.id.tvAreaHint);
        areaView = (TextView)findViewById(R.id.tvArea);
        addressHintView = (TextView)findViewById(R.id.tvAddressHint);
        addressView = (TextView)findViewById(R.id.tvAddress);
        operate1View = (TextView)findViewById(R.id.tvOperate1);
        operate2View = (TextView)findViewById(R.id.tvOperate2);
        operate3View = (TextView)findViewById(R.id.tvOperate3);
        hint1View = (TextView)findViewById(R.id.tvHint1);
        hint2View = (TextView)findViewById(R.id.tvHint2);
        editView = (TextView)findViewById(R.id.tvEdit);
        goodsInfoLayout = (ConstraintLayout)findViewById(R.id.clGoodsInfo);
        bottomLayout = (ConstraintLayout)findViewById(R.id.clBottom);
        logisticsHintView = (TextView)findViewById(R.id.tvLogisticsHint);
    }

    private void initListener(){
        operate1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action is chosen by the button's current label, not by which button was
                // tapped. The three buttons share one dispatcher.
                String title = operate1View.getText().toString();
                handleBottomAction(title);
            }
        });

        operate2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = operate2View.getText().toString();
                handleBottomAction(title);
            }
        });

        operate3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = operate3View.getText().toString();
                handleBottomAction(title);
            }
        });

        orderNumberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardUtils.copy(activity, orderNumberView.getText().toString());
                ToastUtil.show(getString(R.string.order_number_has_been_copied));
            }
        });

        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressListActivity.startForResult(activity, "2", requestCodeAddress);
            }
        });

        goodsInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shop channel 2 opens a web page built from the exhibition and goods ids. Every
                // other channel opens the native goods detail.
                if (orderDetail.getShopChannel()==2){
                    WFWebActivity.start(activity, "exhId=" + orderDetail.getExhibitionId() + "&to=goodsEquip&id=" + orderDetail.getGoodsId());
                } else {
                    SellDetailActivity.start4(activity, orderDetail.getGoodsId());
                }
            }
        });

        logisticsHintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogisticListActivity.launch(activity, orderId);
            }
        });
    }

    private void updateAddress(){
        UpdateAddressRequestBean addressOrderDTO = new UpdateAddressRequestBean();
        addressOrderDTO.setOrderId(orderId);
        // The address id arrives as a string and is parsed to int. A non-numeric id throws before
        // any request is sent.
        addressOrderDTO.setAddressId(Integer.parseInt(addressBean.getId()));

        loadingHelper.updateAddress(addressOrderDTO, new BaseNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // The screen shows the new address only after the server accepts the change. On
                // failure the old address stays shown.
                receiverView.setText(addressBean.getName());
                phoneView.setText(addressBean.getPhone());
                // The area row is address name plus detail address, matching what loadOrderDetail
                // shows.
                String address = addressBean.getAddressName()+addressBean.getDetailAddress();
                areaView.setText(address);
                addressView.setText(addressBean.getDetailAddress());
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
     * Labels must match the strings set in loadOrderDetail exactly. A label with no match here
     * does nothing when tapped. Confirmation dialogs wrap the actions that change the order:
     * receipt, delete, refund and cancel.
     */
    private void handleBottomAction(String title) {
        if (title.equals("确认收货")) {
            new XPopup.Builder(activity).asConfirm("温馨提示", "是否确认收货？", "取消", "确认", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    confirmReceipt();
                }
            },null,false,R.layout.unbind_popup).show();
        }
        if (title.equals("删除订单")) {
            new XPopup.Builder(activity).asConfirm("温馨提示", "确认要删除订单吗？", "取消", "确认", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    deleteOrder();
                }
            },null,false,R.layout.unbind_popup).show();
        }
        if (title.equals("去付款")) {
            SaveOrderDataBean saveShopOrderData = new SaveOrderDataBean();
            saveShopOrderData.setOrderId(orderId);
            saveShopOrderData.setTradeNo(orderDetail.getTradeNo());
            saveShopOrderData.setOrderAmount(orderDetail.getOrderAmount());

            PayTypeRequireBean navigatorBean = new PayTypeRequireBean();
            navigatorBean.setPrice(saveShopOrderData.getOrderAmount());
            // The bean holds seconds and the pay screen takes milliseconds, so 900 s becomes
            // 900000 ms. onTick keeps the bean at the remaining time, so this passes what is left
            // rather than the original window.
            navigatorBean.setPaymentCountdownTImeL(orderDetail.getPaymentCountdownTImeL() * 1000L);
            BusinessUtils.savePaymentInfo("mall_detail", GsonUtil.toJson(saveShopOrderData));

            PayTypeActivity.start11(activity, "mall_detail", saveShopOrderData.getOrderId(), GsonUtil.toJson(navigatorBean));
        }
        if (title.equals("申请退款")) {
            new XPopup.Builder(activity).asConfirm("温馨提示", "是否确认退款？", "再想想", "确认", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    requestRefund();
                }
            },null,false,R.layout.unbind_popup).show();
        }
        if (title.equals("查看物流")) {
            openLogistics();
        }
        if (title.equals("取消订单")) {
            new XPopup.Builder(activity).asConfirm("温馨提示", "确认要取消订单吗？", "取消", "确认", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    cancelOrder();
                }
            },null,false,R.layout.unbind_popup).show();
        }
        if (title.equals("提醒发货")) {
            ToastUtil.show("已提醒发货");
        }
        if (title.equals("联系客服")) {
            toKefu();
        }
        if (title.equals("去晒图")) {
            BusinessUtils.fetchRelatedGoods(activity, orderDetail.getTradeNo(), loadingHelper);
        }
    }

    private void openLogistics() {
        // Several shipments open the shipment list. A single one opens tracking directly, which
        // needs the receiver's phone from the order address.
        if (orderDetail.getShipCount() > 1) {
            LogisticListActivity.launch(activity, orderId);
        } else {
            LogisticsActivity.start(activity, orderDetail.getShipChannel(), orderDetail.getShipSn(), orderDetail.getAddressResultVo().getPhone());
        }
    }

    @Override
    public void initData() {

        // Views must be found before listeners are attached to them.
        initView();
        initListener();

        // orderId must be read before the request, since it is the only request field.
        orderId = getString("orderId");
        loadOrderDetail();

    }
    public static void start(Activity activity, String orderId) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data is handled. A cancelled picker leaves the
        // order address unchanged.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            if (requestCode == requestCodeAddress) {
                // A null address, for example when the key is absent, skips the update.
                addressBean = (AddressListBean) data.getSerializableExtra("params_address_intent_key");
                if (addressBean != null){
                    updateAddress();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so onTick and onFinish do not run against a destroyed screen.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void loadOrderDetail(){
        // Reloads happen after a refund, a cancel or a confirmed receipt. Stopping the old timer
        // first keeps two countdowns from writing to hint2View at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("orderId",orderId);

        loadingHelper.getOrderDetail(requestBody,new BaseNetCallBack<OrderDetailResponseBean>() {
            @Override
            public void onSuccess(OrderDetailResponseBean data) {
                orderDetail = data;
                tradeNo = data.getTradeNo();

                // Payment rows are hidden when the platform is blank. Values other than the two
                // known platforms keep the rows visible but leave the previous text.
                if (StringUtils.isTrimmedEmpty(data.getPayPlatform())){
                    paymentMethodHintView.setVisibility(View.GONE);
                    paymentMethodView.setVisibility(View.GONE);
                } else {
                    paymentMethodHintView.setVisibility(View.VISIBLE);
                    paymentMethodView.setVisibility(View.VISIBLE);
                    if (data.getPayPlatform().equals("WXPAY_APP")){
                        paymentMethodView.setText("微信");
                    } else  if (data.getPayPlatform().equals("ALIPAY_APP")){
                        paymentMethodView.setText("支付宝");
                    }
                }

                ImageLoader.loadUrlPlain(BusinessUtils.firstImageUrl(data.getHeadImg()),productImage);
                titleView.setText(data.getSubtitle());
                subtitleView.setText(data.getTitle());
                priceView.setText(data.getGoodsPrice()+"");
                orderNumberView.setText(data.getTradeNo());

                String createAt =data.getCreateTime();
                // createTime is a string of epoch milliseconds. A non-numeric value throws
                // NumberFormatException from Long.parseLong.
                String date = DateUtils2.formatDate(Long.parseLong(createAt), "yyyy/MM/dd HH:mm:ss");
                orderTimeView.setText(date);


                freightView.setText("￥"+data.getFreightPrice());
                // The total is goods price plus freight, printed through double's string form, so
                // 99 + 10 shows as "109.0".
                double totalGoodsPrice = (double) ((data.getGoodsPrice()+data.getFreightPrice()));
                totalView.setText(totalGoodsPrice+"");

                OrderDetailResponseBean.AddressResultVoBean address = data.getAddressResultVo();
                receiverView.setText(address.getName());
                phoneView.setText(address.getPhone());
                String province = address.getProvince()+" "+ address.getCity()+" "+address.getRegion();
                areaView.setText( address.getAddressName()+address.getDetailAddress());
                addressView.setText(address.getDetailAddress());

                // Each branch only sets what it changes. A view set to GONE by an earlier load is
                // not made VISIBLE again here, so operate3View stays hidden after a reload that
                // lands in status 2. Statuses not listed (10, or anything above 11) leave the
                // previous labels and hints in place.
                if (data.getOrderStatus()==0){
                    hint1View.setText("待付款");

                    // The server gives seconds and CountDownTimer needs milliseconds.
                    startCountdown(data.getPaymentCountdownTImeL()*1000L);
                    operate1View.setText("取消订单");
                    operate2View.setText("去付款");

                    operate3View.setVisibility(View.GONE);

                    operate2View.setBackgroundResource(R.drawable.shape20dp2222);
                    operate2View.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    editView.setVisibility(View.VISIBLE);
                } else if (data.getOrderStatus()==1){
                    hint1View.setText("待发货");
                    hint2View.setText(data.getTextTip());

                    operate1View.setText("提醒发货");
                    operate2View.setText("申请退款");

                    operate3View.setVisibility(View.GONE);
                    editView.setVisibility(View.VISIBLE);
                } else if (data.getOrderStatus()==2){
                    hint1View.setText("待收货");
                    hint2View.setText(data.getTextTip());

                    operate1View.setText("联系客服");
                    operate2View.setText("查看物流");
                    // Only statuses 2 and 9 use all three bottom buttons.
                    operate3View.setText("确认收货");

                    logisticsHintView.setVisibility(View.VISIBLE);
                }
                else if (data.getOrderStatus()==3 || data.getOrderStatus()==5) {
                    hint1View.setText(R.string.cancelled);
                    hint2View.setText(data.getTextTip());

                    operate1View.setText("删除订单");

                    operate2View.setVisibility(View.GONE);
                    operate3View.setVisibility(View.GONE);


                } else if (data.getOrderStatus()==4) {
                    hint1View.setText(R.string.completed);
                    hint2View.setText(data.getTextTip());

                    operate1View.setText("查看物流");
                    operate2View.setText("删除订单");

                    operate3View.setVisibility(View.GONE);

                    logisticsHintView.setVisibility(View.VISIBLE);
                }
                else if (data.getOrderStatus()==6||data.getOrderStatus()==7) {
                    hint1View.setText(R.string.refunding);
                    hint2View.setText(data.getTextTip());

                    operate1View.setText("联系客服");

                    operate2View.setVisibility(View.GONE);
                    operate3View.setVisibility(View.GONE);

                }
                else if (data.getOrderStatus()==8) {
                    hint1View.setText("退款成功");
                    hint2View.setText(data.getTextTip());

                    operate1View.setText("删除订单");

                    operate2View.setVisibility(View.GONE);
                    operate3View.setVisibility(View.GONE);

                }
                else if (data.getOrderStatus()==9) {
                    hint1View.setText(R.string.refund_failed);
                    hint2View.setText(data.getTextTip());

                    operate1View.setText("联系客服");
                    operate2View.setText("查看物流");
                    operate3View.setText("删除订单");

                    logisticsHintView.setVisibility(View.VISIBLE);
                }
                else if (data.getOrderStatus()==11) {

                    hint1View.setText("退款关闭");
                    hint2View.setText(data.getTextTip());

                    // Status 11 hides the whole button bar, so no action is reachable.
                    bottomLayout.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(HttpError httpError) {
                ToastUtil.show(httpError.description);

                // Only business code "-1" closes the screen. Other failures just show the message.
                if (httpError.businessCode.equals("-1")) {
                    finish();
                }
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    private void toKefu() {
        BusinessUtils.setupImCustomization();
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = BusinessUtils.getUserInfo().getIcellId();

        List<QIYuUserInfoBean> qiyuData = new ArrayList<>();
        QIYuUserInfoBean qiYuUserInfoBean1 = new QIYuUserInfoBean();
        qiYuUserInfoBean1.setKey("real_name");
        qiYuUserInfoBean1.setValue(BusinessUtils.getUserInfo().getNickname());

        QIYuUserInfoBean qiYuUserInfoBean2 = new QIYuUserInfoBean();
        qiYuUserInfoBean2.setKey("mobile_phone");
        qiYuUserInfoBean2.setValue(BusinessUtils.getUserInfo().getPhone());

        QIYuUserInfoBean qiYuUserInfoBean3 = new QIYuUserInfoBean();
        qiYuUserInfoBean3.setKey("avatar");
        qiYuUserInfoBean3.setValue(BusinessUtils.toImageUrl(BusinessUtils.getUserInfo().getHeadPortrait()));

        qiyuData.add(qiYuUserInfoBean1);
        qiyuData.add(qiYuUserInfoBean2);
        qiyuData.add(qiYuUserInfoBean3);
        userInfo.data = GsonUtil.toJson(qiyuData);
        // The service window opens only after the user info is accepted. On failure or exception
        // nothing opens and the user sees no message.
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                ConsultSource source = new ConsultSource(null,
                        "商品详情", null);
                // The product card built from the order is sent along with the first message.
                source.isSendProductonRobot = true;
                source.productDetail = buildProductDetail();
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
     * 构建商品详情
     */
    private ProductDetail buildProductDetail() {
        // Card text is the item count and order amount. It needs orderDetail, so this only works
        // after a successful load.
        String desc = "共计"+orderDetail.getItemAmount()+"体  合计 ￥"+orderDetail.getOrderAmount();
        String note = "订单编号："+orderDetail.getTradeNo();
        String pictureUrl = "https://shop.example/admin/#/bulk?fromchannel=kefu&id="+orderDetail.getOrderId()+"&orderType="+orderDetail.getOrderType()+"&orderStatus="+orderDetail.getOrderStatus();
        ProductDetail detail = new ProductDetail.Builder()
                .setTitle(orderDetail.getTitle())
                .setDesc(desc)
                .setPicture(BusinessUtils.firstImageUrl(orderDetail.getHeadImg()))
                .setUrl(pictureUrl)
                .setNote(note)
                .setShow(1)
                .setAlwaysSend(true)
                .build();
        return detail;
    }

    private CountDownTimer countDownTimer;

    private void startCountdown(long durationMillis) {
        // Ticks once per second. The first tick fires right away, so the hint is filled
        // immediately.
        countDownTimer = new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // the order bean keeps the remaining time in seconds
                orderDetail.setPaymentCountdownTImeL(millisUntilFinished / 1000);

                String duration = TimeUtils.formatCountdown(millisUntilFinished);
                List<String> durationList = DurationUtils.splitParts(duration);
                // Pads the minute to two digits, so "0" becomes "00" and "5" becomes "05". This
                // relies on splitParts returning at least four parts, with minutes at index 2 and
                // seconds at index 3.
                String minute = durationList.get(2).equals("0") ? "00":Integer.parseInt(durationList.get(2))<10 ? "0"+durationList.get(2):durationList.get(2);
                // Same padding for seconds: "7" becomes "07" and "42" stays as it is.
                String second = Integer.parseInt(durationList.get(3))<10? "0"+durationList.get(3):durationList.get(3);
                hint2View.setText("若您在"+minute+"分"+second+"秒内尚未支付，订单将被取消");
            }

            @Override
            public void onFinish() {
                // 倒计时结束后执行finish()方法
                EventBusUtil.post(new EventMessageBean(157,""));
                finish();
            }
        }.start();
    }

    // 请求退款
    private void requestRefund(){
        RefundRequestBean requestBody = new RefundRequestBean();
        requestBody.setOrderType("3");
        requestBody.setReasonCode("0");
        requestBody.setTradeNo(tradeNo);

        loadingHelper.submitRefund(requestBody, new BaseNetCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                ToastUtil.show("退款申请已提交，等待受理");
                EventBusUtil.post(new EventMessageBean(173,""));

                // Reloading refreshes the status and buttons to match the refund request.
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


    private void cancelOrder(){
        Map<String, String> itemMap = new HashMap<>();
        itemMap.put("orderId", orderId);

        loadingHelper.getVerifyCode(itemMap,new BaseNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // The order lists are notified, then this screen reloads to show the cancelled
                // state.
                EventBusUtil.post(new EventMessageBean(157,""));
                loadOrderDetail();
            }

            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    private void confirmReceipt(){
        Map<String, Object> map = new HashMap<>();
        map.put("tradeNo", tradeNo);

        loadingHelper.getShareLink(map,new BaseNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {

                EventBusUtil.post(new EventMessageBean(157,""));

                loadOrderDetail();
            }

            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    private void deleteOrder(){
        Map map = new HashMap<>();
        map.put("orderId", orderId+"");

        loadingHelper.updateProfile(map, new BaseNetCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                ToastUtil.show("删除成功");
                // finish() does not stop this method, so the event below is still posted.
                finish();
                EventBusUtil.post(new EventMessageBean(157,""));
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
