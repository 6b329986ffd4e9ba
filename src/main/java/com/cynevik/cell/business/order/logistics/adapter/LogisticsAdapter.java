package com.cynevik.cell.business.order.logistics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.LogisticsBean;

import app.common.util.AppContext;
import app.common.util.DateUtils2;
import app.common.util.StringUtils;

import java.util.List;

/**
 * Draws tracking steps as a vertical timeline: the first row is highlighted, later rows are
 * greyed, and the connecting lines are hidden at the two ends.
 */
public class LogisticsAdapter extends BaseQuickAdapter<LogisticsBean.MsgBean.ContextBean, BaseViewHolder> {

    public LogisticsAdapter(int layoutResId,
            @Nullable List<LogisticsBean.MsgBean.ContextBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LogisticsBean.MsgBean.ContextBean item) {
        // 向上的线
        TextView tvTopLine = helper.getView(R.id.tvTopLine);
        // 点
        ImageView vDot = helper.getView(R.id.vDot);
        // 向下的线
        TextView lowerLine = helper.getView(R.id.lowerLine);
        // 时间
        TextView tvAcceptTime = helper.getView(R.id.tvAcceptTime);
        // 内容
        TextView tvAcceptStation = helper.getView(R.id.tvAcceptStation);

        String desc = item.getDesc();
        String acceptTime = item.getTime();
        // A missing time shows as blank text, and the formatter is never called with it.
        String time = "";
        if (!StringUtils.isEmpty(acceptTime)) {
            time = DateUtils2.formatTime(acceptTime, "yyyy-MM-dd HH:mm:ss");
        }

        // With a single step that row is both first and last, so both lines are hidden and it uses
        // the highlighted style.
        if (getData().size() == 1) {
            tvAcceptStation.setText(desc);
            tvAcceptTime.setText(time);
            tvTopLine.setVisibility(View.INVISIBLE);
            lowerLine.setVisibility(View.INVISIBLE);
            tvAcceptStation.setTextColor(AppContext.getContext().getResources().getColor(R.color.col_22252e));
            tvAcceptTime.setTextColor(AppContext.getContext().getResources().getColor(R.color.col_22252e));
            vDot.setImageResource(R.drawable.order_icon10);
        } else {
            // Rows are recycled, so a branch that does not set a line's visibility keeps whatever
            // state the holder had before.
            if (helper.getLayoutPosition() == 0) {
                tvAcceptStation.setText(desc);
                tvAcceptTime.setText(time);
                tvTopLine.setVisibility(View.INVISIBLE);
                tvAcceptStation.setTextColor(AppContext.getContext().getResources().getColor(R.color.col_22252e));
                tvAcceptTime.setTextColor(AppContext.getContext().getResources().getColor(R.color.col_22252e));
                vDot.setImageResource(R.drawable.order_icon10);
            } else if (helper.getLayoutPosition() == getData().size() - 1) {
                tvAcceptStation.setText(desc);
                tvAcceptTime.setText(time);
                lowerLine.setVisibility(View.INVISIBLE);
                vDot.setImageResource(R.drawable.order_icon11);
                tvAcceptStation.setTextColor(AppContext.getContext().getResources().getColor(R.color.col_999999));
                tvAcceptTime.setTextColor(AppContext.getContext().getResources().getColor(R.color.col_999999));
            } else {
                tvAcceptStation.setText(desc);
                tvAcceptTime.setText(time);
                vDot.setImageResource(R.drawable.order_icon11);
                tvAcceptStation.setTextColor(AppContext.getContext().getResources().getColor(R.color.col_999999));
                tvAcceptTime.setTextColor(AppContext.getContext().getResources().getColor(R.color.col_999999));
            }
        }
    }
}
