/*
 * Binds one goods item of a shipment to a row. It hides the grade label when the name is blank,
 * loads the first image with rounded corners, and shows the name and a quantity label.
 */
package com.cynevik.cell.business.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.LogisticListResponseBean;

import app.business.BusinessUtils;
import app.image.ImageLoader;
import app.common.util.StringUtils;

import org.jetbrains.annotations.NotNull;

public class LogisticsGoodsAdapter extends BaseQuickAdapter<LogisticListResponseBean.ShipVoListBean.OrderItemDtosBean, BaseViewHolder> {
    public LogisticsGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, LogisticListResponseBean.ShipVoListBean.OrderItemDtosBean item) {
        TextView nameView = helper.getView(R.id.tvName);
        TextView numView = helper.getView(R.id.tvNum);
        ImageView iv = helper.getView(R.id.iv);
        TextView gradeView = helper.getView(R.id.tvGradeName);
        // Both branches set the visibility because rows are recycled; otherwise a row hidden
        // earlier would stay hidden. A name made only of whitespace counts as blank, and GONE
        // frees the label's space.
        if (StringUtils.isTrimmedEmpty(item.getGradeName())) {
            gradeView.setVisibility(View.GONE);
        } else {
            gradeView.setVisibility(View.VISIBLE);
            gradeView.setText(item.getGradeName());
        }
        // Only the first URL from the pic field is shown, rounded by the value 4.
        ImageLoader.loadUrlRounded(getContext(), BusinessUtils.firstImageUrl(item.getPic()), iv, 4);
        nameView.setText(item.getGoodsName());
        // The label prefixes the count, so a count of 2 shows "数量x2".
        numView.setText("数量x" + item.getGoodsCount());
    }
}
