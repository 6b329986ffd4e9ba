/*
 * Draws related-goods cards showing a rounded image loaded from the URL, the name, and the price
 * prefixed with a yen sign. Each card's width depends on how many items the adapter holds: a
 * single card is 343dp wide, while with several cards each is 278dp.
 */
package com.cynevik.cell.business.publish.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.PublishDynamicRelatedGoodsBean;

import app.business.BusinessUtils;
import app.common.util.DensityUtils;

import org.jetbrains.annotations.NotNull;

public class PublishGoodsAdapter extends BaseQuickAdapter<PublishDynamicRelatedGoodsBean, BaseViewHolder> {

    public PublishGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert( @NotNull BaseViewHolder helper, PublishDynamicRelatedGoodsBean item) {
        ImageView iv =helper.getView(R.id.iv);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        ConstraintLayout cl=helper.getView(R.id.cl);

        BusinessUtils.loadRoundedImage(getContext(),item.getUrl(),iv);
        tvName.setText(item.getName());
        tvPrice.setText("¥"+ item.getPrice());
        // The cast requires cl to be the row's root view, since only the root carries RecyclerView
        // layout params.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) cl.getLayoutParams();

        // Example: with one item the card gets the wider 343dp; with two or more, every card is
        // 278dp.
        if (getData().size()==1){
            layoutParams.width= DensityUtils.dpToPx(getContext(),343);
        }else {
            layoutParams.width= DensityUtils.dpToPx(getContext(),278);
        }
        cl.setLayoutParams(layoutParams);
    }
}
