/*
 * Binds list rows of InfoResponseBean items in two layouts, a single-image row and a three-image
 * row, picked by the item type the bean reports. The constructor registers each type with its
 * layout. convert then fills the parts every row shares: an optional section header with an
 * optional more label, the title and a divider. It also fills the parts for each type: images, an
 * essence tag, the source and the formatted creation time. Each visibility and height is set on
 * every bind because row views are recycled and would otherwise keep an earlier item's state.
 */
package com.cynevik.cell.business.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.InfoResponseBean;

import app.business.BusinessUtils;
import app.common.util.DensityUtils;
import app.common.util.DurationUtils;
import app.common.util.LogUtils;
import app.common.util.TimeUtils;
import app.image.ImageLoader;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class InfoAdapter extends BaseMultiItemQuickAdapter<InfoResponseBean, BaseViewHolder> {
    /**
     * Maps the two item-type constants to their layouts; convert handles only these two, and any
     * other type falls to the default branch, which binds no images.
     */
    public InfoAdapter() {
        addItemType(InfoResponseBean.MULTI_IMAGE, R.layout.item_info_multi);
        addItemType(InfoResponseBean.SINGLE_IMAGE, R.layout.item_info_single);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, InfoResponseBean item) {
        Context context = holder.itemView.getContext();

        TextView tvTitle = holder.getView(R.id.tvTitle);
        ConstraintLayout clClassify = holder.getView(R.id.clClassify);
        TextView tvClassify = holder.getView(R.id.tvClassify);
        TextView tvMore = holder.getView(R.id.tvMore);

        // The header block shows only for items that open a section, and its more label is toggled
        // on its own inside that case.
        if (item.isShowHeader()) {
            clClassify.setVisibility(View.VISIBLE);
            tvClassify.setText(item.getHeaderText());
            if(item.isShowHeaderMore()){
                tvMore.setVisibility(View.VISIBLE);
            }else{
                tvMore.setVisibility(View.GONE);
            }
        } else {
            clClassify.setVisibility(View.GONE);
        }

        tvTitle.setText(item.getTitle());
        switch (holder.getItemViewType()) {
            case InfoResponseBean.SINGLE_IMAGE: {
                //单图
                LogUtils.logDebug(InfoAdapter.class.getSimpleName(),item.getMarrow()+"");
                LogUtils.logDebug(InfoAdapter.class.getSimpleName(),item.getAuthorName()+"");
                LogUtils.logDebug(InfoAdapter.class.getSimpleName(),item.getSource()+"");
                TextView tvEssence = holder.getView(R.id.tvEssence);
                ImageView iv = holder.getView(R.id.iv);

                // Only a marrow value of exactly 1 shows the essence tag; 0 or any other value
                // hides it.
                if (item.getMarrow() == 1) {
                    tvEssence.setVisibility(View.VISIBLE);
                } else {
                    tvEssence.setVisibility(View.GONE);
                }

                // The single layout shows just the first image from the item's image field,
                // rounded 4 on all corners.
                ImageLoader.loadUrlRounded(context, BusinessUtils.firstImageUrl(item.getImages()), iv, 4);
                holder.setText(R.id.tvSource, item.getSource());
                // createTime must parse as a long; a null or non-numeric string makes
                // Long.parseLong throw and the bind stops there.
                holder.setText(R.id.tvTime, TimeUtils.formatTime(Long.parseLong(item.getCreateTime())));
                break;
            }
            case InfoResponseBean.MULTI_IMAGE: {
                //三图
                ImageView iv1 = holder.getView(R.id.iv1);
                ImageView iv2 = holder.getView(R.id.iv2);
                ImageView iv3 = holder.getView(R.id.iv3);

                TextView tvEssence = holder.getView(R.id.tvEssence);

                if (item.getMarrow() == 1) {
                    tvEssence.setVisibility(View.VISIBLE);
                } else {
                    tvEssence.setVisibility(View.GONE);
                }

                // The layout reads indexes 0 to 2, so the split list needs at least three entries,
                // and any extra are ignored. Only the outer corners of the left and right images
                // are rounded, and the middle image is not rounded.
                List<String> images = DurationUtils.splitImages(item.getImages());

                ImageLoader.loadRoundedCornersImage(context, BusinessUtils.toImageUrl(images.get(0)), iv1, RoundedCornersTransformation.CornerType.LEFT, 4);
                ImageLoader.loadUrlPlain(BusinessUtils.toImageUrl(images.get(1)), iv2);
                ImageLoader.loadRoundedCornersImage(context, BusinessUtils.toImageUrl(images.get(2)), iv3, RoundedCornersTransformation.CornerType.RIGHT, 4);

                holder.setText(R.id.tvSource, item.getSource());
                holder.setText(R.id.tvTime, TimeUtils.formatTime(Long.parseLong(item.getCreateTime())));
                break;
            }
            default:
                break;
        }

        TextView tvLine = holder.getView(R.id.tvLine);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvLine.getLayoutParams();

        // Divider height is 8 dp for the first row and for rows that open a section, and 1 dp
        // otherwise; for example, a row at position 3 with no header gets 1 dp.
        if(holder.getLayoutPosition() == 0){
            params.height = DensityUtils.dpToPx(getContext(),8.0F);
        }else{
            if (item.isShowHeader()) {
                params.height = DensityUtils.dpToPx(getContext(),8.0F);
            } else {
                params.height = DensityUtils.dpToPx(getContext(),1.0F);
            }
        }

        tvLine.setLayoutParams(params);
    }
}
