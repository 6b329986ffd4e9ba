/*
 * binds one product row of an order list: image, name, price, quantity, spec, an optional grade
 * label and, only for order type 5, a shipping line whose text follows the order status. for an
 * unpaid type-5 order with time left, it starts a one-second countdown that rewrites the shipping
 * line on each tick and posts an event when it ends. running timers are kept in a map keyed by the
 * shipping view's hash. convert cancels the timer left on a reused view before binding, and
 * cancelTimers stops every stored timer.
 */
package app.order.section;

import android.os.CountDownTimer;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.business.BusinessUtils;
import app.event.EventBusUtil;
import app.common.util.DateUtils2;
import app.common.util.DurationUtils;
import app.common.util.LogUtils;
import app.common.util.StringUtils;
import app.common.util.TimeUtils;
import app.image.ImageLoader;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.section.ItemNode2;
import com.cynevik.cell.event.EventMessageBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ItemNodeProvider extends com.chad.library.adapter.base.provider.BaseNodeProvider {
    /**
     * log tag for the per-tick debug output in the countdown.
     */
    public final static String tag = "c";


    /**
     * one timer per shipping view, keyed by that view's hashCode; a new countdown on the same view
     * overwrites the entry, and no entry is ever removed, so cancelled timers stay in the array.
     */
    private SparseArray<CountDownTimer> timers = new SparseArray<>();

    /**
     * stops every stored timer but leaves them in the array; a timer that is never cancelled keeps
     * writing into its TextView and still fires onFinish.
     */
    public void cancelTimers() {
        if (timers == null)
            return;
        Log.e("TAG", "size :  " + timers.size());
        for (int i = 0, size = timers.size(); i < size; i++) {
            CountDownTimer timer = timers.get(timers.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }

    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable com.chad.library.adapter.base.entity.node.BaseNode data) {
        // a null node is skipped and the views keep whatever they showed before.
        if (data == null) {
            return;
        }

        ImageView iv = helper.getView(R.id.iv);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvSpec = helper.getView(R.id.tvSpec);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tvNum = helper.getView(R.id.tvNum);
        TextView tvShipping = helper.getView(R.id.tvShipping);
        TextView tvGradeName = helper.getView(R.id.tvGradeName);

        // a recycled view must not keep the countdown of its previous item
        CountDownTimer previousTimer = timers.get(tvShipping.hashCode());
        if (previousTimer != null) {
            previousTimer.cancel();
        }


        ItemNode2 node = (ItemNode2) data;

        // both branches set visibility, so a reused view never keeps the previous item's label
        // state.
        if (StringUtils.isTrimmedEmpty(node.getGradeName())) {
            tvGradeName.setVisibility(View.GONE);

        } else {
            tvGradeName.setVisibility(View.VISIBLE);
            tvGradeName.setText(node.getGradeName());
        }

        ImageLoader.loadUrlRounded(getContext(), BusinessUtils.firstImageUrl(node.getPic()), iv, 4);
        tvName.setText(node.getGoodsName());
        tvPrice.setText(node.getPrice());
        tvNum.setText("x" + node.getItemAmount());
        tvSpec.setText("规格：" + node.getSkuName());

        // all three dates are formatted up front as yyyy-MM-dd, though only the type-5 branch
        // reads them.
        String deliveryTime = DateUtils2.format(node.getDeliveryTimeL(), "yyyy-MM-dd");
        String fweikiAccountDueBeginTime = DateUtils2.format(node.getAccountDueBeginTime(), "yyyy-MM-dd");
        String fweikiAccountDueEndTime = DateUtils2.format(node.getAccountDueEndTime(), "yyyy-MM-dd");


        // only order type 5 gets a shipping line; every other type hides it.
        if (node.getOrderType()==5){
            // the line stays visible only for statuses 0, 1 and 10.
            if (node.getOrderStatus() == 0 || node.getOrderStatus() == 1 || node.getOrderStatus() == 10) {
                tvShipping.setVisibility(View.VISIBLE);
            } else {
                tvShipping.setVisibility(View.GONE);

            }

            if (node.getOrderStatus() == 0) {
                // the countdown value is in seconds, as the * 1000L shows; e.g. 90 gives a 90000
                // ms timer that ticks once a second. zero or a negative value starts no timer.
                if (node.getPaymentCountdownTImeL() > 0) {
                    CountDownTimer timer = new CountDownTimer((node.getPaymentCountdownTImeL()) * 1000L, 1000L) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // indices 2 and 3 of the split duration are used as the minute and
                            // second parts; values below 10 get a leading zero, e.g. "5" and "7"
                            // become 05分07秒.
                            List<String> values = DurationUtils.split(TimeUtils.formatDuration(millisUntilFinished));
                            String minute;
                            String second;
                            // when the minute part is "0", minute is fixed to "00" and the second
                            // part is used as is, without padding.
                            if (values.get(2).equals("0")) {
                                minute = "00";
                                second = values.get(3);
                            } else {
                                if (Integer.parseInt(values.get(2)) < 10) {
                                    minute = "0" + values.get(2);
                                } else {
                                    minute = values.get(2);
                                }

                                if (Integer.parseInt(values.get(3)) < 10) {
                                    second = "0" + values.get(3);
                                } else {
                                    second = values.get(3);
                                }
                            }

                            LogUtils.logDebug(tag, minute + " " + second);
                            tvShipping.setText("还剩" + minute + "分" + second + "秒自动取消");
                        }

                        @Override
                        public void onFinish() {
                            // posts event code 157 with an empty payload once the countdown
                            // reaches zero.
                            EventBusUtil.post(new EventMessageBean(157, ""));
                        }

                    }.start();
                    // stored under the same key that the next convert on this view looks up and
                    // cancels.
                    timers.put(tvShipping.hashCode(), timer);
                }
            }


            if (node.getOrderStatus() == 1) {
                tvShipping.setText("预计发货时间：" + deliveryTime + " 发货");
            }


            // status 10 picks the balance text by isPayBalance: the end date when true, the begin
            // date otherwise. every other status, 0 and 1 included, falls to the else branch with
            // the delivery date, and for status 0 the timer's ticks then replace that text.
            if (node.getOrderStatus() == 10) {
                if (node.isPayBalance()) {
                    tvShipping.setText("尾款时间：" + fweikiAccountDueEndTime + " 截止");
                } else {
                    tvShipping.setText("尾款时间：" + fweikiAccountDueBeginTime + " 补交尾款");
                }

            } else {
                tvShipping.setText("预计发货时间：" + deliveryTime + " 发货");
            }



        }else {
            tvShipping.setVisibility(View.GONE);
        }





    }


    /**
     * the node adapter sends each node to the provider whose view type matches; the header and
     * footer providers use 0 and 2.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_section_content2;
    }

}
