package app.core;

import android.view.View;

/**
 * 单击/双击回调 for ViewClickUtil.setDebouncedClickListener; a double click does not also report
 * a single click.
 */
public interface ClickCallback {

    void onSingleClick(View v);

    void onDoubleClick(View v);
}
