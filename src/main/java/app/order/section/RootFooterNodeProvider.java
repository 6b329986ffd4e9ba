/*
 * binds the footer row of an order: total item count and order amount, then a status bar with up
 * to two action buttons. their labels, styles and visibility follow the order status, with order
 * type and the after-sale flag refining a few cases. the light button style pairs shape20dp222
 * with col_22252e text, and the strong style pairs shape20dp2222 with white text. statuses 9 and
 * 11, and status 1 when after-sale is not allowed, hide the whole bar.
 */
package app.order.section;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.section.RootFooterNode2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RootFooterNodeProvider extends com.chad.library.adapter.base.provider.BaseNodeProvider {
    private final static String tag = "a";


    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable com.chad.library.adapter.base.entity.node.BaseNode data) {
        // data is expected to be a RootFooterNode2; any other node type throws ClassCastException
        // here.
        RootFooterNode2 node = (RootFooterNode2) data;
        TextView tvNum = helper.getView(R.id.tvNum);
        TextView tvAllPrice = helper.getView(R.id.tvAllPrice);
        LinearLayout llStatus = helper.getView(R.id.llStatus);
        TextView tvStatus11 = helper.getView(R.id.tvStatus11);
        TextView tvStatus12 = helper.getView(R.id.tvStatus12);


        // the item count is built into the label text, while the amount has its own view.
        tvNum.setText("共计 " + node.getItemAmount() + " 体  " + "合计: ");
        tvAllPrice.setText(node.getOrderAmount());
        // a recycled row may come from a status-1 order whose actions were hidden
        llStatus.setVisibility(View.VISIBLE);
        tvStatus12.setVisibility(View.VISIBLE);

        /**订单状态 0待付款 1待发货 2待收货 3交易关闭 4交易完成 5交易关闭 6、7已申请退款 8退款成功 9退款失败 10待付尾款 11退款关闭
         */
        if (node.getOrderStatus() == 0) {
            // status 0 shows both buttons with the left one light and the right one strong; order
            // type 5 only changes the right button's label, and the left label reads the same
            // either way.
            tvStatus11.setVisibility(View.VISIBLE);

            if (node.getOrderType() == 5) {
                tvStatus11.setText("取消订单");
                tvStatus12.setText("支付定金");
            } else {
                tvStatus11.setText("取消订单");
                tvStatus12.setText("去付款");
            }

            tvStatus11.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus11.setTextColor(ContextCompat.getColor(getContext(), R.color.col_22252e));
            tvStatus12.setBackgroundResource(R.drawable.shape20dp2222);
            tvStatus12.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        } else if (node.getOrderStatus() == 1) {
            // status 1 never has a left button; canAfterSaleStatus 0 hides the right button and
            // the whole bar, and any other value shows the refund action in the light style.
            tvStatus11.setVisibility(View.GONE);
            if (node.getCanAfterSaleStatus() == 0) {
                tvStatus12.setVisibility(View.GONE);
                llStatus.setVisibility(View.GONE);
            } else {
                tvStatus12.setVisibility(View.VISIBLE);
                tvStatus12.setText("申请退款");
                tvStatus12.setBackgroundResource(R.drawable.shape20dp222);
                tvStatus12.setTextColor(ContextCompat.getColor(getContext(), R.color.col_22252e));
            }


        } else if (node.getOrderStatus() == 2) {
            // status 2 shows both buttons, left light and right strong.
            tvStatus11.setVisibility(View.VISIBLE);
            tvStatus11.setText("查看物流");
            tvStatus12.setText("确认收货");
            tvStatus11.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus12.setBackgroundResource(R.drawable.shape20dp2222);
            tvStatus11.setTextColor(ContextCompat.getColor(getContext(), R.color.col_22252e));
            tvStatus12.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        } else if (node.getOrderStatus() == 3) {
            // statuses 3 and 5 get the same single light delete button.
            tvStatus11.setVisibility(View.GONE);
            tvStatus12.setText("删除订单");
            tvStatus12.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus12.setTextColor(ContextCompat.getColor(getContext(), R.color.col_22252e));

        } else if (node.getOrderStatus() == 4) {
            // status 4 keeps a left delete button; order types 7 and 8 switch the right button's
            // label.
            tvStatus11.setVisibility(View.VISIBLE);
            tvStatus11.setText("删除订单");
            if (node.getOrderType() == 7 || node.getOrderType() == 8) {
                tvStatus12.setText("去盒柜");
            } else {
                tvStatus12.setText("去晒图");
            }
            tvStatus11.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus12.setBackgroundResource(R.drawable.shape20dp2222);
            tvStatus11.setTextColor(ContextCompat.getColor(getContext(), R.color.col_22252e));
            tvStatus12.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        } else if (node.getOrderStatus() == 5) {
            tvStatus11.setVisibility(View.GONE);
            tvStatus12.setText("删除订单");
            tvStatus12.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus12.setTextColor(ContextCompat.getColor(getContext(), R.color.col_22252e));

        } else if (node.getOrderStatus() == 6 || node.getOrderStatus() == 7) {

            // for statuses 6 and 7, order type 3 gets one right label and every other type
            // another; both use the light style.
            if (node.getOrderType() == 3) {
                tvStatus12.setText("联系客服");
            } else {
                tvStatus12.setText("撤销申请");
            }
            tvStatus11.setVisibility(View.GONE);
            tvStatus12.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus12.setTextColor(ContextCompat.getColor(getContext(), R.color.col_22252e));

        } else if (node.getOrderStatus() == 8) {
            // status 8 shows one light button.
            tvStatus11.setVisibility(View.GONE);
            tvStatus12.setText("删除记录");
            tvStatus12.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus12.setTextColor(ContextCompat.getColor(getContext(), R.color.col_22252e));
        } else if (node.getOrderStatus() == 9) {
            // status 9 hides the bar and both buttons; status 11 below does the same.
            llStatus.setVisibility(View.GONE);

            tvStatus11.setVisibility(View.GONE);
            tvStatus12.setVisibility(View.GONE);

        } else if (node.getOrderStatus() == 10) {
            // in status 10 the right button always has white text; its background is shape20dp2222
            // when isPayBalance is true and shape20dp9992 otherwise.
            tvStatus11.setVisibility(View.GONE);
            tvStatus12.setText("支付尾款");
            tvStatus12.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            if (node.isPayBalance()) {
                tvStatus12.setBackgroundResource(R.drawable.shape20dp2222);
            } else {
                tvStatus12.setBackgroundResource(R.drawable.shape20dp9992);
            }
        } else if (node.getOrderStatus() == 11) {
            llStatus.setVisibility(View.GONE);
            tvStatus11.setVisibility(View.GONE);
            tvStatus12.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemViewType() {
        // view type 2 routes footer nodes here; header and item providers use 0 and 1.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.node_footer2;
    }
}
