/*
 * binds the header row of an order: shop name, shop logo loaded through BusinessUtils.loadAvatar,
 * and a status label chosen from the order status; only status 0 also looks at the order type.
 */
package app.order.section;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import app.business.BusinessUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.section.RootNode2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RootNodeProvider extends com.chad.library.adapter.base.provider.BaseNodeProvider {

    private final static String tag = "b";

    private SparseArray<CountDownTimer> timers = new SparseArray<>();

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable com.chad.library.adapter.base.entity.node.BaseNode data) {
        // data is expected to be a RootNode2; any other node type throws ClassCastException here.
        RootNode2 node = (RootNode2) data;
        ImageView ivShopLogo = helper.getView(R.id.ivShopLogo);
        TextView tvGoodsStatus = helper.getView(R.id.tvGoodsStatus);

        helper.setText(R.id.tvShopName, node.getShopName());
        BusinessUtils.loadAvatar(getContext(), node.getShopLogo(), ivShopLogo);

        /**
         *  订单状态 0待付款 1待发货 2待收货 3交易关闭 4交易完成 5交易关闭 6、7已申请退款 8退款成功 9退款失败 10待付尾款 11退款关闭
         */
        if (node.getOrderStatus() == 0) {
            // order type 5 has its own pending-payment label, and all other types share one.
            if (node.getOrderType() == 5) {
                tvGoodsStatus.setText("待付定金");
            } else {
                tvGoodsStatus.setText("待付款");
            }
        } else if (node.getOrderStatus() == 1) {
            tvGoodsStatus.setText("待发货");
        } else if (node.getOrderStatus() == 2) {
            tvGoodsStatus.setText("待收货");
        } else if (node.getOrderStatus() == 3) {
            // statuses 3 and 5 show the same closed label, and 6 and 7 share the refund-requested
            // label, as in the status list above.
            tvGoodsStatus.setText("交易关闭");
        } else if (node.getOrderStatus() == 4) {
            tvGoodsStatus.setText("交易完成");
        } else if (node.getOrderStatus() == 5) {
            tvGoodsStatus.setText("交易关闭");
        } else if (node.getOrderStatus() == 6 || node.getOrderStatus() == 7) {
            tvGoodsStatus.setText("已申请退款");
        } else if (node.getOrderStatus() == 8) {
            tvGoodsStatus.setText("退款成功");
        } else if (node.getOrderStatus() == 9) {
            tvGoodsStatus.setText("退款失败");
        } else if (node.getOrderStatus() == 10) {
            tvGoodsStatus.setText("待付尾款");
        } else if (node.getOrderStatus() == 11) {
            tvGoodsStatus.setText("退款关闭");
        }

    }

    @Override
    public int getItemViewType() {
        // view type 0 routes header nodes here; item and footer providers use 1 and 2.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.def_section_head2;
    }
}
