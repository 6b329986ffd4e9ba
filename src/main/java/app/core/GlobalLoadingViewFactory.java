package app.core;

import android.view.View;

import com.billy.android.loading.Gloading;
import com.cynevik.cell.GlobalLoadingStatusView;

/**
 * Gloading 全局适配器: builds the status view shown while a page loads, fails or is empty
 */
public class GlobalLoadingViewFactory implements Gloading.Adapter {

    @Override
    public View getView(Gloading.Holder holder, View convertView, int status) {
        GlobalLoadingStatusView statusView = null;
        // The view is reused across status changes of the same holder.
        if (convertView instanceof GlobalLoadingStatusView) {
            statusView = (GlobalLoadingStatusView) convertView;
        }
        if (statusView == null) {
            statusView = new GlobalLoadingStatusView(holder.getContext(), holder.getRetryTask());
        }
        statusView.setStatus(status);
        return statusView;
    }
}
