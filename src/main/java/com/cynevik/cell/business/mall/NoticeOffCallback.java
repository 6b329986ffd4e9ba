/*
 * Handles the network reply for one goods row. On success it sets limit status 3 on that row's
 * bean and tells the fragment's adapter to update the row, passing a RefreshType payload. On
 * failure it only shows the error text.
 */
package com.cynevik.cell.business.mall;

import com.cynevik.cell.entity.MallDetailBean;
import com.cynevik.cell.entity.RefreshType;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.common.util.ToastUtil;

public class NoticeOffCallback implements BaseNetCallBack<Void> {
    private final SellFragment fragment;
    private final MallDetailBean goodsInfo;
    /**
     * The adapter position is fixed when the callback is built, and the update always targets this
     * index.
     */
    private final int position;

    NoticeOffCallback(SellFragment fragment, MallDetailBean goodsInfo, int position) {
        this.fragment = fragment;
        this.goodsInfo = goodsInfo;
        this.position = position;
    }

    @Override
    public void onSuccess(Void result) {
        // The bean is set before the notify, so the rebound row reads the new status.
        goodsInfo.setLimitStatus(3);
        RefreshType refreshType = new RefreshType();
        refreshType.setType(1);
        // Payload of type 1 carrying 3, the same value just written to the bean.
        refreshType.setObject(3);
        SellFragment.getAdapter(fragment).notifyItemChanged(position, refreshType);

    }

    @Override
    public void onFailure(HttpError error) {
        // The bean and the list stay unchanged, so the row keeps its earlier status.
        ToastUtil.show(error.description);
    }

    @Override
    public void onEmptyData() {

    }
}
