/*
 * Binds address-book entries into list rows: convert fills the avatar, names, gender icon, expert
 * badge and follow button from each AddressListResponseBean. The payload overload repaints only
 * the follow button when a follow status changes. Both paths style that button through
 * BusinessUtils.setFollowButtonDark, so a payload must carry the same integer follow status that
 * getFollowStatus supplies.
 */
package com.cynevik.cell.business.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.AddressListResponseBean;

import app.business.BusinessUtils;
import app.image.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AddressBookAdapter extends BaseQuickAdapter<AddressListResponseBean, BaseViewHolder> {

    public AddressBookAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position, @NotNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // The base call does the normal bind first; a non-empty payload is then read as the new
        // follow status, so its first element must be an Integer or the cast throws
        // ClassCastException.
        if (!payloads.isEmpty()) {
            TextView tvStatus = holder.getView(R.id.tvStatus);
            BusinessUtils.setFollowButtonDark((Integer) payloads.get(0), tvStatus);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AddressListResponseBean item) {
        ImageView iv = helper.getView(R.id.iv);
        ImageView ivAuth = helper.getView(R.id.ivAuth);
        ImageView ivGender = helper.getView(R.id.ivGender);
        TextView tv = helper.getView(R.id.tv);
        TextView tvStatus = helper.getView(R.id.tvStatus);

        ImageLoader.loadUrlCircle(BusinessUtils.toImageUrl(item.getHeadPortrait()), iv);
        helper.setText(R.id.tvName, item.getName());
        // The nickname follows the fixed label "细胞名字：" (cell name), while tvName above shows
        // getName, so each row carries two different names.
        tv.setText("细胞名字：" + item.getNickname());

        BusinessUtils.setFollowButtonDark(item.getFollowStatus(), tvStatus);
        BusinessUtils.setGenderIcon(item.getGender(), ivGender);
        BusinessUtils.setExpertBadge(item.getExpert(), item.getHotshot(), ivAuth);
    }
}
