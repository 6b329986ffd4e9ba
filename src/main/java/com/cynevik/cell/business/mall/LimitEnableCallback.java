/*
 * Handles the reply to a limit-enable request from ForeShowFragment. On success it sets the bean's
 * limitStatus to 3 and asks the fragment's adapter to redraw only the given row with a RefreshType
 * payload. On failure it shows the server's description as a toast.
 */
package com.cynevik.cell.business.mall;

import com.cynevik.cell.entity.MallDetailBean;
import com.cynevik.cell.entity.RefreshType;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.common.util.ToastUtil;

public class LimitEnableCallback implements BaseNetCallBack<Void> {
    public final ForeShowFragment fragment;
    public final MallDetailBean bean;
    public final int position;

    public LimitEnableCallback(final ForeShowFragment fragment, final MallDetailBean bean, final int position) {
        this.fragment = fragment;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onSuccess(Void response) {
        bean.setLimitStatus(3);

        // With a payload, RecyclerView passes this object to the bind call, so the adapter can
        // update just status 3 instead of rebinding the whole row.
        RefreshType type = new RefreshType();
        type.setType(1);
        type.setObject(3);
        fragment.adapter.notifyItemChanged(position, type);
    }

    @Override
    public void onFailure(HttpError httpError) {
        ToastUtil.show(httpError.description);
    }

    @Override
    public void onEmptyData() {

    }
}
