/*
 * Callback contract receiving a clicked item's position and its view.
 */
package app.sku.listener;

import android.view.View;

public interface OnItemClickListener2 {
    void onItemClick(int position, View itemView);
}
