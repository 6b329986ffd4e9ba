package section.provider;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.section.RootFooterNode1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.common.util.LogUtils;
import app.common.util.NumberFormatUtils;

/**
 * Footer under a coupon section showing freight, coupon state, item count and total.
 */
public class CouponFooterProvider extends BaseNodeProvider {
    private static final String TAG = "a";


    {
        addChildClickViewIds(R.id.footerTv);
    }

    @Override
    public int getItemViewType() {
        // View type 2 must differ from the head (0) and item (1) providers in the same adapter.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.node_footer1;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode data) {
        RootFooterNode1 footerNode = (RootFooterNode1) data;
        TextView tvFreight =(TextView) helper.getView(R.id.tvFreight);
        TextView tvCouponHint =(TextView) helper.getView(R.id.tvCouponHint);
        LinearLayout llCoupon =(LinearLayout) helper.getView(R.id.llCoupon);
        TextView tvCoupon =(TextView) helper.getView(R.id.tvCoupon);
        TextView tvNum =(TextView) helper.getView(R.id.tvNum);
        TextView tvPrice =(TextView) helper.getView(R.id.tvPrice);
        tvFreight.setText(NumberFormatUtils.formatDecimal2(footerNode.getFee()));

        // With no order coupon and an empty coupon list the hint reads as unavailable in grey; the
        // list must not be null here.
        if (footerNode.getOrderCoupon4GoodsVO()==null&&footerNode.getCoupon4GoodsVOList().size()==0){
            tvCouponHint.setVisibility(View.VISIBLE);
            llCoupon.setVisibility(View.GONE);
            tvCouponHint.setText("暂无可用");
            tvCouponHint.setTextColor(ContextCompat.getColor(getContext(),R.color.col_999999));
        }else {
            // A coupon id of "-1" marks the user's choice not to use a coupon, shown in dark text.
            if (footerNode.getCouponId().equals("-1")){
                tvCouponHint.setVisibility(View.VISIBLE);
                llCoupon.setVisibility(View.GONE);
                tvCouponHint.setText("不使用优惠券");
                tvCouponHint.setTextColor(ContextCompat.getColor(getContext(),R.color.col_22252e));
            }else {
                tvCouponHint.setVisibility(View.GONE);
                llCoupon.setVisibility(View.VISIBLE);
                // Reaching this branch requires a non-null order coupon, since its discount is
                // read directly.
                tvCoupon.setText(NumberFormatUtils.formatDecimal2(footerNode.getOrderCoupon4GoodsVO().getDiscountAmount()));
            }
        }

        tvNum.setText("共"+footerNode.getTotalCount()+"体，合计：");
        tvPrice.setText("¥"+footerNode.getActualTotal());
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        if (view.getId() == R.id.footerTv) {
            LogUtils.logDebug(TAG, "Footer Node Click : " + position);
        }
    }
}
