/*
 * Renders a list of strings in which exactly one position is styled as selected. The adapter keeps
 * the selected index, and each SortViewHolder reads it during bind. A matching row gets a white
 * background, bold text and a visible tvLine. Every other row gets the col_f6f6fa background,
 * normal text and a hidden tvLine.
 */
package com.cynevik.cell.business.classification;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cynevik.cell.R;

import app.core.base.OnPositionListener;

import java.util.List;

public class SortAdapter extends RvAdapter<String> {

    /**
     * Index compared against each row's position in bind. As an int field it starts at 0, so the
     * first row shows as selected until setSelectedPosition is called. A value outside the list
     * range highlights no row.
     */
    private int selectedPosition;

    public SortAdapter(Context context, List<String> datas, OnPositionListener listener) {
        super(context, datas, listener);
    }

    //更新选中项
    public void setSelectedPosition(int position){
        // notifyDataSetChanged rebinds every row, so the previously selected row also loses its
        // highlight; refreshing only the new position would leave the old one styled.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public RvHolder createViewHolder(View view, int viewType) {
        // The listener passed here is the one handed to the constructor and kept by the
        // superclass.
        return new SortViewHolder(view,viewType,listener);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_sort_list;
    }

    /**
     * Declared as a non-static inner class so bind can read the adapter's selectedPosition and
     * context directly.
     */
    public class SortViewHolder extends RvHolder<String>{

        private View view;
        private TextView tv_sort;
        private TextView tvLine;

        public SortViewHolder(View itemView, int viewType, OnPositionListener listener) {
            super(itemView, viewType, listener);
            view = itemView;
            tv_sort = itemView.findViewById(R.id.tv_sort);
            tvLine = itemView.findViewById(R.id.tvLine);
        }

        @Override
        public void bind(String data, int position) {
            tv_sort.setText(data);
            // Both branches set all three properties because recycled rows keep the styling from
            // their previous bind.
            if (position == selectedPosition){
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                tv_sort.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvLine.setVisibility(View.VISIBLE);
            }else{
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.col_f6f6fa));
                tv_sort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvLine.setVisibility(View.GONE);
            }

        }
    }
}
