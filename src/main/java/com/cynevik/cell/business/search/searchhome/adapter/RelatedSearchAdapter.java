/*
 * Binds related-search rows and colours the first occurrence of the current keyword in each row's
 * text. setKeyword stores the keyword and rebinds every row, so the highlighting follows the
 * latest query.
 */
package com.cynevik.cell.business.search.searchhome.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.RelatedSearchBean;

public class RelatedSearchAdapter extends BaseQuickAdapter<RelatedSearchBean, BaseViewHolder> {

    private String keyword;

    public RelatedSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setKeyword(String keyword) {
        this.keyword=keyword;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RelatedSearchBean item) {
        TextView relatedTextView=helper.getView(R.id.tvText);
        String txt=item.getText();
        int id=R.color.col_cb266c;
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(txt);
        // indexOf is case-sensitive and finds only the first match: with text "red apple apple"
        // and keyword "apple", start is 4 and end is 9, so only the first "apple" is coloured, and
        // no match (-1) leaves the text plain.
        int start=txt.indexOf(keyword);
        int end;
        if (start!=-1){
            end=start+keyword.length();
            // 创建 ForegroundColorSpan 对象并设置颜色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), id));

            // 应用颜色样式跨度
            spannableStringBuilder.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

       relatedTextView.setText(spannableStringBuilder);

    }
}
