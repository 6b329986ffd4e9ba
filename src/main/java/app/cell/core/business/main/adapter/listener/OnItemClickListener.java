package app.cell.core.business.main.adapter.listener;

import android.view.View;

import app.sku.listener.OnItemClickListener2;

/**
 * 列表项点击 (action, position). It is accepted where an OnItemClickListener2 is expected: a click
 * reported with the clicked view arrives as action 0 at that position.
 */
public interface OnItemClickListener extends OnItemClickListener2 {

    void onItemClick(int action, int position);

    @Override
    default void onItemClick(int position, View itemView) {
        onItemClick(0, position);
    }
}
