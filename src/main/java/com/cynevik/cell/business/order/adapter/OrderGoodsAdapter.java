/*
 * Fills one goods row of an order detail with the following: picture, name, spec, unit price,
 * quantity, optional grade label and a freight line. All values come straight from the item bean.
 * The only logic is which freight text to show and whether the grade label appears.
 */
package com.cynevik.cell.business.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.OrderDetailNewResponseBean;

import app.business.BusinessUtils;
import app.common.util.NumberFormatUtils;
import app.common.util.StringUtils;
import app.image.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderDetailNewResponseBean.OrderItemDtosBean, BaseViewHolder> {



    public OrderGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, OrderDetailNewResponseBean.OrderItemDtosBean item) {
        ImageView iv = helper.getView(R.id.iv);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvSpec = helper.getView(R.id.tvSpec);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tvNum = helper.getView(R.id.tvNum);


        TextView tvExpress = helper.getView(R.id.tvExpress);
        TextView tvGradeName = helper.getView(R.id.tvGradeName);
        // Both branches set visibility because rows are recycled; a row hidden for an empty grade
        // must be shown again for the next item that has one.
        if (StringUtils.isTrimmedEmpty(item.getGradeName())){
            tvGradeName.setVisibility(View.GONE);
        }else {
            tvGradeName.setVisibility(View.VISIBLE);
            tvGradeName.setText(item.getGradeName());
        }
        // Only the first image URL taken from the pic field is loaded, with its corners rounded at
        // radius 4.
        ImageLoader.loadUrlRounded(getContext(), BusinessUtils.firstImageUrl(item.getPic()), iv, 4);

        tvName.setText(item.getGoodsName());
        tvPrice.setText(item.getPrice());
        // The quantity gets an "x" prefix, so an amount of 3 shows as "x3".
        tvNum.setText("x"+item.getItemAmount());
        tvSpec.setText("规格："+item.getSkuName());

        // Template id -1 wins over the fee: such a row shows freight-collect even when transFee is
        // non-zero.
        if (item.getFreightTemplateId() == -1){
            //freightTemplateId -1=到付
            tvExpress.setText("运费：到付");
        }else {
            // Otherwise a fee of exactly 0 shows free shipping, and any other fee, such as 8, is
            // shown after a ¥ sign, formatted by formatDecimal2.
            if (   item.getTransFee() == 0){
                tvExpress.setText("运费：包邮");
            }else {
                tvExpress.setText("运费：¥" + NumberFormatUtils.formatDecimal2(item.getTransFee()));
            }
        }

    }
}
