/*
 * Shows update-note strings, one per row, in a layout chosen by the caller.
 */
package com.cynevik.cell.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;

import java.util.List;

public class VersionUpdateContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  public VersionUpdateContentAdapter(int layoutResId, @Nullable List<String> data) {
    super(layoutResId, data);
  }

  @Override
  public void convert(BaseViewHolder baseViewHolder, String s) {
    // The row layout given to the constructor must contain a TextView with id tvUpdateContent.
    TextView tvUpdateContent = baseViewHolder.getView(R.id.tvUpdateContent);
    tvUpdateContent.setText(s);
  }
}
