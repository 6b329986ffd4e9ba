/*
 * Shows a checkout screen for one mall item passed in as JSON, lets the user pick a shipping
 * address, shows the server-computed price and creates an order that then hands off to the payment
 * screen. launch puts the item JSON in the intent. initData parses it into mallDetail, binds the
 * views and starts loadAddress, whose success callback stores selectedAddress and then calls
 * loadRealPrice. The submit button needs a selectedAddress with a non-empty id before
 * requestCreateOrder runs. Its response either opens a dialog pointing to the order list or saves
 * the order details and opens the pay screen. Quantity is fixed at one in both the price and order
 * requests.
 */
package com.cynevik.cell.business.mall.order;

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
import com.cynevik.cell.entity.CreateOrderRequestBean;
import com.cynevik.cell.entity.CreateOrderResponseBean;
import com.cynevik.cell.entity.MallDetailBean;
import com.cynevik.cell.entity.PayTypeRequireBean;
import com.cynevik.cell.entity.RealPriceRequestBean;
import com.cynevik.cell.entity.RealPriceResponseBean;
import com.cynevik.cell.entity.SaveOrderDataBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.pay.PayTypeActivity;
import com.hjq.bar.TitleBar;

import app.annotation.PageTrack;
import app.business.BusinessUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;
import app.image.ImageLoader;
import app.network.api.ApiClient;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PageTrack
public class ConfirmOrderActivity extends BaseActivity {

    private LinearLayout addressYesLayout;
    private TextView nameView;
    private TextView phoneView;
    private TextView addressDetailsView;
    private ImageView arrowRightView;
    private ImageView bottomLineView;

    private TitleBar titleBar9;
    /**
     * Address sent with the order. It is set from the address-book response or from the picker
     * result and may be null, in which case submit is refused with a toast.
     */
    private AddressListBean selectedAddress;
    private ApiClient orderApi = new ApiClient();

    /**
     * Request code for the address picker opened from the address cell; its result carries the
     * chosen AddressListBean.
     */
    private final int addressRequestCode = 401;
    /**
     * Request code whose result only reloads the address when its addressStr extra equals "flag".
     */
    private final int addressRefreshRequestCode = 402;
    private SelectAddressCell addressCell;
    private int counter = 0;
    private TextView totalAmountView;
    private TextView priceView;
    private TextView totalView;
    private TextView freightView;
    private TextView totalHintView, submitButton;
    private TextView titleView, subTitleView;
    private ImageView goodsImageView;
    private TextView reduceView, inputView, plusView;
    private TextView priceHintView;
    private TextView freightHintView;
    private TextView addressNoView;
    /**
     * Item being bought, parsed once in initData from json; its goodsId is sent in both the price
     * request and the order request.
     */
    private MallDetailBean mallDetail;
    private String json;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    /**
     * Starts this screen with the item's MallDetailBean serialized as JSON under the "json" extra,
     * which initData reads back and uses right away to fill the header.
     */
    public static void launch(Activity context, String json) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        json = getIntent().getStringExtra("json");
        // The item must be parsed before loadAddress starts, because loadRealPrice later reads
        // mallDetail.getGoodsId().
        mallDetail = GsonUtil.fromJson(json, MallDetailBean.class);
        // initView must run before loadAddress and before the setText calls below, since both use
        // the view fields it assigns.
        initView();
        loadAddress();
        // Loads the first of the item's introduction images into the goods image view.
        ImageLoader.loadUrlPlain(BusinessUtils.firstImageUrl(mallDetail.getIntroduceBean().getImages()), goodsImageView);
        // The item's subtitle goes into titleView and its title into subTitleView.
        titleView.setText(mallDetail.getSubtitle());
        subTitleView.setText(mallDetail.getTitle());
        // Set after initView has registered its own listener on the same bar, so this one is
        // registered last. Back opens a confirm dialog asking whether to give up the purchase, and
        // only its confirm button finishes the activity; the other button leaves the screen open.
        titleBar9.setOnTitleBarListener(new com.hjq.bar.OnTitleBarListener() {
            public void onLeftClick(View v) {
                new com.lxj.xpopup.XPopup.Builder(activity)
                    .asConfirm("温馨提示", "确认要放弃购买吗？",
                        "再看看", "确认离开", new OnConfirmListener() {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == addressRequestCode) {
            // The picker returns the chosen address under "params_address_intent_key". If it is
            // absent, selectedAddress becomes null and the address is fetched again from the
            // server.
            AddressListBean addressListBean = (AddressListBean) data.getSerializableExtra("params_address_intent_key");
            selectedAddress = addressListBean;
            if (addressListBean != null) {
                updateAddressView(true, addressListBean);
            } else {
                loadAddress();
            }

        } else if (requestCode == addressRefreshRequestCode) {
            //刷新地址页面
            String addressStr = data.getStringExtra("addressStr");
            // Only the literal "flag" triggers a reload; any other value leaves the address and
            // price unchanged.
            if (addressStr.equals("flag")) {
                loadAddress();
            }
        }
    }

    /**
     * Switches the address cell between its filled and empty states. addressListBean is read only
     * when isHasAddress is true, so null is passed in the false case. The detail line is
     * getAddressName() joined directly to getDetailAddress() with no separator, and the default
     * tag follows getReceiveStatus().
     */
    private void updateAddressView(boolean isHasAddress, AddressListBean addressListBean) {
        if (isHasAddress) {//地址被选中
            addressCell.setTvAddressNoVisible(false);
            addressCell.setLlAddressYesVisible(true);
            addressCell.setTvName(addressListBean.getName());
            addressCell.setTvPhone(addressListBean.getPhone());
            addressCell.setIvBottomLineVisible(true);
            addressCell.setTvAddressDetails(addressListBean.getAddressName() + addressListBean.getDetailAddress());
            addressCell.setIvArrowRightVisible(true);
            addressCell.setTvDefaultVisible(addressListBean.getReceiveStatus());
        } else {
            addressCell.setTvAddressNoVisible(true);
            addressCell.setLlAddressYesVisible(false);
            addressCell.setIvArrowRightVisible(true);
        }
    }

    /**
     * Fetches one address from the address book. A null response shows the empty state but does
     * not clear selectedAddress. Price loading is chained here, so it runs after every successful
     * response, the null one included, and does not run on failure or empty data.
     */
    private void loadAddress() {
        orderApi.getAddressBook(new BaseNetCallBack<AddressListBean>() {
            @Override
            public void onSuccess(AddressListBean response) {
                if (response == null) {
                    updateAddressView(false, null);
                } else {
                    selectedAddress = response;
                    updateAddressView(true, selectedAddress);
                }
                loadRealPrice();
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
     * Asks the server for the price of one unit for the logged-in member, with inventory checking
     * on and a fixed order type. The selected address is not part of this request.
     */
    private void loadRealPrice() {
        RealPriceRequestBean requestBean = new RealPriceRequestBean();
        requestBean.setCheckInventory(true);
        requestBean.setItemAmount(1);
        requestBean.setMemberId(BusinessUtils.getUserInfo().getId());
        requestBean.setGoodsId(mallDetail.getGoodsId());
        requestBean.setOrderType(3);
        orderApi.getRealPrice(requestBean, new BaseNetCallBack<RealPriceResponseBean>() {
            @Override
            public void onSuccess(RealPriceResponseBean response) {
                // Amounts are shown by plain string concatenation of the returned values, so no
                // rounding or currency formatting is applied.
                priceView.setText("" + response.getOrderAmount());
                totalAmountView.setText("" + response.getOrderAmount());
                freightView.setText("" + response.getFreight());
                //总价 = 订单 价格 + 运费
                double totalPrice = response.getOrderAmount() + response.getFreight();
                totalView.setText("" + totalPrice);
            }

            @Override
            public void onFailure(HttpError httpError) {
                // On failure the server's description is shown as a toast and the price views are
                // not updated.
                ToastUtil.show(httpError.description);
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    /**
     * Binds the views by id and wires the address cell, title bar and submit button. Every method
     * that writes to these fields depends on this running first.
     */
    private void initView() {
        titleBar9 = findViewById(R.id.titleBar);
        addressYesLayout = findViewById(R.id.llAddressYes);
        nameView = findViewById(R.id.tvName);
        phoneView = findViewById(R.id.tvPhone);
        addressDetailsView = findViewById(R.id.tvAddressDetails);
        addressNoView = findViewById(R.id.tvAddressNo);
        arrowRightView = findViewById(R.id.ivArrowRight);
        bottomLineView = findViewById(R.id.ivBottomLine);
        goodsImageView = findViewById(R.id.iv);
        titleView = findViewById(R.id.tvTitle);
        subTitleView = findViewById(R.id.tvSubTitle);
        totalAmountView = findViewById(R.id.tvTotalAmount);
        reduceView = findViewById(R.id.tvReduce);
        inputView = findViewById(R.id.tvInput);
        plusView = findViewById(R.id.tvPlus);
        priceHintView = findViewById(R.id.tvPriceHint);
        priceView = findViewById(R.id.tvPrice);
        freightHintView = findViewById(R.id.tvFreightHint);
        freightView = findViewById(R.id.tvFreight);
        totalHintView = findViewById(R.id.tvTotalHint);
        totalView = findViewById(R.id.tvTotal);
        submitButton = findViewById(R.id.tvSubmitOrder);

        addressCell = findViewById(R.id.cellSelectAddress);
        addressCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择地址
                AddressListActivity.startForResult(activity, "2", addressRequestCode);
            }
        });

        // Back simply finishes here; initData later sets another listener on the same bar.
        titleBar9.setOnTitleBarListener(new com.hjq.bar.OnTitleBarListener() {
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
            public void onClick(View view) {
                // A missing address and an address without an id, such as an empty-state bean,
                // both block submission with the same toast.
                if (selectedAddress == null) {
                    ToastUtil.show(getString(R.string.please_add_shipping_address));
                    return;
                }
                if (StringUtils.isEmpty(selectedAddress.getId())) {
                    ToastUtil.show(getString(R.string.please_add_shipping_address));
                    return;
                } else {
                    //下单并支付

                    requestCreateOrder();
                }
            }
        });
    }

    /**
     * Creates an order for one unit of the item, delivered to selectedAddress; the goods id is
     * sent as a string. Precondition: selectedAddress is non-null and has an id, as the submit
     * handler checks.
     */
    private void requestCreateOrder() {
        CreateOrderRequestBean requestBean = new CreateOrderRequestBean();
        requestBean.setGoodsId(mallDetail.getGoodsId() + "");
        requestBean.setAddressId(selectedAddress.getId());
        requestBean.setItemAmount(1);
        orderApi.createOrder(requestBean, new BaseNetCallBack<CreateOrderResponseBean>() {
            @Override
            public void onSuccess(CreateOrderResponseBean response) {
                // When isOlderOrder() is true the user is offered the order list and no payment
                // starts; otherwise the returned order is saved and paid.
                if (response.isOlderOrder()) {
                    showOlderOrderDialog(response);
                } else {
                    savePendingOrderAndPay(response);
                }
            }

            @Override
            public void onFailure(HttpError httpError) {
                // Business code "-2" gets a dialog with one "understood" button showing the
                // server's message; every other failure is shown as a toast.
                if (httpError.businessCode.equals("-2")) {
                    new com.lxj.xpopup.XPopup.Builder(activity)
                        .asConfirm("", httpError.description, null, getString(R.string.understood), null,
                            null, true, R.layout.unbind_popup)
                        .show();
                } else {
                    ToastUtil.show(httpError.description);
                }
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    /**
     * Asks whether to view unpaid orders. Confirming opens MyOrderActivity with the source tag
     * "from_draw_confirm_order" and leaves this screen open underneath.
     */
    private void showOlderOrderDialog(CreateOrderResponseBean response) {
        new com.lxj.xpopup.XPopup.Builder(activity)
            .asConfirm("温馨提示",
                "您有未支付的订单，是否查看？", "取消",
                "查看", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //去查看订单列表
                        MyOrderActivity.start(activity, "from_draw_confirm_order");
                    }
                }, null, false, R.layout.unbind_popup)
            .show();
    }


    /**
     * Stores the order id, trade number and amount as JSON under the "mall_detail" key, then opens
     * the pay screen. The pay screen receives the same key, the order id and a JSON
     * PayTypeRequireBean.
     */
    private void savePendingOrderAndPay(CreateOrderResponseBean response) {
        SaveOrderDataBean saveOrderDataBean = new SaveOrderDataBean();
        saveOrderDataBean.setOrderId(response.getOrderId());
        saveOrderDataBean.setTradeNo(response.getTradeNo());
        saveOrderDataBean.setOrderAmount(response.getOrderAmount());
        BusinessUtils.savePaymentInfo("mall_detail",
            GsonUtil.toJson(saveOrderDataBean));

        PayTypeRequireBean require = new PayTypeRequireBean();
        //设置支付金额
        require.setPrice(response.getOrderAmount());
        // The countdown from the response is multiplied by 1000L, so 900 becomes 900000; the long
        // literal keeps the product in long arithmetic.
        require.setPaymentCountdownTImeL(response.getPaymentCountdownTImeL() * 1000L);
        //意图跳转
        PayTypeActivity.start11(activity, "mall_detail", response.getOrderId(),
            GsonUtil.toJson(require));
    }
    /**
     * EventBus handler run on the main thread. Only event code 158 closes this screen, and every
     * other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(EventMessageBean msgBean) {
        if (msgBean.getCode() == 158) {
            finish();
        }
    }

}
