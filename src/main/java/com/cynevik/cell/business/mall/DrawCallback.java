/*
 * Handles the result of a draw request for the product shown in SellDetailActivity. On success it
 * logs a draw_success tracking event keyed by the goods id, shows a register popup with the
 * response code, then reloads the detail. On failure it shows the error description in a toast.
 */
package com.cynevik.cell.business.mall;

import com.cynevik.cell.entity.DrawResponseBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.common.util.TrackUtils;
import app.common.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class DrawCallback implements BaseNetCallBack<DrawResponseBean> {
    public final SellDetailActivity activity;

    public DrawCallback(SellDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DrawResponseBean drawResponseBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("DrawProductID", SellDetailActivity.getGoodsId(activity));
        TrackUtils.onEvent(activity, "draw_success", map);
        // The popup is shown before the reload starts.
        SellDetailActivity.showRegisterPopup(activity, drawResponseBean.getCode());
        SellDetailActivity.reloadDetail(activity);
    }

    @Override
    public void onEmptyData() {

    }

    @Override
    public void onFailure(HttpError error) {
        ToastUtil.showToast(error.description);
    }
}
