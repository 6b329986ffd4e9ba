package com.cynevik.cell.business.exhibitor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.address.AddressListActivity;
import com.cynevik.cell.business.mall.cell.SelectAddressCell;
import com.cynevik.cell.business.order.MyOrderActivity;
import com.cynevik.cell.entity.AddressListBean;
import com.cynevik.cell.entity.CalculatePriceRequestBean;
import com.cynevik.cell.entity.CalculatePriceResponseBean;
import com.cynevik.cell.entity.CreateOrderResponseBean;
import com.cynevik.cell.entity.CreateOrderV2RequestBean;
import com.cynevik.cell.entity.MallDetailBean;
import com.cynevik.cell.entity.PayTypeRequireBean;
import com.cynevik.cell.entity.SaveOrderDataBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.pay.PayTypeActivity;
import com.hjq.bar.TitleBar;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import app.annotation.PageTrack;
import app.business.BusinessUtils;
import app.network.api.ApiClient;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;
import app.image.ImageLoader;
import com.hjq.bar.OnTitleBarListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Confirm-order screen for one exhibitor goods item; it prices a quantity of 1 and submits with
 * order type 3.
 */
@PageTrack
public class ExhibitorConfirmOrderActivity extends BaseActivity {

    private TitleBar titleBar5;
    private LinearLayout addressYesLayout;
    private TextView nameText;
    private TextView phoneText;
    private TextView addressDetailsText;
    private TextView addressNoText;
    private ImageView arrowRightIcon;
    private ImageView bottomLineIcon;
    private ImageView productImage;
    private TextView titleText;
    private TextView subtitleText;
    private TextView totalAmountText;
    private TextView reduceText;
    private TextView inputText;
    private TextView plusText;
    private TextView priceHintText;
    private TextView priceText;
    private TextView freightHintText;
    private TextView freightText;
    private TextView totalHintText;
    private TextView totalText;
    private TextView submitButton;
    private String jsonString;
    private MallDetailBean mallDetail;
    private ApiClient orderApi = new ApiClient();
    private AddressListBean address;
    //选择地址的请求码
    private final int REQUEST_ADDRESS = 401;
    private final int REQUEST_ADDRESS_REFRESH = 402;
    private SelectAddressCell addressCell;
    private int selectedIndex;

    private CalculatePriceResponseBean priceResponse;

    /**
     * The json extra must deserialize to a MallDetailBean; initData dereferences it with no null
     * check.
     */
    public static void startActivity(Activity activity, String json) {
        Intent i = new Intent(activity, ExhibitorConfirmOrderActivity.class);
        i.putExtra("json", json);
        activity.startActivity(i);
    }

    /**
     * When show is false, bean is not read, so null is allowed; the arrow stays visible in both
     * states so the cell still opens the address list.
     */
    private void updateAddressView(boolean show, AddressListBean bean){
        if (show) {
            addressCell.setTvAddressNoVisible(false);
            addressCell.setLlAddressYesVisible(true);
            addressCell.setTvName(bean.getName());
            addressCell.setTvPhone(bean.getPhone());
            addressCell.setIvBottomLineVisible(true);
            addressCell.setTvAddressDetails(bean.getAddressName() + bean.getDetailAddress());
            addressCell.setIvArrowRightVisible(true);
            addressCell.setTvDefaultVisible(bean.getReceiveStatus());
        } else {
            addressCell.setTvAddressNoVisible(true);
            addressCell.setLlAddressYesVisible(false);
            addressCell.setIvArrowRightVisible(true);
        }
    }

    @Override
    public void initData() {
        // A missing or unparsable extra leaves mallDetail null, and the image and title lines
        // below then fail.
        jsonString = getIntent().getStringExtra("json");
        mallDetail = GsonUtil.fromJson(jsonString, MallDetailBean.class);

        initView();
        // The address request is asynchronous, so prices appear only after it returns and
        // calculatePrice runs.
        loadDefaultAddress();
        ImageLoader.loadUrlPlain(BusinessUtils.firstImageUrl(mallDetail.getIntroduceBean().getImages()), productImage);



        // The subtitle goes into titleText and the title into subtitleText, in that crossed order.
        titleText.setText(mallDetail.getSubtitle());
        subtitleText.setText(mallDetail.getTitle());


        // This replaces the back handler set in initView, so back asks for confirmation instead of
        // closing at once; both run on the same bar, so the later call is the one kept.
        titleBar5.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(activity);
                builder.asConfirm("温馨提示",
                        "确认要放弃购买吗？",
                        "再看看", "确认离开",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        }, null, false, R.layout.unbind_popup)
                        .show();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    /**
     * Loads the default address, then always recalculates the price, since freight may depend on
     * it. Empty data and failure do neither, so the price stays blank.
     */
    private void loadDefaultAddress() {
        orderApi.getAddressBook(new BaseNetCallBack<AddressListBean>() {
            @Override
            public void onEmptyData() {

            }

            @Override
            public void onSuccess(AddressListBean data) {
                if (data == null) {
                    updateAddressView(false, null);
                } else {
                    address = data;

                    updateAddressView(true, address);
                }
                // Runs after address is set, so the request carries the new address id.
                calculatePrice();
            }

            @Override
            public void onFailure(HttpError error) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_ADDRESS_REFRESH:
                    String dff = data.getStringExtra("addressStr");
                    // A missing addressStr extra gives null here and the equals call throws.
                    if (dff.equals("flag")){
                        loadDefaultAddress();
                    }
                    break;
                // A returned address is shown but the price is not recalculated; only the null
                // case reloads the default and reprices.
                case REQUEST_ADDRESS:
                    AddressListBean lead = (AddressListBean) data.getSerializableExtra("params_address_intent_key");
                    address = lead;
                    if (address != null) {
                        updateAddressView(true, lead);
                    } else {
                        loadDefaultAddress();
                    }
                    break;
            }
        }
    }

    /**
     * Event code 158 closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(EventMessageBean event) {
        //接受eventBus传过来的数据做相应的操作
        switch (event.getCode()){
            case 158:
                finish();
                break;
        }
    }

    private void initView() {
        titleBar5 = (TitleBar) findViewById(R.id.titleBar);
        addressYesLayout = (LinearLayout) findViewById(R.id.llAddressYes);
        nameText = (TextView) findViewById(R.id.tvName);
        phoneText = (TextView) findViewById(R.id.tvPhone);
        addressDetailsText = (TextView) findViewById(R.id.tvAddressDetails);
        addressNoText = (TextView) findViewById(R.id.tvAddressNo);
        arrowRightIcon = (ImageView) findViewById(R.id.ivArrowRight);
        bottomLineIcon = (ImageView) findViewById(R.id.ivBottomLine);
        productImage = (ImageView) findViewById(R.id.iv);
        titleText = (TextView) findViewById(R.id.tvTitle);
        subtitleText = (TextView) findViewById(R.id.tvSubTitle);
        totalAmountText = (TextView) findViewById(R.id.tvTotalAmount);
        reduceText = (TextView) findViewById(R.id.tvReduce);
        inputText = (TextView) findViewById(R.id.tvInput);
        plusText = (TextView) findViewById(R.id.tvPlus);
        priceHintText = (TextView) findViewById(R.id.tvPriceHint);
        priceText = (TextView) findViewById(R.id.tvPrice);
        freightHintText = (TextView) findViewById(R.id.tvFreightHint);
        freightText = (TextView) findViewById(R.id.tvFreight);
        totalHintText = (TextView) findViewById(R.id.tvTotalHint);
        totalText = (TextView) findViewById(R.id.tvTotal);
        submitButton = (TextView) findViewById(R.id.tvSubmitOrder);
        addressCell = findViewById(R.id.cellSelectAddress);

        addressCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "2" argument is passed as-is; the result arrives in onActivityResult under
                // REQUEST_ADDRESS.
                AddressListActivity.startForResult(activity, "2", REQUEST_ADDRESS);
            }
        });

        titleBar5.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a null address and an empty id block submission, since the order request
                // needs an address id.
                if (address == null) {
                    ToastUtil.show(getString(R.string.please_add_shipping_address));
                    return;
                }
                if (StringUtils.isEmpty(address.getId())){
                    ToastUtil.show(getString(R.string.please_add_shipping_address));
                    return;
                }

                submitOrder();
            }
        });
    }

    /***
     * 展示支付页面
     * @param data
     */
    private void payForOrder(CreateOrderResponseBean data) {
        SaveOrderDataBean saveOrderDataBean = new SaveOrderDataBean();
        saveOrderDataBean.setOrderId(data.getOrderId());
        saveOrderDataBean.setTradeNo(data.getTradeNo());
        saveOrderDataBean.setOrderAmount(data.getOrderAmount());
        // Payment info is saved under the same "mall_detail" key passed to the pay screen, so the
        // two must stay equal.
        BusinessUtils.savePaymentInfo("mall_detail", GsonUtil.toJson(saveOrderDataBean));

        PayTypeRequireBean payTypeRequireBean = new PayTypeRequireBean();
        payTypeRequireBean.setPrice(data.getOrderAmount());
        // The countdown is multiplied by 1000, treating the server value as seconds; for example,
        // 900 becomes 900000 ms.
        payTypeRequireBean.setPaymentCountdownTImeL(data.getPaymentCountdownTImeL()*1000L);

        String payData = GsonUtil.toJson(payTypeRequireBean);
        PayTypeActivity.start11(activity, "mall_detail", data.getOrderId(), payData);
    }

    private void submitOrder() {
        CreateOrderV2RequestBean bean = new CreateOrderV2RequestBean();
        List<CreateOrderV2RequestBean.ShopCartItemDtoListBean> goodsSkuAmounts = new ArrayList<>();

        // priceResponse is null until calculatePrice succeeds; a tap before that, or after a
        // failed price call, throws here.
        List<CalculatePriceResponseBean.ShopCartOrdersBean> orders = priceResponse.getShopCartOrders();
        for (CalculatePriceResponseBean.ShopCartOrdersBean order : orders) {
            List<CalculatePriceResponseBean.ShopCartOrdersBean.ShopCartItemDtoBean> items = order.getShopCartItemDto();

            for (CalculatePriceResponseBean.ShopCartOrdersBean.ShopCartItemDtoBean item : items) {
                CreateOrderV2RequestBean.ShopCartItemDtoListBean shopCartItemDtoListBean = new CreateOrderV2RequestBean.ShopCartItemDtoListBean();
                shopCartItemDtoListBean.setGoodsId(item.getGoodsId());
                shopCartItemDtoListBean.setItemAmount(item.getItemAmount()+"");
                // Order type 3 matches the "3" sent in calculatePrice.
                shopCartItemDtoListBean.setOrderType(3);
                shopCartItemDtoListBean.setShopId(item.getShopId());
                shopCartItemDtoListBean.setSkuId(item.getSkuId()+"");

                goodsSkuAmounts.add(shopCartItemDtoListBean);
            }
        }

        bean.setAddressId(address.getId());
        bean.setShopCartItemDtoList(goodsSkuAmounts);

        orderApi.createOrderV2(bean, new BaseNetCallBack<CreateOrderResponseBean>() {
            @Override
            public void onEmptyData() {

            }

            @Override
            public void onSuccess(CreateOrderResponseBean data) {
                // An existing unpaid order leads to the order list instead of a new payment.
                if (data.isOlderOrder()) {
                    showUnpaidOrderDialog(data);
                } else {
                    payForOrder(data);
                }
            }

            @Override
            public void onFailure(HttpError error) {
                ToastUtil.show(error.description);
            }
        });
    }

    private void calculatePrice() {
        CalculatePriceRequestBean request = new CalculatePriceRequestBean();
        if (address == null) {
            // With no address, an empty id is still sent so a price can be shown.
            request.setAddressId("");
        } else {
            request.setAddressId(address.getId());
        }
        request.setGoodsId(mallDetail.getGoodsId());
        // The quantity is fixed at 1; the reduce and plus views are not wired up.
        request.setItemAmount("1");
        request.setOrderType("3");

        orderApi.calculatePrice(request, new BaseNetCallBack<CalculatePriceResponseBean>() {
            @Override
            public void onEmptyData() {

            }

            @Override
            public void onSuccess(CalculatePriceResponseBean data) {
                priceResponse = data;

                // Shows the original amount as both price and total amount; the payable total
                // includes freight.
                priceText.setText(data.getOriginAmount());
                totalAmountText.setText(data.getOriginAmount());
                freightText.setText(data.getTransFee()+"");
                totalText.setText(data.getOrderAmount()+"");
            }

            @Override
            public void onFailure(HttpError error) {
                ToastUtil.show(error.description);
            }
        });
    }

    /**
     * Confirming opens the order list; cancel only closes the dialog.
     */
    private void showUnpaidOrderDialog(CreateOrderResponseBean data) {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(activity);
        builder.asConfirm("温馨提示",
                "您有未支付的订单，是否查看？",
                "取消", "查看",
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        MyOrderActivity.start(activity, "from_draw_confirm_order");
                    }
                }, null, false, R.layout.unbind_popup)
                .show();
    }
}
