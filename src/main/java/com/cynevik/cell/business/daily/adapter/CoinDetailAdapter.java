package com.cynevik.cell.business.daily.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.CoinDetailResponseBean;

import org.jetbrains.annotations.NotNull;

/**
 * One coin history row: what it was for, when, and the score with its sign.
 */
public class CoinDetailAdapter extends BaseQuickAdapter<CoinDetailResponseBean, BaseViewHolder> {

    public CoinDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CoinDetailResponseBean item) {
        helper.setText(R.id.tvRemark, item.getRemark());
        helper.setText(R.id.tvTime, item.getCreateTime());
        // symbol 1 is income, anything else an expense
        helper.setText(R.id.tvScore, (item.getSymbol() == 1 ? "+" : "-") + item.getScore());
    }
}
