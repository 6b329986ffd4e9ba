/*
 * Binds each address entry into one list row, filling name and phone, showing a label only for
 * entries whose receive status is 1, and building a details line from the area name followed
 * directly by the detail address; the row layout id comes from the caller.
 */
package com.cynevik.cell.business.address.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.AddressListBean;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressListBean, BaseViewHolder> {

    public AddressListAdapter(int layoutResId, @Nullable List<AddressListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AddressListBean item) {
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvPhone = helper.getView(R.id.tvPhone);
        TextView tvLabel = helper.getView(R.id.tvLabel);
        TextView tvDetails = helper.getView(R.id.tvDetails);
        ImageView ivEdit = helper.getView(R.id.ivEdit);


        tvName.setText(item.getName());
        tvPhone.setText(item.getPhone());

        // Status 1 shows the label and every other value hides it; both branches are needed
        // because rows are reused, so a label left visible for one entry would otherwise carry
        // over to the next.
        if (item.getReceiveStatus() == 1) {
            tvLabel.setVisibility(View.VISIBLE);
        }else {
            tvLabel.setVisibility(View.GONE);
        }

        tvDetails.setText(item.getAddressName()+item.getDetailAddress());
    }
}
