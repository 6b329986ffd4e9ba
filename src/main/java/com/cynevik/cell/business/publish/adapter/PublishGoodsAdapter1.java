/*
 * Draws goods cards from GoodsVOListBean. Only the first image of the split goodsImage string is
 * shown, with the title and a yen-prefixed price, and the remove icon is always hidden. As in the
 * other goods adapter, the card is 343dp wide when the adapter holds one item and 278dp otherwise.
 */
package com.cynevik.cell.business.publish.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.GoodsVOListBean;

import app.business.BusinessUtils;
import app.common.util.DensityUtils;
import app.common.util.DurationUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PublishGoodsAdapter1 extends BaseQuickAdapter<GoodsVOListBean, BaseViewHolder> {

    public PublishGoodsAdapter1(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert( @NotNull BaseViewHolder helper, GoodsVOListBean item) {
        ImageView iv =helper.getView(R.id.iv);
        ImageView ivRemove =helper.getView(R.id.ivRemove);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvPrice = helper.getView(R.id.tvPrice);


        // get(0) below requires the split to return at least one entry.
        List<String> stringList= DurationUtils.splitImages(item.getGoodsImage());

        BusinessUtils.loadRoundedImage(getContext(),stringList.get(0),iv);
        tvName.setText(item.getGoodsTitle());
        tvPrice.setText("¥"+ item.getGoodsPrice());
        ivRemove.setVisibility(View.GONE);

        ConstraintLayout cl=helper.getView(R.id.cl);

        // The cast requires cl to be the row's root view inside the RecyclerView.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) cl.getLayoutParams();

        if (getData().size()==1){
            layoutParams.width= DensityUtils.dpToPx(getContext(),343);
        }else {
            layoutParams.width= DensityUtils.dpToPx(getContext(),278);
        }
        cl.setLayoutParams(layoutParams);
    }
}
