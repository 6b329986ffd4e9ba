/*
 * Shows the amount paid and offers two exits, the home flow or an order list, both chosen by the
 * type string of the PaymentBean held in BusinessUtils. The price arrives as the "price" extra
 * that start puts on the intent. initData reads the bean and binds the views before listeners and
 * text are set. The back key is swallowed, so the two buttons are the only exits.
 */
package com.cynevik.cell.pay;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.mall.ObtainSuccessActivity;
import com.cynevik.cell.business.order.MyOrderActivity;
import com.cynevik.cell.business.order.MyPreSellOrderActivity;
import com.cynevik.cell.entity.PaymentBean;
import com.cynevik.cell.event.EventMessageBean;

import app.business.BusinessUtils;
import app.event.EventBusUtil;

public class PaySuccessActivity  extends BaseActivity {

    private String price;

    private PaymentBean paymentBean;

    private TextView goOrderView;

    private TextView goHomeView;

    private TextView priceView;

    private void initListener() {
        goHomeView.setOnClickListener(v -> onGoHomeClick(v));
        goOrderView.setOnClickListener(v -> onGoOrderClick(v));
    }

    private void onGoHomeClick(View v) {
        // Posts the fixed event codes in this order, adds 206 only for a pick-up payment, then
        // closes this screen.
        EventBusUtil.post(new EventMessageBean(186, ""));
        EventBusUtil.post(new EventMessageBean(161, ""));
        if (paymentBean.getType().equals("pick_up_goods")) {
            EventBusUtil.post(new EventMessageBean(206, ""));
        }
        finish();
    }

    private void onGoOrderClick(View v) {
        // Each payment type picks an order list screen and a source tag. Example:
        // "goods_pre_sell_deposit" opens MyPreSellOrderActivity with the deposit tag. A type that
        // matches none of these opens nothing and only closes the screen.
        if (paymentBean.getType().equals("mall_detail")) {
            MyOrderActivity.start(activity, "from_draw_pay_success");
        } else if (paymentBean.getType().equals("goods_pre_sell_balance")) {
            MyPreSellOrderActivity.start(activity, "from_pre_sell_pay_balance_success");
        } else if (paymentBean.getType().equals("goods_pre_sell_deposit")) {
            MyPreSellOrderActivity.start(activity, "from_pre_sell_pay_deposit_success");
        } else if (paymentBean.getType().equals("goods_common")) {
            MyOrderActivity.start(activity, "from_common_pay_success");
        } else if (paymentBean.getType().equals("pick_up_goods")) {
            MyOrderActivity.start(activity, "from_pick_up_goods_pay_success");
            EventBusUtil.post(new EventMessageBean(206, ""));
        }
        finish();
    }

    private void initView() {
        goHomeView = findViewById(R.id.tvGoHome);
        goOrderView = findViewById(R.id.tvGoOrder);
        priceView = findViewById(R.id.tvPrice);
    }

    @Override
    public void initData() {

        paymentBean = BusinessUtils.getPaymentBean();
        // A "mall_detail" payment also launches ObtainSuccessActivity at once, before this
        // screen's views are set up.
        if (paymentBean.getType().equals("mall_detail")) {
            ObtainSuccessActivity.start(activity);
        }
        // Views must be bound here, before initListener and setText use them.
        initView();
        titleBar.setTitle(null);
        initListener();
        // Read with the same "price" key that start puts on the intent.
        price = getString("price");
        priceView.setText(price);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only for Back, which consumes the key so it does not close the activity.
        // Other keys return false without calling super.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    public static void start(Activity activity, String price) {
        Intent intent = new Intent(activity, PaySuccessActivity.class);
        intent.putExtra("price", price);
        activity.startActivity(intent);
    }
}
