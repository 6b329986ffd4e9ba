/*
 * Draws topic rows with the title, a count label built from collectSum, and a rounded image whose
 * stored value is turned into a URL first. A hot badge is shown only when hot equals 1.
 */
package com.cynevik.cell.business.publish.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.TopicResponseBean;

import app.business.BusinessUtils;

import org.jetbrains.annotations.NotNull;

public class Topic1Adapter extends BaseQuickAdapter<TopicResponseBean, BaseViewHolder>{

    public Topic1Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, TopicResponseBean item) {
        helper.setText(R.id.tvName,item.getTitle());
        ImageView ivHot=helper.getView(R.id.ivHot);
        ImageView iv=helper.getView(R.id.iv);

        helper.setText(R.id.tvNum,"动态 "+item.getCollectSum());
        BusinessUtils.loadRoundedImage(helper.itemView.getContext(),BusinessUtils.toImageUrl(item.getImage()),iv);
        // Any value other than 1 hides the badge, which also clears it on recycled rows.
        if (item.getHot()==1){
            ivHot.setVisibility(View.VISIBLE);
        }else {
            ivHot.setVisibility(View.GONE);
        }
    }
}
