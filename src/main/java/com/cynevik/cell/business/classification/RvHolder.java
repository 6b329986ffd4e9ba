/*
 * Base view holder that binds one item of type T and reports clicks on its whole row. It passes
 * the clicked view's id and the holder's adapter position to the shared listener.
 */
package com.cynevik.cell.business.classification;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.base.OnPositionListener;

public abstract class RvHolder<T> extends RecyclerView.ViewHolder {

    public OnPositionListener listener;

    //通用holder，开启点击事件
    public RvHolder(View itemView, int viewType, OnPositionListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects moves made after binding. It
                // can be RecyclerView.NO_POSITION (-1) while a layout update is pending.
                RvHolder.this.listener.onPositionChanged(v.getId(), getAdapterPosition());
            }
        });
    }

    //绑定数据
    public abstract void bind(T data, int position);
}
