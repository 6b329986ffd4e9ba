package com.cynevik.cell.business.order.adapter;

import android.os.CountDownTimer;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.OrderResponseBean;
import com.cynevik.cell.event.EventMessageBean;

import app.business.BusinessUtils;
import app.common.util.DateUtils2;
import app.common.util.DurationUtils;
import app.common.util.LogUtils;
import app.common.util.TimeUtils;
import app.event.EventBusUtil;
import app.image.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * List adapter for orders that draws either a refund-style card (orderType 3) or a goods card, and
 * starts per-row payment countdown timers that must be stopped through cancelTimers.
 */
public class OrderAdapter extends BaseQuickAdapter<OrderResponseBean, BaseViewHolder> {

    public static final String TAG = OrderAdapter.class.getSimpleName();
    /**
     * Timers are keyed by the hash code of a view in the row, so a rebound row with the same view
     * overwrites its entry in the map, though the earlier timer is not cancelled here.
     */
    private SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();

    public OrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, OrderResponseBean item) {

        ConstraintLayout clDraw = helper.getView(R.id.clDraw);
        ConstraintLayout clGoods = helper.getView(R.id.clGoods);
        if (item.getOrderType() == 3){
            clDraw.setVisibility(View.VISIBLE);
            clGoods.setVisibility(View.GONE);
            bindDrawBackItem(helper,item);
        }else {
            bindOrderItem(helper,item);
            clDraw.setVisibility(View.GONE);
            clGoods.setVisibility(View.VISIBLE);
        }
    }



    private void bindDrawBackItem(BaseViewHolder helper, OrderResponseBean item){
        // Title and subtitle are placed crosswise here: tvTitle gets the subtitle and tvSubTitle
        // gets the title.
        helper.setText(R.id.tvTitle,item.getSubtitle());
        helper.setText(R.id.tvSubTitle,item.getTitle());
        helper.setText(R.id.tvPrice, item.getOrderAmount() +"");
        ImageView iv = helper.getView(R.id.iv);
        ImageLoader.loadUrlPlain(BusinessUtils.firstImageUrl(item.getHeadImg()), iv);
        TextView tvStatus = helper.getView(R.id.tvStatus);
        TextView tvStatus1 = helper.getView(R.id.tvStatus1);
        TextView tvRefundStatus = helper.getView(R.id.tvRefundStatus);

        // Each status branch sets the visibility, text and style of tvStatus, tvStatus1 and
        // tvRefundStatus together, so a recycled row does not show leftovers. Statuses outside 0
        // to 9 leave whatever the last bind set.
        if (item.getOrderStatus() == 0) {
            tvRefundStatus.setVisibility(View.GONE);
            tvStatus1.setVisibility(View.VISIBLE);
            tvStatus1.setText("取消订单");
            tvStatus.setText("去付款");
            tvStatus1.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus.setBackgroundResource(R.drawable.shape20dp2222);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        } else if (item.getOrderStatus() == 1) {
            tvRefundStatus.setVisibility(View.GONE);
            tvStatus1.setVisibility(View.VISIBLE);
            tvStatus1.setText("提醒发货");
            tvStatus.setText("申请退款");
            tvStatus1.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.col_22252e));
        } else if (item.getOrderStatus() == 2) {
            tvRefundStatus.setVisibility(View.GONE);
            tvStatus1.setVisibility(View.VISIBLE);
            tvStatus1.setText("查看物流");
            tvStatus.setText("确认收货");
            tvStatus1.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus.setBackgroundResource(R.drawable.shape20dp2222);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        } else if (item.getOrderStatus() == 3) {
            tvRefundStatus.setVisibility(View.GONE);
            tvStatus1.setVisibility(View.GONE);
            tvStatus.setText("删除订单");
            tvStatus.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.col_22252e));
        } else if (item.getOrderStatus() == 4) {
            tvRefundStatus.setVisibility(View.GONE);
            tvStatus1.setVisibility(View.VISIBLE);
            tvStatus1.setText("查看物流");
            tvStatus.setText("删除订单");
            tvStatus1.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.col_22252e));
        } else if (item.getOrderStatus() == 5) {
            tvRefundStatus.setVisibility(View.GONE);
            tvStatus1.setVisibility(View.GONE);
            tvStatus.setText("删除订单");
            tvStatus.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.col_22252e));
        } else if (item.getOrderStatus() == 6 || item.getOrderStatus()==7) {
            tvRefundStatus.setVisibility(View.VISIBLE);
            tvRefundStatus.setText("退款中");
            tvStatus1.setVisibility(View.GONE);
            tvStatus.setText("联系客服");
            tvStatus.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.col_22252e));
        } else if (item.getOrderStatus() == 8) {
            tvRefundStatus.setVisibility(View.VISIBLE);
            tvRefundStatus.setText("退款成功");
            tvStatus1.setVisibility(View.GONE);
            tvStatus.setText("删除订单");
            tvStatus.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.col_22252e));
        }
        else if (item.getOrderStatus() == 9) {
            tvRefundStatus.setVisibility(View.VISIBLE);
            tvRefundStatus.setText("退款失败");
            tvStatus1.setVisibility(View.VISIBLE);
            tvStatus1.setText("查看物流");
            tvStatus.setText("删除订单");
            tvStatus.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.col_22252e));
        }
        LinearLayout llCountDown = helper.getView(R.id.llCountDown);
        TextView tvMinute = helper.getView(R.id.tvMinute);
        TextView tvSecond = helper.getView(R.id.tvSecond);

        // A countdown appears only for unpaid orders with time left. The remaining time is in
        // seconds, so 90 becomes a 90000 ms timer ticking every 1000 ms.
        if (item.getOrderStatus() == 0 && item.getPaymentCountdownTImeL() > 0){
            llCountDown.setVisibility(View.VISIBLE);
            CountDownTimer countDownTimer =  new CountDownTimer(item.getPaymentCountdownTImeL() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String timer = TimeUtils.formatMillis(millisUntilFinished);
                    List<String> temps = DurationUtils.splitParts(timer);
                    // Index 2 of the split parts is minutes and index 3 is seconds. Values below
                    // 10 get a leading zero, so 5 is shown as "05".
                    if (temps.get(2).equals("0")) {//显示分
                        tvMinute.setText("00");
                        if (Integer.parseInt(temps.get(3)) < 10){
                            tvSecond.setText("0"+temps.get(3));
                        }else {
                            tvSecond.setText( temps.get(3));
                        }
                    } else {
                        if (Integer.parseInt(temps.get(2)) < 10){
                            tvMinute.setText("0"+temps.get(2));
                        }else {
                            tvMinute.setText(temps.get(2));
                        }
                        if (Integer.parseInt(temps.get(3)) < 10){
                            tvSecond.setText("0"+temps.get(3));
                        }else {
                            tvSecond.setText( temps.get(3));
                        }
                    }
                }
                @Override
                public void onFinish() {
                    // Event code 157 is posted when the payment window runs out, so listeners can
                    // reload the list.
                    EventBusUtil.post(new EventMessageBean(157,""));
                }
            }.start();
            // Keyed by the tvMinute hash code. The timer updates this holder's views until
            // cancelTimers is called.
            countDownTimers.put(tvMinute.hashCode(), countDownTimer);
        }else {
            llCountDown.setVisibility(View.GONE);
        }


    }



    /**
     * Binds a goods order. The status codes follow the table in the comment below; the status text
     * and the two action buttons are updated together for each status.
     */
    private void bindOrderItem(BaseViewHolder helper, OrderResponseBean item){
        ImageView ivStore = helper.getView(R.id.ivStore);
        ImageView ivGoods = helper.getView(R.id.ivGoods);
        TextView tvStoreName = helper.getView(R.id.tvStoreName);
        TextView tvGoodsStatus = helper.getView(R.id.tvGoodsStatus);
        TextView tvGoodsName = helper.getView(R.id.tvGoodsName);
        TextView tvSku = helper.getView(R.id.tvSku);
        TextView tvShipping = helper.getView(R.id.tvShipping);
        TextView tvNum = helper.getView(R.id.tvNum);
        TextView tvAllPrice = helper.getView(R.id.tvAllPrice);
        LinearLayout llStatus = helper.getView(R.id.llStatus);
        TextView tvStatus11 = helper.getView(R.id.tvStatus11);
        TextView tvStatus12 = helper.getView(R.id.tvStatus12);
//订单状态：0.待付款 1待发货 2待收货 3交易关闭 4交易完成 5交易关闭（超时关闭） 6退款中 7退款中 8退款成功 9退款失败 10待支付尾款（预售商品）11退款关闭
        tvStoreName.setText(item.getShopName());
        ImageLoader.loadUrlCircle(BusinessUtils.toImageUrl(item.getShopLogo()),ivStore);
        ImageLoader.loadUrlRounded(getContext(), BusinessUtils.firstImageUrl(item.getHeadImg()), ivGoods, 4);
        tvGoodsName.setText(item.getTitle());
        String deliverTime = DateUtils2.format(item.getDeliverTimeL(),"yyyy-MM-dd");
        // The shipping line is shown only for orderType 5. Its text is set whatever the type, but
        // it stays hidden otherwise.
        if (item.getOrderType() == 5){
            tvShipping.setVisibility(View.VISIBLE);
            tvShipping.setText("预计发货时间："+deliverTime+" 发货");
        }else {
            tvShipping.setVisibility(View.GONE);
        }
        tvShipping.setText("预计发货时间："+deliverTime+" 发货");
        tvNum.setText("共计 "+item.getItemAmount()+ " 体  合计: " );
        tvAllPrice.setText(item.getOrderAmount());

        tvSku.setText("规格："+item.getSkuName());

        // For status 0, only orderType 5 (deposit) and orderType 2 get new labels. Other types
        // keep the texts from the previous bind.
        if (item.getOrderStatus() == 0) {
            //0.待付款
            tvStatus11.setVisibility(View.VISIBLE);
            if (item.getOrderType() == 5){
                tvGoodsStatus.setText("待付定金");
                tvStatus11.setText("取消订单");
                tvStatus12.setText("支付定金");
            }else if (item.getOrderType() == 2){
                tvGoodsStatus.setText("待付款");
                tvStatus11.setText("取消订单");
                tvStatus12.setText("去付款");
            }

            tvStatus11.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus11.setTextColor(ContextCompat.getColor(getContext(),R.color.col_22252e));
            tvStatus12.setBackgroundResource(R.drawable.shape20dpf02f8b);
            tvStatus12.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        } else if (item.getOrderStatus() == 1) {

            tvGoodsStatus.setText("待发货");
            tvStatus11.setVisibility(View.GONE);
            //当canAfterSaleStatus=0时不可以申请退款 //0不可以售后/退款，1可以
            if (item.getCanAfterSaleStatus() == 0){
                tvStatus12.setVisibility(View.GONE);
            }else {
                tvStatus12.setVisibility(View.VISIBLE);
                tvStatus12.setText("申请退款");
                tvStatus12.setBackgroundResource(R.drawable.shape20dp222);
                tvStatus12.setTextColor(ContextCompat.getColor(getContext(),R.color.col_22252e));
            }
        } else if (item.getOrderStatus() == 2) {
            tvGoodsStatus.setText("待收货");
            tvStatus11.setVisibility(View.VISIBLE);
            tvStatus11.setText("查看物流");
            tvStatus12.setText("确认收货");

            tvStatus11.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus12.setBackgroundResource(R.drawable.shape20dp2222);
            tvStatus11.setTextColor(ContextCompat.getColor(getContext(),R.color.col_22252e));
            tvStatus12.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        } else if (item.getOrderStatus() == 3) {
            tvGoodsStatus.setText("交易关闭");
            tvStatus11.setVisibility(View.GONE);
            tvStatus12.setText("删除订单");
            tvStatus12.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus12.setTextColor(ContextCompat.getColor(getContext(),R.color.col_22252e));
        } else if (item.getOrderStatus() == 4) {
            tvGoodsStatus.setText("交易完成");
            tvStatus11.setVisibility(View.GONE);
            tvStatus12.setText("删除订单");
            tvStatus12.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus12.setTextColor(ContextCompat.getColor(getContext(),R.color.col_22252e));
        } else if (item.getOrderStatus() == 5) {
            tvGoodsStatus.setText("交易关闭");
            tvStatus11.setVisibility(View.GONE);
            tvStatus12.setText("删除订单");
            tvStatus12.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus12.setTextColor(ContextCompat.getColor(getContext(),R.color.col_22252e));
        } else if (item.getOrderStatus() == 6 || item.getOrderStatus() == 7) {
            //退款中
            tvGoodsStatus.setText("已申请退款");
            tvStatus11.setVisibility(View.GONE);
            tvStatus12.setText("撤销申请");
            tvStatus12.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus12.setTextColor(ContextCompat.getColor(getContext(),R.color.col_22252e));
        } else if (item.getOrderStatus() == 8) {
            //退款成功
            tvGoodsStatus.setText("退款成功");
            tvStatus11.setVisibility(View.GONE);
            tvStatus12.setText("删除记录");
            tvStatus12.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus12.setTextColor(ContextCompat.getColor(getContext(),R.color.col_22252e));
        }
        else if (item.getOrderStatus() == 9) {
            //退款失败
            tvGoodsStatus.setText("退款失败");
            // Statuses 9 and 11 hide the whole llStatus bar. No other branch sets it back to
            // VISIBLE, so a recycled row may keep it hidden.
            llStatus.setVisibility(View.GONE);
            tvStatus11.setVisibility(View.GONE);
            tvStatus12.setVisibility(View.GONE);
        }else if (item.getOrderStatus() ==10){
//10待支付尾款（预售商品）
            tvGoodsStatus.setText("待付尾款");
            tvStatus11.setVisibility(View.GONE);
            tvStatus12.setText("支付尾款");
            tvStatus12.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            //订单开启用户是否支付尾款,如果为1则为正常颜色，可以支付尾款
            if (item.isPayBalance()) {
                tvStatus12.setBackgroundResource(R.drawable.shape20dpf02f8b);
            } else {
                tvStatus12.setBackgroundResource(R.drawable.shape20dp9992);
            }
        } else if (item.getOrderStatus() == 11){
            //退款关闭
            tvGoodsStatus.setText("退款关闭");
            llStatus.setVisibility(View.GONE);
            tvStatus11.setVisibility(View.GONE);
            tvStatus12.setVisibility(View.GONE);
        }

        // The countdown here only logs minutes and seconds and updates no view. Its onFinish still
        // posts event 157.
        if (item.getOrderStatus() == 0 && item.getPaymentCountdownTImeL() > 0){

            CountDownTimer countDownTimer =  new CountDownTimer(item.getPaymentCountdownTImeL() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String timer = TimeUtils.formatMillis(millisUntilFinished);
                    List<String> temps = DurationUtils.splitParts(timer);
                    String minute, second;
                    if (temps.get(2).equals("0")) {//显示分
                        minute = "00";
                        second = temps.get(3);
                    } else {
                        // Same zero padding as the refund card, for example 7 minutes 3 seconds
                        // becomes "07" and "03".
                        minute = Integer.parseInt(temps.get(2)) < 10 ? "0" + temps.get(2) : temps.get(2);
                        second = Integer.parseInt(temps.get(3)) < 10 ? "0" + temps.get(3) : temps.get(3);
                    }
                    LogUtils.logDebug(TAG,minute+" "+ second);
                }
                @Override
                public void onFinish() {
                    EventBusUtil.post(new EventMessageBean(157,""));
                }
            }.start();
            // Keyed by the tvAllPrice hash code, so refund-card and goods-card timers use
            // different keys for the same holder.
            countDownTimers.put(tvAllPrice.hashCode(), countDownTimer);
            //数组中保存countDown实例用于离开时时释放
        }

    }

    // 取消所有的计时器
    public void cancelTimers() {
        // Cancels every stored timer but leaves them in the map. Call it when the page is left, so
        // timers stop ticking and posting event 157.
        if (countDownTimers == null) {
            return;
        }

        Log.e("TAG","size :  "+ countDownTimers.size());
        for (int i = 0; i < countDownTimers.size(); i++) {
            CountDownTimer timer = countDownTimers.get(countDownTimers.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }
}
