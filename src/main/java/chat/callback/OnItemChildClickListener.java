package chat.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press callback of a picture grid item: the holder, its adapter position and the pressed view.
 */
public interface OnItemChildClickListener {
    void onItemChildClick(RecyclerView.ViewHolder holder, int position, View view);
}
